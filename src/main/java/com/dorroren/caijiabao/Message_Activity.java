/*
 * Message list: on creation it starts a "List" request and gives the task the progress bar and
 * list view to fill.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Message_Activity extends Activity {
	private ProgressBar bar01;
	private ListView list01;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		bar01=(ProgressBar)findViewById(R.id.bar01);
		list01=(ListView)findViewById(R.id.list01);
		 
		PublicAsyncJson json=new PublicAsyncJson(this, bar01, list01, "UTF-8", 6, 1,1); 
		// This uses the same member ID, group and device identifier as the count request in
		// Main_Activity.MessageNum, with "List" in place of "Num".
		json.execute(WorkDomin.Message("List", PublicData.MemberID, PublicData.MemberGroup, TaskAsync.getImei(this)));
	}



	public void retreatclick(View view) {finish();}

}
