/*
 * Lists the current member's "Supply" data. onCreate stores this instance and its views in static
 * fields, then calls RefreshList, which starts a JSON task with them. Because RefreshList is
 * static, other code can rerun it without a reference to this screen, but it always works on
 * whichever instance last ran onCreate.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Member_DataList_Activity extends Activity {
	private static ProgressBar bar;
	private static ListView list01;
	private static Activity main;
	private static PublicAsyncJson json;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_datalist);
		main=this;
		bar = (ProgressBar) findViewById(R.id.bar);
		list01 = (ListView) findViewById(R.id.list_01);
		RefreshList();
	};


	public void retreatclick(View view) {finish();}

	/**
	 * onCreate must have run first, or main, bar and list01 are still null when the task is built.
	 */
	public static void RefreshList(){
		json =new PublicAsyncJson(main, bar,list01, "UTF-8", 26,1,1); json.execute(WorkDomin.Member("Supply", PublicData.MemberID,null));
	}
}
