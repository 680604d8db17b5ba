/*
 * Shows the services menu and opens a chosen service screen. After the window gains focus, it
 * resizes each child of four row layouts into a square, with a small side margin on the second
 * child of each row. click_service maps each tapped text view to a target activity. Taps on
 * text_06 to text_12 all open Service_Payment_web and differ only in the BILL_ITEM code they pass.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class Service_main_Activity extends Activity {

	/**
	 * Each of these four rows holds LinearLayout children that onWindowFocusChanged squares off.
	 */
	private LinearLayout layout0201,layout0202,layout0203,layout0204;
	/**
	 * Kept as a field and reassigned on every click_service call.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_main);
		
        // 初始化控件
        layout0201 = (LinearLayout) findViewById(R.id.layout_02_01);
        layout0202 = (LinearLayout) findViewById(R.id.layout_02_02);
        layout0203 = (LinearLayout) findViewById(R.id.layout_02_03);
        layout0204 = (LinearLayout) findViewById(R.id.layout_02_04);

	}
	
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Child widths are only known once layout has run, and getWidth returns 0 before that.
        // Running this sizing in onCreate would therefore give 0×0 children.
        if (hasFocus) {

        	LinearLayout layout;
        	LinearLayout.LayoutParams Params;
	        for (Integer i = 0; i < layout0201.getChildCount(); i++) {
	        	layout = (LinearLayout) layout0201.getChildAt(i);
	        	// Height is set equal to the current width, so a child measured at 240 px wide
	        	// becomes 240×240. A fresh LayoutParams(int, int) has weight 0, so any weight the
	        	// child had from XML is replaced here.
	        	Params = new LinearLayout.LayoutParams(layout.getWidth(), layout.getWidth());
	        	// Only index 1 gets margins: 3 px on the left and right, no top or bottom margin.
	        	if (i==1) Params.setMargins(3, 0, 3, 0);
	        	layout.setLayoutParams(Params);
	        }
	        
	        for (Integer i = 0; i < layout0202.getChildCount(); i++) {
	        	layout = (LinearLayout) layout0202.getChildAt(i);
	        	Params = new LinearLayout.LayoutParams(layout.getWidth(), layout.getWidth());
	        	if (i==1) Params.setMargins(3, 0, 3, 0);
	        	layout.setLayoutParams(Params);
	        }
	        
	        for (Integer i = 0; i < layout0203.getChildCount(); i++) {
	        	layout = (LinearLayout) layout0203.getChildAt(i);
	        	Params = new LinearLayout.LayoutParams(layout.getWidth(), layout.getWidth());
	        	if (i==1) Params.setMargins(3, 0, 3, 0);
	        	layout.setLayoutParams(Params);
	        }
	        
	        for (Integer i = 0; i < layout0204.getChildCount(); i++) {
	        	layout = (LinearLayout) layout0204.getChildAt(i);
	        	Params = new LinearLayout.LayoutParams(layout.getWidth(), layout.getWidth());
	        	if (i==1) Params.setMargins(3, 0, 3, 0);
	        	layout.setLayoutParams(Params);
	        }
        }
    }
	
    public void retreatclick(View view) {
    	finish();
    }
	
    /**
     * Chooses a target activity from the id of the tapped view. text_01 to text_05 open distinct
     * screens. Every payment case builds the same Service_Payment_web intent and changes only the
     * BILL_ITEM extra.
     */
    public void click_service(View view) {
    	switch (view.getId()) {
		case R.id.text_01:
			intent = new Intent(this,Service_fund_main_Activity.class);
			break;
		case R.id.text_02:
			intent = new Intent(this,Service_violate_Activity.class);
			break;
		case R.id.text_03:
			intent = new Intent(this,Service_HealthCare_Activity.class);
			break;
		case R.id.text_04:
			intent = new Intent(this,Service_Coolie_Activity.class);
			break;
		case R.id.text_05:
			intent = new Intent(this,PublicityActivity.class);
			break;
		case R.id.text_06:
			intent = new Intent(this,Service_Payment_web.class);
			intent.putExtra("BILL_ITEM", "01003");
			break;
		case R.id.text_07:
			intent = new Intent(this,Service_Payment_web.class);
			intent.putExtra("BILL_ITEM", "01009");
			break;
		case R.id.text_08:
			intent = new Intent(this,Service_Payment_web.class);
			intent.putExtra("BILL_ITEM", "01011");
			break;
		case R.id.text_09:
			intent = new Intent(this,Service_Payment_web.class);
			intent.putExtra("BILL_ITEM", "01001");
			break;
		case R.id.text_10:
			intent = new Intent(this,Service_Payment_web.class);
			intent.putExtra("BILL_ITEM", "01002");
			break;
		case R.id.text_11:
			intent = new Intent(this,Service_Payment_web.class);
			intent.putExtra("BILL_ITEM", "01008");
			break;
		case R.id.text_12:
			intent = new Intent(this,Service_Payment_web.class);
			intent.putExtra("BILL_ITEM", "01006");
			break;
		default:
			break;
		}
		// Starts whatever intent the switch last assigned to the field.
		startActivity(intent);	
    }
}
