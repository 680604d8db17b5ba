/*
 * Shows the query result for one fund card. It builds the request from the card number passed by
 * Service_fund_main_Activity and the shared account-type flag, and hands the progress bar, list
 * and five text views to a PublicAsyncJson task to fill.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;

/*********************************************
 * 主要功能      公积金查询结果
 *********************************************/
public class Service_fund_view_Activity extends Activity {

	private ProgressBar bar;
	private ListView list01;
	private TextView text01, text02, text03, text04, text05;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_fund_view);

		bar = (ProgressBar) findViewById(R.id.bar);
		list01 = (ListView) findViewById(R.id.list_01);
		text01 = (TextView) findViewById(R.id.text_01);
		text02 = (TextView) findViewById(R.id.text_02);
		text03 = (TextView) findViewById(R.id.text_03);
		text04 = (TextView) findViewById(R.id.text_04);
		text05 = (TextView) findViewById(R.id.text_05);

		// click_query only starts this screen with a non-empty, trimmed card number.
		String card = getIntent().getStringExtra("card");

		// 查询公积金信息
		String url = "http://www.service.example/Apk/Fund.asp?card=" + card
				+ "&select=" + PublicData.FundSelect;
		// The task gets the views themselves, so it fills the screen once its loading ends.
		PublicAsyncJson json = new PublicAsyncJson(this, bar, list01, text01,
				text02, text03, text04, text05, "UTF-8", 11, 1, 1);
		// An AsyncTask instance runs only once and must be started on the main thread; each
		// onCreate makes a new one.
		json.execute(url);
	}

	public void retreatclick(View view) {
		finish();
	}

}
