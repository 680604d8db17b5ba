/*
 * Lists service categories, each row showing a sort name, a member count and a picture. Views are
 * cached per inflated row in a Datawrapper tag; binding sets the texts, starts or defers the
 * picture load depending on Wi-Fi, and makes the layout_02 area a tap target that finishes the
 * current activity and opens Service_Coolie_Activity for that category.
 */
package com.dorroren.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicLoadImage;
import com.dorroren.caijiabao.R;
import com.dorroren.caijiabao.Service_Coolie_Activity;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class Service_coolie_sort_adapter extends BaseAdapter {
	private Context activity;
	private List<PublicDomin> result;
	private LayoutInflater inflater;
	private int layout;
	/**
	 * The context must be an Activity, since the row tap casts it to one to call finish(); any
	 * other Context throws ClassCastException there.
	 */
	public Service_coolie_sort_adapter(Context activity,int layout,List<PublicDomin> result){
		this.activity=activity;
		this.layout=layout;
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
		LinearLayout linear;
		ImageView image;
		TextView text01;
		TextView text02;
		// Views are found once per inflated row and kept in a Datawrapper tag for reuse.
		if(convertView==null){
			convertView=inflater.inflate(layout, null);
			linear=(LinearLayout) convertView.findViewById(R.id.layout_02);
			image=(ImageView) convertView.findViewById(R.id.image);
			text01=(TextView) convertView.findViewById(R.id.text_01);
			text02=(TextView) convertView.findViewById(R.id.text_02);
			convertView.setTag(new Datawrapper(linear, image, text01, text02));
		}else{
			Datawrapper per=(Datawrapper) convertView.getTag();
			linear=per.linear;
			image=per.image;
			text01=per.text01;
			text02=per.text02;
		}
		// Final so the listeners below act on the record bound to this row; a rebind replaces them
		// with listeners for the new record.
		final PublicDomin sort = result.get(position);
		text01.setText(sort.getSortName());
		// A member count of 12 shows as "(12)人".
		text02.setText("("+sort.getMemNewNum()+")人");
		// A recycled row drops the previous item's picture, its pending load and its tap.
		image.setImageDrawable(null);
		image.setTag(null);
		image.setOnClickListener(null);
		image.setClickable(false);
		// With Wi-Fi on, the load starts at bind; otherwise only a tap on the image starts it.
		// Only a null picture skips the load.
		if(TaskAsync.isWifiEnable(activity)){
			if(sort.getPicture()!=null){
				PublicLoadImage loadimage=new PublicLoadImage(activity,image,100,100);
				loadimage.execute(sort.getPicture());
			}
		}else{
			final ImageView view=image;
			image.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(sort.getPicture()!=null){
						PublicLoadImage loadimage=new PublicLoadImage(activity,view,100,100);
						loadimage.execute(sort.getPicture());
					}
				}
			});
		}


		linear.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((Activity) activity).finish();
				Intent intent=new Intent(activity,Service_Coolie_Activity.class);
				// The opened screen receives the category's id under the key "SortID".
				intent.putExtra("SortID", sort.getId());
				activity.startActivity(intent);
			}
		});
		
		return convertView;
	}
	public class Datawrapper{
		public LinearLayout linear;
		public ImageView image;
		public TextView text01;
		public TextView text02;
		public Datawrapper(LinearLayout linear,ImageView image,TextView text01,TextView text02){
			this.linear=linear;
			this.image=image;
			this.text01=text01;
			this.text02=text02;
		}
		
	}

}
