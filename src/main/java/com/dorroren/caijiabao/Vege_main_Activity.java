/*
 * Shows the current vegetable market, named from PublicData, and fills a market text, a logo list
 * and a price list through separate PublicAsyncJson tasks built from WorkDomin.Vegetable. The tab
 * TextViews in layout04 choose the price category: click_tab restyles every tab and reloads prices
 * with the tab's position plus one. selectmarket opens the market chooser for a result.
 * onActivityResult writes the chosen market into PublicData and restarts this screen, so every
 * request is rebuilt from the new values.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

// 蔬菜--主页面--切换标签页--查询市场--价格查询
public class Vege_main_Activity extends Activity {

	private TextView text01;
	private TextView text02;
	private ListView list01;
	private ListView list02;
	private ProgressBar bar01;
	private ProgressBar bar02;
	private LinearLayout layout04;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vege_main);
		
		text01=(TextView)findViewById(R.id.text01);
		text02=(TextView)findViewById(R.id.text02);
		list01=(ListView)findViewById(R.id.list01);
		list02=(ListView)findViewById(R.id.list02);
		bar01=(ProgressBar)findViewById(R.id.bar01);
		bar02=(ProgressBar)findViewById(R.id.bar02);
		layout04=(LinearLayout)findViewById(R.id.layout_04);
		
	
		// 设置蔬菜市场名字
		text01.setText(PublicData.MarketName);
		//设置蔬菜市场行情
		PublicAsyncJson time = new PublicAsyncJson(this,text02,"UTF-8", 7, 2, 0);
		time.execute(WorkDomin.Vegetable("Time", PublicData.CityID, PublicData.MarketType, PublicData.MarketID,0)); 

		// 绑定市场图标
		PublicAsyncJson logo = new PublicAsyncJson(this, bar01,list01, "UTF-8", 8, 2, 1);
		// The logo request passes market type 2 directly, while the time and price requests use
		// PublicData.MarketType.
		logo.execute(WorkDomin.Vegetable("Logo", PublicData.CityID,2, PublicData.MarketID,0));
		
		

		// Loads category 1 first, the same Pid that click_tab sends for the first tab.
		PriceListview(1);
		
		
	}
	public void click_tab(View v) {

		Drawable image = null;
		// Every child of layout04 is cast to TextView, so that layout must contain only TextViews;
		// the child's position picks both its icon and the Pid.
		for (Integer i = 0; i < layout04.getChildCount(); i++) {
			TextView tv= (TextView) layout04.getChildAt(i);

			if (tv.getId() == v.getId()) {
				// For example, clicking the third tab (i = 2) gives it vege_logo_33, green text
				// and the highlight background, and loads Pid 3. Every other tab gets its plain
				// icon, white text and no background.
				image=tab_image(i,0);
				tv.setCompoundDrawablesWithIntrinsicBounds(null, image, null,null);
				tv.setTextColor(Color.rgb(102, 204, 51));
				tv.setBackgroundResource(R.drawable.vege_logo_back);
				PriceListview(i+1);
			} else {
				image=tab_image(i,1);
				tv.setCompoundDrawablesWithIntrinsicBounds(null, image, null,null);
				tv.setTextColor(Color.rgb(255, 255, 255));
				tv.setBackgroundResource(0);
			}
		}
	}

	/**
	 * Mode 0 returns the selected icon set and mode 1 the plain one. A position outside 0 to 5, or
	 * any other mode, returns null, which leaves the tab with no top image.
	 */
	private Drawable tab_image(Integer i, int mode) {
		Drawable img = null;
		switch (mode) {
		case 0:
			switch (i) {
			case 0:
				img = getResources().getDrawable(R.drawable.vege_logo_11);
				break;

			case 1:
				img = getResources().getDrawable(R.drawable.vege_logo_22);
				break;

			case 2:
				img = getResources().getDrawable(R.drawable.vege_logo_33);
				break;

			case 3:
				img = getResources().getDrawable(R.drawable.vege_logo_44);
				break;
			case 4:
				img = getResources().getDrawable(R.drawable.vege_logo_55);
				break;
			case 5:
				img = getResources().getDrawable(R.drawable.vege_logo_66);
				break;
			}
			break;
		case 1:
			switch (i) {
			case 0:
				img = getResources().getDrawable(R.drawable.vege_logo_1);
				break;

			case 1:
				img = getResources().getDrawable(R.drawable.vege_logo_2);
				break;

			case 2:
				img = getResources().getDrawable(R.drawable.vege_logo_3);
				break;

			case 3:
				img = getResources().getDrawable(R.drawable.vege_logo_4);
				break;
			case 4:
				img = getResources().getDrawable(R.drawable.vege_logo_5);
				break;
			case 5:
				img = getResources().getDrawable(R.drawable.vege_logo_6);
				break;
			}
			break;
		}

		return img;
	}
	
	public void click_retreat(View view){
		
		finish();
	}
	
	//查询市场
	public void selectmarket(View view){	
		Intent intent=new Intent(this,Vege_market_Activity.class);		
		// Type 1 selects which markets the chooser lists; Vege_shop_Activity opens the same
		// chooser with 2.
		intent.putExtra("MarketType", 1);
		startActivityForResult(intent,0);	
	}	
	
	
	//跳转到菜亭子界面
	public void click_shengxue(View view){
		Intent intent=new Intent(this,VegkoiskActivity.class);		
		startActivity(intent);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When no Intent comes back, the current market and screen stay as they are.
		if(data!=null){

			
			// PublicData is updated before the restart because the new instance reads the market
			// only from there; a missing id becomes 0.
			PublicData.MarketID=data.getIntExtra("id", 0);
			PublicData.MarketName=data.getStringExtra("MarketName");
			finish();
			Intent intent=new Intent(this,Vege_main_Activity.class);
			startActivity(intent);
			super.onActivityResult(requestCode, resultCode, data);	
		}
	}
	
	
	/**
	 * Pid is the category, 1 to 6 from click_tab. Each call starts a new task and does not cancel
	 * one still running.
	 */
	public void PriceListview(Integer Pid){
		
		PublicAsyncJson price = new PublicAsyncJson(this,bar02,list02,"UTF-8", 9, 1, 1);
		price.execute(WorkDomin.Vegetable("Price", PublicData.CityID, PublicData.MarketType, PublicData.MarketID,Pid)); 
	}
	
	
}
