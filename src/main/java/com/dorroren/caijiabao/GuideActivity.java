/*
 * Steps through the flipper's pages on each tap and, after the last one, opens Main_Activity and
 * closes the guide.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

/*********************************************
 * 主要功能      第一次启动的引导页
 *********************************************/
public class GuideActivity extends Activity {

	private ViewFlipper viewFlipper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
	}

	// 点击显示下一页，最后一页进入首页
	public void click_next(View view) {
		// getDisplayedChild is zero-based: with three pages, index 2 is the last; finish keeps
		// back from returning here.
		if (viewFlipper.getDisplayedChild() == viewFlipper.getChildCount() - 1) {
			Intent intent = new Intent(this, Main_Activity.class);
			startActivity(intent);
			finish();
		} else {
			viewFlipper.showNext();
		}
	}

}
