/*
 * Shows a confirmation of the payment details that Service_Payment_info_Activity sends as intent
 * extras. On submit it sends them to the server through PublicAsyncJson. json stays null until
 * click_submit creates it, and onBackPressed cancels it only if it exists. click_submit also hides
 * layout01 and shows layout02, switching from the details view to the result view.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorroren.Service.PublicAsyncJson;

public class Service_Payment_view_Activity extends Activity {
	
	LinearLayout layout01,layout02;
	
	TextView text01,text02,text03,text04,text05;
	
	PublicAsyncJson json = null;
	
	int mType;
	
	int CityID;
	
	ImageView image;
	
	String CityName,e1,e2,e3;
	
	Button button;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_payment_view);
		
		text01 = (TextView) findViewById(R.id.text_01);
		text02 = (TextView) findViewById(R.id.text_02);
		text03 = (TextView) findViewById(R.id.text_03);
		text04 = (TextView) findViewById(R.id.text_04);
		text05 = (TextView) findViewById(R.id.text_05);
		
		// Missing int extras default to 0, and missing string extras come back null. Java string
		// concatenation then shows a null CityName as the text "null".
		mType=getIntent().getIntExtra("mType", 0);
		
		e1 = getIntent().getStringExtra("e1");//缴费号码
		e2 = getIntent().getStringExtra("e2");//重复缴费号码
		e3 = getIntent().getStringExtra("e3");//充值金额
		CityID = getIntent().getIntExtra("CityID",0);
		CityName = getIntent().getStringExtra("CityName");
		
		button=(Button) findViewById(R.id.button1);
		
		layout01 = (LinearLayout) findViewById(R.id.layout02_01);
		layout02 = (LinearLayout) findViewById(R.id.layout02_02);
		
		image = (ImageView) findViewById(R.id.image);
		
		text05.setText("缴费城市："+CityName);
		
		// Types 1 to 6 each set a title and a label for e1. Type 0 shows a toast and closes, and
		// any other value leaves text01 and text02 as they are.
		switch (mType) {
		case 0:
			Toast.makeText(this,"缴费信息有误，请返回重试", Toast.LENGTH_SHORT).show();
			finish();
			break;
		case 1:
			text01.setText("手机话费缴费");
			text02.setText("手机号码："+e1);
			break;
		case 2:
			text01.setText("固话缴费");
			text02.setText("电话号码："+e1);
			break;
		case 3:
			text01.setText("缴水费");
			text02.setText("客户号码："+e1);
			break;
		case 4:
			text01.setText("缴电费");
			text02.setText("客户号码："+e1);
			break;
		case 5:
			text01.setText("有限电视缴费");
			text02.setText("客户号码："+e1);
			break;
		case 6:
			text01.setText("宽带缴费");
			text02.setText("客户号码："+e1);
			break;
		}
		
		// This still runs for mType 0, because finish() only asks for the activity to close and
		// does not return from onCreate.
		text03.setText("缴费金额："+e3);
		
	}
	
	public void click_retreat(View v){finish();}
	
	@Override
	public void onBackPressed() {
		// json is null until submit has been pressed, so the check avoids cancelling a task that
		// was never made.
		if (json != null) {
			json.cancel(true);
		}
		super.onBackPressed();
	}
	
	public void click_submit(View v){
		layout01.setVisibility(View.GONE);
		layout02.setVisibility(View.VISIBLE);
		// Parameters are joined directly into the query. For example, CityID 5, e1 "123" and e3
		// "50" give ...?city=5&e1=123&e3=50.
		String dizhi = "http://www.pay-portal.example/Apk/Payment.asp?city="+CityID+"&e1="+e1+"&e3="+e3;
		System.out.println(dizhi);
		// Each press builds a new task and replaces the reference, so onBackPressed can only
		// cancel the most recent one. The result is shown through image and text04.
		json = new PublicAsyncJson(this, image, text04, null, null,"UTF-8", 30, 2, 0);
		json.execute(dizhi);
	}

}
