/*
 * Shows one market's shop. It reads the market id, type and name from the launching Intent (id
 * defaults to 71, type to 2), then starts three PublicAsyncTask loads built by
 * WorkDomin.Communication: a specials list, a market text line and the vegetable list. Six tab
 * views share this class as click listener; each tab reloads the vegetable list with its own
 * number as Pid and takes the bimg8 background. Choosing another market goes through
 * Vege_market_Activity, and a result relaunches this screen with new extras.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Vege_shop_Activity extends Activity implements View.OnClickListener {
	/**
	 * Set once from the Intent and reused by every vegetable list request, so tab clicks stay on
	 * the same market.
	 */
	Integer MarketID;
	Integer MarketType;
	TextView text_01;
	TextView text_02;
	private TextView tab1, tab2, tab3, tab4, tab5, tab6;
	ListView list_02;
	ListView list_01;
	ProgressBar bar_02;
	ProgressBar bar_01;
	ProgressBar bar_03;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vege_shop);
		 tab1 = (TextView) findViewById(R.id.tab1);
			tab2 = (TextView) findViewById(R.id.tab2);
			tab3 = (TextView) findViewById(R.id.tab3);
			tab4 = (TextView) findViewById(R.id.tab4);
			tab5 = (TextView) findViewById(R.id.tab5);
			tab6 = (TextView) findViewById(R.id.tab6);
		text_01 = (TextView) findViewById(R.id.text_01);
		text_02 = (TextView) findViewById(R.id.text_02);
		list_02 = (ListView) findViewById(R.id.list_02);
		list_01 = (ListView) findViewById(R.id.list_01);
		bar_02 = (ProgressBar) findViewById(R.id.bar_02);
		bar_01 = (ProgressBar) findViewById(R.id.bar_01);
		bar_03 = (ProgressBar) findViewById(R.id.bar_03);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		tab4.setOnClickListener(this);
		tab5.setOnClickListener(this);
		tab6.setOnClickListener(this);
		// 传值
		Intent intent = getIntent();
		// tab1 starts highlighted because onCreate loads Pid 1, the same list tab1 reloads.
		tab1.setBackgroundResource(R.drawable.bimg8);
		MarketID = intent.getIntExtra("MarketID", 71);
		MarketType = intent.getIntExtra("MarketType", 2);
		text_01.setText(intent.getStringExtra("MarketName"));
		// The specials request depends on MarketID; the text request depends only on the city.
		String SpecUrl = WorkDomin.Communication("Ttcj", 3, PublicData.CityID, 0, MarketID, 0);
		String TimeUrl = WorkDomin.Communication("Ttcj", 2, PublicData.CityID, 0, 0, 0);
		// 特价菜
		PublicAsyncTask Spectask = new PublicAsyncTask(this, list_01, bar_01,
				R.layout.shop_spec_item, 3);
		Spectask.execute(SpecUrl);

		// 行情
		PublicAsyncTask Timetask = new PublicAsyncTask(this, text_02, bar_03, 200);
		Timetask.execute(TimeUrl);

		StartVegeList(1);
	}

	/**
	 * Each call builds a fresh task for list_02, and nothing here cancels an earlier one.
	 */
	private void StartVegeList(Integer Pid) {
		String Url = WorkDomin.Communication("Ttcj", 0, PublicData.CityID, MarketType, MarketID, Pid);
		// List
		PublicAsyncTask Vegetask = new PublicAsyncTask(this, list_02, bar_02,
				R.layout.item_vege_main_right, 0);
		Vegetask.execute(Url);

	}

	@Override
	public void onClick(View v) {

		// For example, tab3 calls StartVegeList(3) and gets bimg8, while the other five get
		// resource 0, which removes their background. Views other than the six fall through to
		// default.
		switch (v.getId()) {
		case R.id.tab1:
			StartVegeList(1);
			tab1.setBackgroundResource(R.drawable.bimg8);
			tab2.setBackgroundResource(0);
			tab3.setBackgroundResource(0);
			tab4.setBackgroundResource(0);
			tab5.setBackgroundResource(0);
			tab6.setBackgroundResource(0);
			break;

		case R.id.tab2:
			StartVegeList(2);
			tab1.setBackgroundResource(0);
			tab2.setBackgroundResource(R.drawable.bimg8);
			tab3.setBackgroundResource(0);
			tab4.setBackgroundResource(0);
			tab5.setBackgroundResource(0);
			tab6.setBackgroundResource(0);
			break;

		case R.id.tab3:
			StartVegeList(3);
			tab1.setBackgroundResource(0);
			tab2.setBackgroundResource(0);
			tab3.setBackgroundResource(R.drawable.bimg8);
			tab4.setBackgroundResource(0);
			tab5.setBackgroundResource(0);
			tab6.setBackgroundResource(0);
			break;

		case R.id.tab4:
			StartVegeList(4);
			tab1.setBackgroundResource(0);
			tab2.setBackgroundResource(0);
			tab3.setBackgroundResource(0);
			tab4.setBackgroundResource(R.drawable.bimg8);
			tab5.setBackgroundResource(0);
			tab6.setBackgroundResource(0);
			break;

		case R.id.tab5:
			StartVegeList(5);
			tab1.setBackgroundResource(0);
			tab2.setBackgroundResource(0);
			tab3.setBackgroundResource(0);
			tab4.setBackgroundResource(0);
			tab5.setBackgroundResource(R.drawable.bimg8);
			tab6.setBackgroundResource(0);
			break;

		case R.id.tab6:
			StartVegeList(6);
			tab1.setBackgroundResource(0);
			tab2.setBackgroundResource(0);
			tab3.setBackgroundResource(0);
			tab4.setBackgroundResource(0);
			tab5.setBackgroundResource(0);
			tab6.setBackgroundResource(R.drawable.bimg8);
			break;

		default:
			break;
		}
	}

	public void retreatclick(View view){
		//跳转到上级界面
		finish();
	}
	
	
	public void selectmarket(View view) {
		Intent intent = new Intent(this, Vege_market_Activity.class);
		// Type 2 here, against 1 from Vege_main_Activity, makes the chooser list a different set
		// of markets.
		intent.putExtra("MarketType", 2);
		startActivityForResult(intent, 0);
	}
	
	
	//查看特价菜
	public void specclick(View view) {
		// Because this screen finishes before the specials screen opens, back from there does not
		// return here.
		finish();
		Intent intent = new Intent(this, Specials_view_Activity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The market passes to the new instance through extras rather than PublicData. A missing
		// id becomes 0, and the type is fixed at 2.
		if (data != null) {
			finish();
			Intent intent = new Intent(this, Vege_shop_Activity.class);
			intent.putExtra("MarketID", data.getIntExtra("id", 0));
			intent.putExtra("MarketType", 2);
			intent.putExtra("MarketName", data.getStringExtra("MarketName"));
			startActivity(intent);
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onBackPressed() {
		 super.onBackPressed(); 
	}
	
	
}
