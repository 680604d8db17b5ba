/*
 * Queries the service with the card and ID numbers passed from Service_HealthCare_Activity. A
 * PublicAsyncJson task shows the reply in four text views. Both the back button and the retreat
 * button cancel the task before the screen closes.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncJson;

public class Service_HealthCare_View_Activity extends Activity {

	TextView text01;
	TextView text02;
	TextView text03;
	TextView text04;

	PublicAsyncJson json;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_healthcare_view);
		
		text01 = (TextView) findViewById(R.id.text_01);
		text02 = (TextView) findViewById(R.id.text_02);
		text03 = (TextView) findViewById(R.id.text_03);
		text04 = (TextView) findViewById(R.id.text_04);

		//前台读取界面传递值
		String url = "http://www.service.example/Apk/HealthCare.asp?mType=0" + 
		"&s1=" + Uri.encode(getIntent().getStringExtra("s1")) + 
		"&s2=" + Uri.encode(getIntent().getStringExtra("s2"));
		
		// Both values in the URL above are encoded with Uri.encode, so spaces or & in the input
		// cannot split the query string.
		json = new PublicAsyncJson(this, null, text01, text02, text03, text04, null, "UTF-8", 29, 2, 0);
		json.execute(url);
	}

	public void click_retreat(View view) {
		// json is assigned in onCreate, so it is already set when either exit path runs.
		json.cancel(true);
		finish();
	}

	public void onBackPressed() {
		json.cancel(true);
		
		super.onBackPressed();
	}
}
