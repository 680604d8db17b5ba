package com.dorroren.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorroren.Service.PublicContent;
import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

/**
 * Adapter with one PublicDomin per row: update time, title and content, with the text colour of
 * the time showing the status.
 */
public class Message_Adapter  extends BaseAdapter{
	private Context activity;
	private List<PublicDomin> result;
	private LayoutInflater inflater;
	private Integer layout;
	//1,0.activity；2,0.activitylayout_xml；3,1.PublicDomin()
	public Message_Adapter(Context activity,int layout,List<PublicDomin> result){
		this.activity=activity;
		this.result=result;
		this.layout=layout;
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
		TextView text1;
		TextView text2;
		TextView text3;
		// Only a freshly inflated row looks up its three TextViews. A recycled row reuses the
		// holder kept in its tag, so that tag must always be a DataWrapper.
		if(convertView==null){
			convertView=inflater.inflate(layout, null);
			text1=(TextView) convertView.findViewById(R.id.text01);
			text2=(TextView) convertView.findViewById(R.id.text02);
			text3=(TextView) convertView.findViewById(R.id.text03);
			convertView.setTag(new DataWrapper(text1, text2, text3));
		}else{
			DataWrapper per=(DataWrapper) convertView.getTag();
			text1=per.text1;
			text2=per.text2;
			text3=per.text3;
		}
		PublicDomin news=result.get(position);
		// Status 0 gets dark gray (51,51,51). Any other status gets the lighter gray
		// (153,153,153).
		if(news.getStatus()==0){
			text1.setTextColor(Color.rgb(51, 51, 51));
		}else{
			text1.setTextColor(Color.rgb(153, 153, 153));
		}
		text1.setText(news.getUpDateTime());
		text2.setText(news.getTitlename());
		
		// Every bind starts a new PublicContent task that fills text3, including rebinds of
		// recycled rows. Until it ends, a recycled row shows no content of its earlier item.
		text3.setText("");
		PublicContent content=new PublicContent(text3);
		content.execute(news.getContent());
		return convertView;
	}
	private final class DataWrapper{
		public TextView text1;
		public TextView text2;
		public TextView text3;
		public DataWrapper(TextView text1,TextView text2,TextView text3){
			
			this.text1=text1;
			this.text2=text2;
			this.text3=text3;
		}
	}
}
