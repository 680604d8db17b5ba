/*
 * Binds a list of PublicDomin items to rows that each show one text, the item's sort name. The
 * list view calls getCount and getView. getView inflates the row layout only when it is given no
 * recycled view, and keeps the row's TextView in a small holder set as the view's tag, so later
 * binds skip the lookup.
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

public class Supply_Main_Adapter extends BaseAdapter {

	private int layoutitem;
	private LayoutInflater inflater;
	private Context activity;
	/**
	 * Stored as given, so the caller's later changes to this list show up once the view rebinds.
	 */
	private List<PublicDomin> result;
	
	public Supply_Main_Adapter(Context activity,int layoutitem,List<PublicDomin> result){
		this.activity=activity;
		this.layoutitem=layoutitem;
		this.result=result;
		this.inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The id is just the position, so it shifts when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextView textview;
		Datawrapper datawrapper;
		if(view==null){
			view=inflater.inflate(layoutitem, null);
			textview=(TextView) view.findViewById(R.id.text_01);
			datawrapper=new Datawrapper(textview);
			view.setTag(datawrapper);
		}else{
			datawrapper=(Datawrapper) view.getTag();
			textview=datawrapper.tv;
		}
		PublicDomin data=result.get(position);
		textview.setText(data.getSortName());
		return view;
	}
	private final class Datawrapper{
		public TextView tv;
		public Datawrapper(TextView tv){
			this.tv=tv;
		}
	}
	
}
