/*
 * Kiosk home screen. It loads a market text line into vegKiosk_t2 and two lists, each through its
 * own PublicAsyncTask with its own progress bar, and offers buttons to the specials, about and
 * shop-list screens. The text request URL is written out with the city id, while both list
 * requests come from WorkDomin.Communication with the fixed 3 and 75. Each navigation button opens
 * a new screen and leaves this one on the back stack.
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

public class VegkoiskActivity extends Activity {

	TextView vegkiosk_t1;
	TextView vegkiosk_t2;
	TextView vegkiosk_t3;
	TextView vegkiosk_sort1;
	TextView vegkiosk_sort2;
	TextView vegkiosk_sort3;
	ProgressBar kiosk_bar_01;
	ProgressBar kiosk_bar_02;
	ProgressBar kiosk_bar_03;
	ListView kiosk_list_01;
	ListView kiosk_list_02;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vegkoisk);

		 vegkiosk_t2 = (TextView) findViewById(R.id.vegKiosk_t2);
		kiosk_bar_01 = (ProgressBar) findViewById(R.id.kiosk_bar_01);
		kiosk_bar_02 = (ProgressBar) findViewById(R.id.kiosk_bar_02);
		kiosk_bar_03 = (ProgressBar) findViewById(R.id.kiosk_bar_03);

		kiosk_list_01 = (ListView) findViewById(R.id.kiosk_list_01);
		kiosk_list_02 = (ListView) findViewById(R.id.kiosk_list_02);

		// This URL is built here rather than by WorkDomin.Communication, so a change to the
		// request format there does not reach it; the city id is its only variable part.
		String TimeUrl = "http://www.vegprice.example/Apk/PublicService.asp?Ty=Ttcj&Tys=2&CityID=" + PublicData.CityID + "";
	
		// 行情
		PublicAsyncTask Timetask = new PublicAsyncTask(this, vegkiosk_t2, kiosk_bar_02, 200);
		Timetask.execute(TimeUrl);

		VegKioskList();
	}

	/**
	 * The two list requests differ in the second argument (5 and 0), the last argument (0 and 1),
	 * the row layout and the final constructor number. They run independently, so either may
	 * finish first.
	 */
	private void VegKioskList() {

		// List
				PublicAsyncTask VegkLtask = new PublicAsyncTask(this, kiosk_list_01,
						kiosk_bar_01, R.layout.vegkiosk_item1, 13);
				VegkLtask.execute(WorkDomin.Communication("Ttcj", 5, PublicData.CityID, 3, 75, 0));

		// List
		PublicAsyncTask VegkRtask = new PublicAsyncTask(this, kiosk_list_02,
				kiosk_bar_03, R.layout.vegkiosk_item2, 14);
		VegkRtask.execute(WorkDomin.Communication("Ttcj", 0, PublicData.CityID, 3, 75, 1));
	}

	public void retreatclick(View view) {
		// 跳转到上级界面
		finish();
	}

	// 干菜、干货、特价菜----SPECIALS
	public void vegkiosk_specail(View view) {
		// 跳转到特价菜界面
		Intent intent = new Intent(this, Kiosk_Special.class);
		startActivity(intent);
	}
	
	//关于菜亭子
	public void click_about(View view) {
		Intent intent = new Intent(this, Vegkoisk_About_Activity.class);
		startActivity(intent);
	}
	
	public void vegkiosk_shoplist(View view){
		Intent intent = new Intent(this,Vegkiosk_shoplist.class);
		startActivity(intent);
	}
	

}
