/*
 * Shows PublicDomin items as rows of three texts: title, price and a unit label. getView inflates
 * a row only when the list view passes no recycled view. It caches the three TextViews in a
 * VegKioskWrapper tag and reads them back on reuse, so every row must come from the same layout
 * with these ids.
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

public class VegKioskAdapter extends BaseAdapter{

	private List<PublicDomin> result;
	private int layoutitem;
	LayoutInflater inflater;
	
	public VegKioskAdapter(Context activity,int layoutitem,List<PublicDomin> result){
		this.layoutitem=layoutitem;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView itemt1,itemt2,itemt3;
		VegKioskWrapper wrapper;
		// A recycled view is taken to carry a VegKioskWrapper tag from an earlier pass; a view
		// from another adapter would fail the cast.
		if(convertView==null){
			convertView=inflater.inflate(layoutitem, null);
			itemt1=(TextView)convertView.findViewById(R.id.vegkiosk_itemt1);
			itemt2=(TextView)convertView.findViewById(R.id.vegkiosk_itemt2);
			itemt3=(TextView)convertView.findViewById(R.id.vegkiosk_itemt3);
			wrapper=new VegKioskWrapper(itemt1, itemt2, itemt3);
			convertView.setTag(wrapper);
		}else{
			wrapper=(VegKioskWrapper) convertView.getTag();
			itemt1=wrapper.itemt1;
			itemt2=wrapper.itemt2;
			itemt3=wrapper.itemt3;
		}
		
		PublicDomin data=result.get(position);
		itemt1.setText(data.getTitlename());
		itemt2.setText(data.getPrice());
		// The unit follows the yuan sign, so a unit of 斤 reads 元/斤 next to the price.
		itemt3.setText("元/"+data.getUnit());
		return convertView;
	}
	
	public final class VegKioskWrapper{
		public TextView itemt1,itemt2,itemt3;
		
		public VegKioskWrapper(TextView itemt1,TextView itemt2,TextView itemt3){
			this.itemt1=itemt1;
			this.itemt2=itemt2;
			this.itemt3=itemt3;
		}
	}

}
