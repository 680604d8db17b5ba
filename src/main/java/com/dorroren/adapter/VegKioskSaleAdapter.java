/*
 * Shows PublicDomin items as rows of title, price, a fixed per-jin unit label and an optional
 * picture. getView reuses rows through a VegkioskSaleWrapper tag. Unlike the wifi-gated adapters,
 * it starts a PublicLoadImage task on every bind when the item has a picture, with no network
 * check and no tap-to-load.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Service.PublicLoadImage;
import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class VegKioskSaleAdapter extends BaseAdapter {

	private List<PublicDomin> result;
	private int layoutitem;
	LayoutInflater inflater;
	private Context activity;
	public VegKioskSaleAdapter(Context activity,int layoutitem,List<PublicDomin> result){
		this.activity=activity;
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
		ImageView itemimg1;
		VegkioskSaleWrapper wrapper;
		if(convertView==null){
			convertView=inflater.inflate(layoutitem, null);
			itemt1=(TextView)convertView.findViewById(R.id.vegkiosk_itemt1);
			itemt2=(TextView)convertView.findViewById(R.id.vegkiosk_itemt2);
			itemt3=(TextView)convertView.findViewById(R.id.vegkiosk_itemt3);
			itemimg1=(ImageView)convertView.findViewById(R.id.vegkiosk_itemimg1);
			wrapper=new VegkioskSaleWrapper(itemt1, itemt2, itemt3, itemimg1);
			convertView.setTag(wrapper);
		}else{
			wrapper=(VegkioskSaleWrapper) convertView.getTag();
			itemt1=wrapper.itemt1;
			itemt2=wrapper.itemt2;
			itemt3=wrapper.itemt3;
			itemimg1=wrapper.itemimg1;
		}
		PublicDomin data=result.get(position);
		itemt1.setText(data.getTitlename());
		itemt2.setText(data.getPrice());
		// The unit text is fixed and ignores the item's own unit, unlike VegKioskAdapter, which
		// appends getUnit.
		itemt3.setText("元/斤");
		// Only null hides the picture; an empty string still shows the view and is handed to the
		// loader.
		if(data.getPicture()==null){
			itemimg1.setVisibility(View.GONE);
		}else{
			// Visibility is set in both branches because a recycled row may have been hidden by an
			// earlier item.
			itemimg1.setVisibility(View.VISIBLE);
			// A new task starts on each bind, including when the same row scrolls back into view.
			PublicLoadImage loadimg=new PublicLoadImage(activity, itemimg1,100,100);
			loadimg.execute(data.getPicture());
		}
		
		return convertView;
	}

	public final class VegkioskSaleWrapper{
		public TextView itemt1,itemt2,itemt3;
		public ImageView itemimg1;
		
		public VegkioskSaleWrapper(TextView view1,TextView view2,TextView view3,ImageView view4){
			this.itemt1=view1;
			this.itemt2=view2;
			this.itemt3=view3;
			this.itemimg1=view4;
		}
	}
	
}
