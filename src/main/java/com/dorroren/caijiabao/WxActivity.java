/*
 * Shows the activity_wx layout and loads no data; its back-button handler only closes the screen.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class WxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx);
		
	
	}
	
	public void retreatclick(View view){
		//跳转到上级界面
		finish();
	}

}
