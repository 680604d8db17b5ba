/*
 * Lists PublicDomin titles, one TextView per row, with a 10 pixel gap before the text. A row is
 * inflated only when no view is offered for recycling; its TextView is cached in a DataWrapper tag
 * and read back on reuse.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class PublicityAdapter extends BaseAdapter {
	private List<PublicDomin> result;
	LayoutInflater inflater;
	private Integer layoutitem;
	//0,activity；1,1.activitylayput.xml；2，(List<publicdomin>)result
	public PublicityAdapter(Context activity,int layoutitem,List<PublicDomin> result){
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
		// Position doubles as the id, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv;
		// The first bind inflates the row and caches its TextView in the tag. Recycled rows read
		// it back, so the tag must be a DataWrapper.
		if(convertView==null){
			convertView=inflater.inflate(layoutitem, null);
			tv=(TextView) convertView.findViewById(R.id.text_01);
			convertView.setTag(new DataWrapper(tv));
		}else{
			DataWrapper wrapper=(DataWrapper) convertView.getTag();
			tv=wrapper.tv;
		}
		PublicDomin data=result.get(position);
		tv.setGravity(Gravity.LEFT);//居左
		tv.setGravity(Gravity.CENTER_VERTICAL);//垂直居中
		// setPadding takes raw pixels, so this 10 px gap is not scaled for screen density.
		tv.setPadding(10, 0, 0, 0);//文字前空余
		// TextView shows a null title as empty text.
		tv.setText(data.getTitlename());
		return convertView;
	}
	public class DataWrapper{
		TextView tv;
		public DataWrapper(TextView tv){
			this.tv=tv;
		}
	}
}
