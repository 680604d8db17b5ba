/*
 * Shows a paged list loaded by PublicAsyncJson from WorkDomin.Supply requests, with two spinners
 * filled by their own requests at start. onCreate starts both spinner loads and then page 1. When
 * scrolling stops, the listener moves the shared static page down at the top or up at the bottom,
 * and RefreshListview records that page and starts a new list task. onBackPressed cancels all
 * three tasks, which relies on onCreate having already set json3 through RefreshListview(1).
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

// 供应信息列表，滚动到顶部或底部时翻页
public class Supply_Main_Activity extends Activity {

	public static Integer sort;
	private Spinner spinner_01;
	private Spinner spinner_02 ;
	/**
	 * SortID and typeid are static and are read by every list request, so the values last assigned
	 * carry over between instances of this screen.
	 */
	public static Integer SortID=0;
	public static Integer typeid=2;
	/**
	 * page is static, so it is shared by every instance of this screen and keeps its value after
	 * the screen closes. onCreate loads page 1, so a reopened list starts on the first page.
	 */
	public static  Integer page=1;
	private PublicAsyncJson json1;
	private PublicAsyncJson json2;
	private PublicAsyncJson json3;
	private ListView listview;
	
	private ProgressBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_supply_main);

		spinner_01=(Spinner)findViewById(R.id.spinner_01);	
		spinner_02=(Spinner)findViewById(R.id.spinner_02);
		listview=(ListView)findViewById(R.id.agrotrade_list);
		bar=(ProgressBar)findViewById(R.id.agrotrade_bar);
		// The two spinner requests differ only in the first WorkDomin.Supply argument (0 and 1)
		// and the spinner they fill.
		json1=new PublicAsyncJson(this, spinner_01, "UTF-8", 22, 2, 1);
		json1.execute(WorkDomin.Supply(0, PublicData.CityID, 0, 0, 0));			
		json2=new PublicAsyncJson(this, spinner_02, "UTF-8", 23, 2, 1);
		json2.execute(WorkDomin.Supply(1, PublicData.CityID, 0, 0, 0));	
		RefreshListview(1);
		
		listview.setOnScrollListener(new OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) 
			{
				switch (scrollState)
				{
				case OnScrollListener.SCROLL_STATE_FLING://正在滚动
		
					break;
				case OnScrollListener.SCROLL_STATE_IDLE://滚动停止					
					// Going back a page needs both conditions: the first row is visible and page
					// is above 1, so a stop at the top of page 1 loads nothing. For example, page
					// 3 at the top calls RefreshListview(2).
					if (listview.getFirstVisiblePosition() == 0) {
						if (page>1) {
							
						if (page==1) {
							page=1;	
						}
						else
						{
							page=page-1;
						}
						RefreshListview(page);
						}
						
					}
					// Every idle stop with the last row visible asks for the next page, and
					// nothing here caps it; for example, page 2 shown to its end loads page 3.
					if (listview.getLastVisiblePosition() == listview.getCount() - 1) {
						page=page+1;	
						RefreshListview(page);
					}
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://触摸后滚动
					break;
				}
		
			}
		
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount)
			{
		
			}
		});

	}
	public void retreatclick(View view){
		//跳转到上级界面
		finish();
	}
	
	public void RefreshListview(int pageNo){
		// Storing pageNo before the request means the scroll listener's next step starts from the
		// page just requested, whichever caller asked.
		page=pageNo;
		bar.setVisibility(View.VISIBLE);
		json3=new PublicAsyncJson(this, bar,listview , "UTF-8", 24, 1, 1);
		json3.execute(WorkDomin.Supply(2, PublicData.CityID,SortID, typeid, pageNo));			
		
	}
	@Override
	public void onBackPressed() {

		// json3 holds only the most recent list task, so list tasks started earlier by scrolling
		// are not reached by these cancels.
		json1.cancel(true);
		json2.cancel(true);
		json3.cancel(true);
		 super.onBackPressed(); 
	}
	public void click_add(View view) {

		// CheckMember runs before MemberID is read; a value of 0 leads to the login screen and
		// closes this one, and any other value opens the add screen.
		WorkDomin.CheckMember(this);
		if (PublicData.MemberID==0) {
			Intent intent = new Intent(this, Member_Login_Activity.class);
			startActivity(intent);
			finish();
		}
		else
		{
			Intent intent = new Intent(this, Supply_Add_Activity.class);
			startActivity(intent);
		}
		
		
		
	}
}
