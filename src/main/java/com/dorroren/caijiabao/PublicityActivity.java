/*
 * Lists publicity entries for the current city. onCreate runs one PublicAsyncTask, which fills
 * list01 with rows from R.layout.public_textivew while bar shows progress. The request comes from
 * WorkDomin.Communication with PublicData.CityID.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class PublicityActivity extends Activity {

	ListView list01;// 显示控件
	ProgressBar bar; // 后台进度条

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publicity);
		list01 = (ListView) findViewById(R.id.list01);
		bar = (ProgressBar) findViewById(R.id.bar);

		PublicAsyncTask Mytask = new PublicAsyncTask(this, list01, bar, R.layout.public_textivew, 18);
		Mytask.execute(WorkDomin.Communication("Publicity", 0, PublicData.CityID, 0, 5, 0));
	}

	public void retreatclick(View view) {
		finish();
	}

}
