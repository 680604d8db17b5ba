/*
 * Shows one publicity item. The title is taken straight from the title extra, and the body is
 * loaded in the background by a PublicAsyncTask into a scrollable text view. The request matches
 * PublicityActivity's, except that the second argument is 1 and the fifth is the ID extra.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Publicity_view extends Activity {

	TextView tv1; // 显示控件 标题
	TextView tv2; // 显示控件 内容
	ProgressBar bar; // 后台进度条

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publicity_view);

		tv1 = (TextView) findViewById(R.id.text01);
		tv2 = (TextView) findViewById(R.id.text02);
		bar = (ProgressBar) findViewById(R.id.bar);

		Intent intent = getIntent();
		tv1.setText(intent.getStringExtra("title"));
		// Lets a long body scroll inside the TextView itself.
		tv2.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		PublicAsyncTask Mytask = new PublicAsyncTask(this, tv2, bar, 19);
		// A missing ID extra defaults to 0.
		Mytask.execute(WorkDomin.Communication("Publicity", 1, PublicData.CityID, 0, intent.getIntExtra("ID", 0), 0));
	}

	public void retreatclick(View view) {
		finish();
	}
}
