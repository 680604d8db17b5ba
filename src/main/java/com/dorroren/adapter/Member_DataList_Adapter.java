/*
 * Lists PublicDomin entries as numbered rows with a title and a third text view whose tap sends a
 * "Del" request. getView caches the three text views in a Datawrapper tag and rebinds them on
 * recycle. The request goes through PublicAsyncJson, built by WorkDomin.Member from the shared
 * PublicData.MemberID and the row's supply id.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicData;
import com.dorroren.domin.PublicDomin;
import com.dorroren.work.WorkDomin;

import java.util.List;

/**
 * 用户登录后已发布货源
 * */
public class Member_DataList_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<PublicDomin> result;
	private int layout;
	private Context activity;

	public Member_DataList_Adapter(Context activity, int Layout,List<PublicDomin> Result) {
		this.activity = activity;
		this.layout = Layout;
		this.result = Result;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

		TextView text01, text02, text03;

		if (convertView == null) {
			convertView = inflater.inflate(layout, null);
			text01 = (TextView) convertView.findViewById(R.id.text_01);
			text02 = (TextView) convertView.findViewById(R.id.text_02);
			text03 = (TextView) convertView.findViewById(R.id.text_03);
			convertView.setTag(new Datawrapper(text01, text02, text03));
		} else {
			Datawrapper per = (Datawrapper) convertView.getTag();
			text01 = per.text01;
			text02 = per.text02;
			text03 = per.text03;
		}
		// Final so the listener below captures this row's item, e.g. one with id 42 builds the
		// path "supply/42".
		final PublicDomin supply =  result.get(position);
		
		// The first column numbers the rows from 1 (position + 1), not by id.
		text01.setText(String.valueOf(position + 1));
		text02.setText(supply.getTitlename());
		
		text03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The encoding and the three numbers are passed unchanged to PublicAsyncJson; a
				// new instance is made on every tap.
				PublicAsyncJson json = new PublicAsyncJson(activity,"UTF-8",27,2,0);
                json.execute(WorkDomin.Member("Del",PublicData.MemberID,"supply/"+supply.getId()));
			}
		});

		return convertView;
	}

	/**
	 * Keeps the three text views found at inflation; its fields are package-private, unlike the
	 * public fields of the other holders here.
	 */
	public class Datawrapper {

		public Datawrapper(TextView text01, TextView text02, TextView text03) {
			this.text01 = text01;
			this.text02 = text02;
			this.text03 = text03;
		}

		TextView text01;
		TextView text02;
		TextView text03;
	}
}
