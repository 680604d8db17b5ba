/*
 * Shows payment service tiles in two rows and opens either an info screen or a web payment page
 * for the tapped tile. onWindowFocusChanged makes the tiles square once the layout has real
 * widths. click_info passes a type number from 1 to 6 to Service_Payment_info_Activity and closes
 * this screen. click_web passes a fixed page address to Service_Payment_web and keeps this screen
 * open. Both handlers switch on the same view IDs, so the handler each tile runs depends on how
 * that view is wired.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class Service_Payment_Activity extends Activity {

	/**
	 * Only click_info uses this field; click_web builds its own local Intent.
	 */
	Intent intent;

	LinearLayout layout01;
	LinearLayout layout02;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_payment);
		layout01 = (LinearLayout) findViewById(R.id.layout_02_01_01);
		layout02 = (LinearLayout) findViewById(R.id.layout_02_01_02);
	}

	public void click_retreat(View view) {
		finish();
	}

	/**
	 * Widths are known only after layout, so sizing happens here rather than in onCreate. It
	 * repeats on every focus gain, such as returning from another window, and sets the same sizes
	 * again because each width is reused as given.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {

			// Each child must be a LinearLayout. The height is set to the current width, so a 200
			// px wide tile becomes 200 by 200. The new LayoutParams replace the old ones, which
			// drops any weight set in the layout file.
			for (Integer i = 0; i < layout01.getChildCount(); i++) {
				LinearLayout layout = (LinearLayout) layout01.getChildAt(i);
				LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
						layout.getWidth(), layout.getWidth());
				// Only index 1 gets 3 px left and right margins, which spaces it from the tiles on
				// either side; the other children get none.
				if (i == 1) {
					Params.setMargins(3, 0, 3, 0);
				}
				layout.setLayoutParams(Params);
			}

			// The second row gets the same sizing and spacing as the first.
			for (Integer i = 0; i < layout02.getChildCount(); i++) {
				LinearLayout layout = (LinearLayout) layout02.getChildAt(i);
				LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
						layout.getWidth(), layout.getWidth());
				if (i == 1) {
					Params.setMargins(3, 0, 3, 0);
				}
				layout.setLayoutParams(Params);
			}
		}
	}

	public void click_info(View view) {
		intent = new Intent(this, Service_Payment_info_Activity.class);

		// text_01 to text_06 map to mType 1 to 6 by their number. Any other view sends the Intent
		// without an mType extra.
		switch (view.getId()) {
		case R.id.text_01:
			intent.putExtra("mType", 1);
			break;
		case R.id.text_02:
			intent.putExtra("mType", 2);
			break;
		case R.id.text_03:
			intent.putExtra("mType", 3);
			break;
		case R.id.text_04:
			intent.putExtra("mType", 4);
			break;
		case R.id.text_05:
			intent.putExtra("mType", 5);
			break;
		case R.id.text_06:
			intent.putExtra("mType", 6);
			break;
		}

		startActivity(intent);
		// Closing here means back from the info screen skips this screen.
		finish();
	}

	/**
	 * Handles text_01 to text_09 and does not call finish. The addresses differ only in BILL_ITEM,
	 * so adding a service means copying one case and changing that value.
	 */
	public void click_web(View view) {
		Intent intent = new Intent(this, Service_Payment_web.class);
		switch (view.getId()) {
		case R.id.text_01:
			String url = "http://203.0.113.10:8080/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=520100&MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=320000000&MER_CHANNEL=0&DATE=20140114&TIME=110000&PROV_CODE=210000&CITY_CODE=210900&BILL_TYPE=010&BILL_ITEM=01009&MAC=YOUR_MAC";
			intent.putExtra("url", url);
			break;
		case R.id.text_02:
			String url1 = "http://203.0.113.10:8080/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=520100&MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=320000000&MER_CHANNEL=0&DATE=20140114&TIME=110000&PROV_CODE=210000&CITY_CODE=210900&BILL_TYPE=010&BILL_ITEM=01011&MAC=YOUR_MAC";
			intent.putExtra("url", url1);
			break;
		case R.id.text_03:
			String url2 = "http://203.0.113.10:8080/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=520100&MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=320000000&MER_CHANNEL=0&DATE=20140114&TIME=110000&PROV_CODE=210000&CITY_CODE=210900&BILL_TYPE=010&BILL_ITEM=01001&MAC=YOUR_MAC";
			intent.putExtra("url", url2);
			break;
		case R.id.text_04:
			String url3 = "http://203.0.113.10:8080/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=520100&MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=320000000&MER_CHANNEL=0&DATE=20140114&TIME=110000&PROV_CODE=210000&CITY_CODE=210900&BILL_TYPE=010&BILL_ITEM=01002&MAC=YOUR_MAC";
			intent.putExtra("url", url3);
			break;
		case R.id.text_05:
			String url4 = "http://203.0.113.10:8080/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=520100&MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=320000000&MER_CHANNEL=0&DATE=20140114&TIME=110000&PROV_CODE=210000&CITY_CODE=210900&BILL_TYPE=010&BILL_ITEM=01008&MAC=YOUR_MAC";
			intent.putExtra("url", url4);
			break;
		case R.id.text_06:
			String url5 = "http://203.0.113.10:8080/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=520100&MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=320000000&MER_CHANNEL=0&DATE=20140114&TIME=110000&PROV_CODE=210000&CITY_CODE=210900&BILL_TYPE=010&BILL_ITEM=01012&MAC=YOUR_MAC";
			intent.putExtra("url", url5);
			break;
		case R.id.text_07:
			String url6 = "http://203.0.113.10:8080/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=520100&MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=320000000&MER_CHANNEL=0&DATE=20140114&TIME=110000&PROV_CODE=210000&CITY_CODE=210900&BILL_TYPE=010&BILL_ITEM=02005&MAC=YOUR_MAC";
			intent.putExtra("url", url6);
			break;
		case R.id.text_08:
			String url7 = "http://203.0.113.10:8080/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=520100&MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=320000000&MER_CHANNEL=0&DATE=20140114&TIME=110000&PROV_CODE=210000&CITY_CODE=210900&BILL_TYPE=010&BILL_ITEM=04001&MAC=YOUR_MAC";
			intent.putExtra("url", url7);
			break;
		case R.id.text_09:
			String url8 = "http://203.0.113.10:8080/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=520100&MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=320000000&MER_CHANNEL=0&DATE=20140114&TIME=110000&PROV_CODE=210000&CITY_CODE=210900&BILL_TYPE=010&BILL_ITEM=08006&MAC=YOUR_MAC";
			intent.putExtra("url", url8);
			break;
		}
		// A view outside the nine cases opens Service_Payment_web with no url extra.
		startActivity(intent);
	}
}
