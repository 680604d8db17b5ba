/*
 * Home screen. On creation it starts three background tasks: one fills list01 from a URL built
 * with the current city ID, one sends the result of the main-ad address to layout04, and one asks
 * for a message count and hands text01 to that task. When the window gains focus, the tiles in two
 * rows are resized to squares. The click handlers each open another screen, and click_message also
 * hides text01 first.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Main_Activity extends Activity {
	private ProgressBar bar;
	private LinearLayout layout02;
	private LinearLayout layout03;
	private LinearLayout layout04;
	private ListView list01;
	private TextView text01;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // The city ID is read from shared static data once, at creation. A later change to it does
        // not reach this screen until it is created again.
        String Url="http://www.vendor.example/Apk/PublicService.asp?Ty=Cxxx&Tys=0&CityID="+ PublicData.CityID;
        bar=(ProgressBar)findViewById(R.id.bar);
        list01=(ListView)findViewById(R.id.list01);
        layout02=(LinearLayout)findViewById(R.id.layout_02);
        layout03=(LinearLayout)findViewById(R.id.layout_03);
        layout04=(LinearLayout)findViewById(R.id.layout_04_02);
        text01=(TextView)findViewById(R.id.text01);
       
        // The views must be looked up before this line, because the task receives the list and
        // progress bar objects themselves, not their IDs.
        PublicAsyncTask Mytask=new PublicAsyncTask(this,list01,bar, R.layout.item_main_spec, 100);
		Mytask.execute(Url);
		
	    // Most view slots are null here, so of the views only layout04 is handed to this task,
	    // with "UTF-8" passed as the encoding.
	    PublicAsyncJson json=new PublicAsyncJson(this, null,layout04, null, null, null
	    		, "UTF-8", 202, 1);
	    json.execute(WorkDomin.MainAdUrl());
	    MessageNum(); 
		
		
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Child widths are only known after layout, so the resizing waits for focus instead of
		// running in onCreate. It runs again each time focus is regained.
		if(hasFocus){
			// Make each child square and space all but the first one
			Integer i=0;
			for(;i<layout02.getChildCount();i++){
				LinearLayout layout=(LinearLayout)layout02.getChildAt(i); 
				// The height is set equal to the current width, so a tile 160 pixels wide becomes
				// 160 by 160. The new params object replaces the old one, so a layout weight of 0
				// and a fixed pixel width take over from whatever the child had.
				LinearLayout.LayoutParams Params=new LinearLayout.LayoutParams(layout.getWidth(),layout.getWidth());
				// setMargins takes pixels, so the 20-pixel gap is not scaled by screen density.
				if(i!=0){Params.setMargins(20, 0, 0, 0); }
				layout.setLayoutParams(Params);
			}
			// The second row gets the same treatment. i is reset here because the first loop
			// shares it.
			for(i=0;i<layout03.getChildCount();i++){
				LinearLayout layout=(LinearLayout)layout03.getChildAt(i); 
				LinearLayout.LayoutParams Params=new LinearLayout.LayoutParams(layout.getWidth(),layout.getWidth());
				if(i!=0){Params.setMargins(20, 0, 0, 0); }
				layout.setLayoutParams(Params);
			}
		}
	}
	/**
	 * Each handler takes a View and is public, which is the form a layout onClick attribute needs.
	 * None of them is called from this class, so renaming one must be matched wherever it is
	 * wired.
	 */
	public void mainclick_ttcj(View view){Intent Intent1 = new Intent(this,Vege_main_Activity.class);	         this.startActivity(Intent1);};
	public void mainclick_ncgq(View view){Intent Intent1 = new Intent(this,Supply_Main_Activity.class);	   	      this.startActivity(Intent1);};
	public void mainclick_specialty(View view){Intent intent1=new Intent(this,Specmarket_main_Activity.class);this.startActivity(intent1);};
	public void mainclick_life(View view){Intent intent1=new Intent(this,LifeMainActivity.class);this.startActivity(intent1);};
	public void mainclick_drink(View view){Intent intent1=new Intent(this,Drink_main_Activity.class);this.startActivity(intent1);};
	public void mainclick_service(View view){Intent intent1=new Intent(this,Service_main_Activity.class);this.startActivity(intent1);};
	public void mainclick_Navig(View view){Intent intent1=new Intent(this,Navigation_Activity.class);this.startActivity(intent1);};
	public void wx_lnfycjb(View view){Intent intent=new Intent(this,WxActivity.class);	this.startActivity(intent);};
	/**
	 * text01 is hidden before the message list opens. MessageNum runs only from onCreate, so
	 * text01 stays hidden until this screen is created again.
	 */
	public void click_message(View view){text01.setVisibility(View.GONE); Intent intent=new Intent(this,Message_Activity.class); this.startActivity(intent);};
	public void fresh_click(View view){Intent intent1=new Intent(this,Fresh_main_Activity.class); this.startActivity(intent1);};
	/**
	 * Sends a "Num" request with the member ID, the member group and the device identifier from
	 * TaskAsync.getImei, and hands text01 to the task.
	 */
	public void MessageNum(){
		PublicAsyncJson json=new PublicAsyncJson(this, text01, "UTF-8", 5, 2,0);
        json.execute(WorkDomin.Message("Num", PublicData.MemberID, PublicData.MemberGroup, TaskAsync.getImei(this)));} 
}
