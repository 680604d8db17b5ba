/*
 * Shows a tabbed list for the current city, filtered by the SortID extra. Each tap on a tab
 * recolours every tab and starts a new PublicAsyncJson request whose first argument is the tab's
 * index. onCreate loads tab 0 before anything is tapped, and a separate button opens JoinActivity.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Service_Coolie_Activity extends Activity {

	Integer SortID; // 搜索类型
	ListView list01; // 显示内容
	ProgressBar bar; // 后台进度条
	LinearLayout layout02; // 搜索类型

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_coolie);

		layout02 = (LinearLayout) findViewById(R.id.layout_02);
		bar = (ProgressBar) findViewById(R.id.bar);
		list01 = (ListView) findViewById(R.id.list_01);

		SortID = getIntent().getIntExtra("SortID", 0); // 读取参数搜索类型

		MessageList(0);
	}

	public void click_tab(View view) {
		// Every child of layout02 is cast to TextView, so the tab row must hold only TextViews.
		// The tapped tab is matched by view ID, and its position becomes the request index: for
		// example, the third tab loads index 2.
		for (Integer i = 0; i < layout02.getChildCount(); i++) {
			TextView tv = (TextView) layout02.getChildAt(i);
			if (tv.getId() == view.getId()) {
				tv.setTextColor(Color.rgb(0, 102, 0));
				tv.setBackgroundResource(R.drawable.left_01);
				MessageList(i);
			} else {
				tv.setTextColor(Color.rgb(102, 102, 102));
				tv.setBackgroundResource(R.drawable.left_02);
			}
		}
	}

	public void MessageList(Integer i) {
		// A new task object is built for each request. Only the tab index changes between calls,
		// while the city and SortID stay fixed.
		PublicAsyncJson json = new PublicAsyncJson(this, bar, list01, "UTF-8", 12, 1, 1);
		json.execute(WorkDomin.Coolie(i, PublicData.CityID, SortID));
	}

	//加入搜索者操作
	public void clickjoin(View view) {
		Intent intent = new Intent(this, JoinActivity.class);
		startActivity(intent);
	}

	// 返回主菜单操作
	public void retreatclick(View view) {
		finish();
	}
}
