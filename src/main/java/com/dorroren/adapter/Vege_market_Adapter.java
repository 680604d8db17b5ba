/*
 * Lists PublicDomin markets by title and lets the user pick one. Tapping a row's text puts the
 * market's id, type and name in a result intent and finishes the hosting activity. getView reuses
 * rows through a DataWrapper tag and sets a fresh listener on each bind, so a recycled row returns
 * its current item.
 */
package com.dorroren.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class Vege_market_Adapter extends BaseAdapter{

	/**
	 * Must be an Activity, since the click handler casts it to call setResult and finish.
	 */
	private Context activity;
	private List<PublicDomin> result;
	private int layout;
	LayoutInflater inflater;
	
	public Vege_market_Adapter(Context activity,int layoutitem,List<PublicDomin> result){
		this.activity=activity;
		this.layout=layoutitem;
		this.result=result;
		inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return result.size();
	}

	@Override
	public Object getItem(int position) {
		return result.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextView tv;
		DataWrapper wrapper;
		if(view==null){
			view=inflater.inflate(layout, null);
			tv=(TextView)view.findViewById(R.id.market_item);
			wrapper=new DataWrapper(tv);
			view.setTag(wrapper);
		}else{
			wrapper=(DataWrapper) view.getTag();
			tv=wrapper.tv;
		}
		final PublicDomin data=result.get(position);
		tv.setText(data.getTitlename());
		
		// picking a market returns it to the calling activity
		tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The item id is used both as an extra and as the result code, so the caller can
				// read it from either.
				Intent item=new Intent();
				item.putExtra("id",data.getId());
				item.putExtra("MarketType", data.getMarketType());
				item.putExtra("MarketName",data.getTitlename());
				((Activity) activity).setResult(data.getId(),item);
				((Activity) activity).finish();
			} 
		});
		return view;
	}

	public final class DataWrapper{
		TextView tv;
		
		public DataWrapper(TextView tv){
			this.tv=tv;
		}
	}
	
}
