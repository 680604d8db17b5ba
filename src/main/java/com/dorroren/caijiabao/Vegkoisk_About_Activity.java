/*
 * About screen for the kiosk. One PublicAsyncTask receives six TextViews and an ImageView and
 * fills them from a single WorkDomin.Communication request for the current city, using the fixed 3
 * and 75. The task constructor decides which view gets which value, so the order of the view
 * arguments matters.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Vegkoisk_About_Activity extends Activity {

	TextView text01;
	TextView text02;
	TextView text03;
	TextView text04;
	TextView text05;
	TextView text06;
	ImageView imageview;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vegkoisk__about);

		text01 = (TextView) findViewById(R.id.text01);
		text02 = (TextView) findViewById(R.id.text02);
		text03 = (TextView) findViewById(R.id.text03);
		text04 = (TextView) findViewById(R.id.text04);
		text05 = (TextView) findViewById(R.id.text05);
		text06 = (TextView) findViewById(R.id.text06);
		imageview = (ImageView) findViewById(R.id.imageview);

		// ScrollingMovementMethod lets text06 scroll text taller than the view. It is set before
		// the task starts, so it is in place when the text arrives.
		text06.setMovementMethod(ScrollingMovementMethod.getInstance());
		PublicAsyncTask Mytask = new PublicAsyncTask(this, text01, text02,
				text03, text04, text05, text06, imageview, 17);
		Mytask.execute(WorkDomin.Communication("Ttcj", 8, PublicData.CityID, 3, 75, 0));
	}

	public void retreatclick(View view) {
		// 跳转到上级界面
		finish();
	}

}
