/*
 * Shows a list of city names, one per row, by setting getCityName on the single TextView with id
 * text_01. A new row is inflated and its TextView is found once and cached in a DataWrapper tag; a
 * reused row reads it back from that tag.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class Service_payment_info_city extends BaseAdapter {

	/**
	 * The layout resource inflated for every new row; it must contain a TextView with id text_01.
	 */
	private int layout;
	private List<PublicDomin> result;
	private LayoutInflater inflater;
	
	public Service_payment_info_city(Context activity,
			int layout, List<PublicDomin> result) {
		super();
		this.layout = layout;
		this.result = result;
		inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.result.size();
	}

	@Override
	public Object getItem(int position) {
		return this.result.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		TextView      text01=null;
		DataWrapper   per =null;
		
		if(convertView==null){
			convertView=this.inflater.inflate(layout, null);
			text01=(TextView)convertView.findViewById(R.id.text_01);
			convertView.setTag(new DataWrapper(text01));
		}else{
			// The cast assumes every reused row was created by this adapter and carries a
			// DataWrapper tag.
			per=(DataWrapper) convertView.getTag();
			text01=per.text01;
		}
		
		PublicDomin   city=  this.result.get(position);
		
		   text01.setText(city.getCityName());
		
		return convertView;
	}

	
	/**
	 * Caches the row's one TextView so that binding a reused row skips the lookup.
	 */
	public class DataWrapper{
		 TextView    text01;

		public DataWrapper(TextView text01) {
			super();
			this.text01 = text01;
		}
		
	}
}
