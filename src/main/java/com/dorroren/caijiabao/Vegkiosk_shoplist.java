/*
 * Shows a single list of shops. onCreate starts one PublicAsyncTask that fills vegkiosk_lview01
 * using rows from vegkiosk_shoplist_item and drives kiosk_bar_01, from a WorkDomin.Communication
 * request for the current city.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Vegkiosk_shoplist extends Activity{

	ListView vegkiosk_lview01;
	ProgressBar kiosk_bar_01;
	TextView vegKiosk_tv1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vegkiosk_shoplist);
		vegKiosk_tv1 = (TextView) findViewById(R.id.vegKiosk_tv1);
		vegkiosk_lview01 = (ListView) findViewById(R.id.vegkiosk_lview01);
		kiosk_bar_01 = (ProgressBar) findViewById(R.id.kiosk_bar_01);

		PublicAsyncTask KshopTask = new PublicAsyncTask(this, vegkiosk_lview01,
				kiosk_bar_01, R.layout.vegkiosk_shoplist_item, 16);
		// The values 3 and 75 are fixed here, the same pair the other kiosk screens send, so only
		// PublicData.CityID changes the request.
		KshopTask.execute(WorkDomin.Communication("Ttcj", 7, PublicData.CityID, 3, 75, 0));

	}

	public void retreatclick(View view) {
		// 跳转到上级界面
		finish();
	}

}
