/*
 * Shows PublicDomin items as price rows of title, price and a unit label. getView inflates a row
 * only when no recycled view is passed and keeps its three TextViews in a VegeWrapper tag. On
 * reuse it reads them back, then fills them from the item at that position.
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

public class Vege_main_price_Adapter extends BaseAdapter{

	private List<PublicDomin> result;
	private int layoutitem;
	LayoutInflater inflater;
	
	public Vege_main_price_Adapter(Context activity,int layoutitem,List<PublicDomin> result){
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
		TextView tv1,tv2,tv3;
		VegeWrapper wrapper;
		if(convertView==null){
			convertView=inflater.inflate(layoutitem, null);
			tv1=(TextView)convertView.findViewById(R.id.ttcjitem1);
			tv2=(TextView)convertView.findViewById(R.id.ttcjitem2);
			tv3=(TextView)convertView.findViewById(R.id.ttcjitem3);
			wrapper=new VegeWrapper(tv1, tv2, tv3);
			// The tag is what lets the else branch skip findViewById, so any view passed back must
			// be one this method inflated.
			convertView.setTag(wrapper);
		}else{
			wrapper=(VegeWrapper) convertView.getTag();
			tv1=wrapper.tv1;
			tv2=wrapper.tv2;
			tv3=wrapper.tv3;
		}
		PublicDomin data=result.get(position);
		tv1.setText(data.getTitlename());
		tv2.setText(data.getPrice());
		// A space sits before the slash here, so a unit of 斤 reads 元 /斤.
		tv3.setText("元 /"+data.getUnit());
		return convertView;
	}
	
	public final class VegeWrapper{
		public TextView tv1;
		public TextView tv2;
		public TextView tv3;
		public VegeWrapper(TextView tv1,TextView tv2,TextView tv3){
			this.tv1=tv1;
			this.tv2=tv2;
			this.tv3=tv3;
		}
	}

}
