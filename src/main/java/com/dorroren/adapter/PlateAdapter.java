/*
 * Shows each PublicDomin in a list as one row whose single TextView joins the title and the
 * specials name with a colon. getView inflates a row only when the ListView offers no view to
 * recycle, and keeps its TextView in a DataWrapper tag so later binds skip the lookup.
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

public class PlateAdapter extends BaseAdapter {
	private List<PublicDomin> result;
	private LayoutInflater inflater;
	private int layoutitem;
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to it show on later
	 * calls; the Context is used only to get the LayoutInflater.
	 */
	public PlateAdapter(Context activity,int layoutitem,List<PublicDomin> result){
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
		// Ids are just positions, so they shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView titlename;
		// Views are looked up once per inflated row and cached in the tag, so a recycled
		// convertView must carry a DataWrapper.
		if(convertView==null){
			convertView=inflater.inflate(layoutitem, null);

			titlename=(TextView) convertView.findViewById(R.id.text_01);
			convertView.setTag(new DataWrapper(titlename));
		}else{
			DataWrapper dataWrapper=(DataWrapper) convertView.getTag();
			titlename=dataWrapper.titlename;
		}
		PublicDomin data=result.get(position);
		// A title "A" and specials name "B" give "A:B"; a null part prints as "null".
		titlename.setText(data.getTitlename()+":"+data.getSpecialsName());
		
		return convertView;
	}
	//ListView 子数据内置
	public final class DataWrapper{
		TextView titlename;
		public DataWrapper(TextView titlename){
			this.titlename=titlename;
		}
	}
}
