/*
 * Binds a list of PublicDomin records into rows of eleven TextViews, each row showing one record's
 * address, behavior, points, times, fines, penalties, locality and a label built from its id. A
 * row is inflated and its views looked up only once, then the views are cached in a DataWrapper
 * tag that recycled rows read back.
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

public class PlateViewAdapter extends BaseAdapter{
	private List<PublicDomin> result;
	private LayoutInflater inflater;
	private int layoutitem;
	/**
	 * Holds the caller's list, not a copy, and uses the Context only for the inflater.
	 */
	public PlateViewAdapter(Context activity,int layoutitem,List<PublicDomin> result){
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
		// Position doubles as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// t1..t11 follow the order of the ids r_text_1..r_text_11. The lookup order and the
		// DataWrapper argument order must stay aligned, or fields land in the wrong views.
		TextView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11;
		// convertView is null only when the ListView has no off-screen row to recycle, so
		// inflation and the eleven lookups run just then.
		if(convertView==null){
			convertView=inflater.inflate(layoutitem, null);

			t1=(TextView) convertView.findViewById(R.id.r_text_1);
			t2=(TextView) convertView.findViewById(R.id.r_text_2);
			t3=(TextView) convertView.findViewById(R.id.r_text_3);
			t4=(TextView) convertView.findViewById(R.id.r_text_4);
			t5=(TextView) convertView.findViewById(R.id.r_text_5);
			t6=(TextView) convertView.findViewById(R.id.r_text_6);
			t7=(TextView) convertView.findViewById(R.id.r_text_7);
			t8=(TextView) convertView.findViewById(R.id.r_text_8);
			t9=(TextView) convertView.findViewById(R.id.r_text_9);
			t10=(TextView) convertView.findViewById(R.id.r_text_10);
			t11=(TextView) convertView.findViewById(R.id.r_text_11);
			convertView.setTag(new DataWrapper(t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11));
		}else{
			DataWrapper wrapper=(DataWrapper) convertView.getTag();
			t1=wrapper.t1;
			t2=wrapper.t2;
			t3=wrapper.t3;
			t4=wrapper.t4;
			t5=wrapper.t5;
			t6=wrapper.t6;
			t7=wrapper.t7;
			t8=wrapper.t8;
			t9=wrapper.t9;
			t10=wrapper.t10;
			t11=wrapper.t11;
		}
		// On a recycled row t1 to t10 are each overwritten below, so none of them keeps text from
		// the row's earlier record.
		PublicDomin data=result.get(position);
		t1.setText(data.getAddress());
		t2.setText(data.getBehavior());
		t3.setText(data.getPoints());
		t4.setText(data.getSatrtTime());
		t5.setText(data.getOutTime());
		t6.setText(data.getFines());
		t7.setText(data.getPenalty());
		t8.setText(data.getRealPenalty());
		t9.setText(data.getLocality());
		// The id is appended as text after the fixed prefix, so an id of 3 gives "违章3".
		t10.setText("违章"+data.getId());
		return convertView;
	}
	
	/**
	 * 数据内置
	 */
	public final class DataWrapper{
		TextView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11;
		public DataWrapper(TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, TextView t6,
				TextView t7, TextView t8, TextView t9, TextView t10, TextView t11){
			this.t1=t1;
			this.t2=t2;
			this.t3=t3;
			this.t4=t4;
			this.t5=t5;
			this.t6=t6;
			this.t7=t7;
			this.t8=t8;
			this.t9=t9;
			this.t10=t10;
			this.t11=t11;
		}
	}
}
