/*
 * Lists the markets of the type given by the "MarketType" extra (default 1) for the current city,
 * filled into one ListView by a single PublicAsyncJson task. Both callers read "id" and
 * "MarketName" from the Intent that comes back.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

//查询蔬菜市场中心
public class Vege_market_Activity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vege_market);
	Integer MarketType=this.getIntent().getIntExtra("MarketType", 1);
		
	ListView listview=(ListView)findViewById(R.id.marlistView1);
	PublicAsyncJson json = new PublicAsyncJson(this,listview,"UTF-8", 10, 1, 1);
	json.execute(WorkDomin.Vegetable("Market", PublicData.CityID,MarketType, 0, 0)); 
	}
	
	public void retreatclick(View view){
		//跳转到上级界面
		finish();
	}
}
