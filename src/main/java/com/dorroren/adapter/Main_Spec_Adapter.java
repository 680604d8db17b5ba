/*
 * Binds PublicDomin items into rows of title and brief content with a 52 by 52 picture. getView
 * inflates a row once, caches its views in a Datawrapper tag and reuses them for recycled rows.
 * When TaskAsync.isWifiEnable is true the picture loads at once; otherwise a tap on the image
 * starts the load. Rows get no click handler of their own, so this adapter opens no other screen.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicLoadImage;
import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class Main_Spec_Adapter extends BaseAdapter {
	
	private Context activity;
	private int layoutitem;
	private List<PublicDomin> result;
	LayoutInflater inflater;
	
	public Main_Spec_Adapter(Context activity, int layoutitem,List<PublicDomin> result) {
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
		// The id is the row's position, not a value taken from the item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TextView text01,text02;
		ImageView image;
		
		if (convertView == null) {
			convertView = inflater.inflate(layoutitem, null);
			text01 = (TextView) convertView.findViewById(R.id.text_01);
			text02 = (TextView) convertView.findViewById(R.id.text_02);
			image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(new Datawrapper(text01, text02, image));
		} else {
			Datawrapper arp = (Datawrapper) convertView.getTag();
			text01 = arp.text01;
			text02 = arp.text02;
			image = arp.image;
		}
		final PublicDomin data = result.get(position);
		text01.setText(data.getTitlename());
		text02.setText(data.getBriefContent());
		// A recycled row drops the previous item's picture, its pending load and its tap.
		image.setImageDrawable(null);
		image.setTag(null);
		image.setOnClickListener(null);
		image.setClickable(false);
		if(TaskAsync.isWifiEnable(activity)) {
			// Only an empty picture string skips the load; null does not equal "", so a null
			// picture still reaches execute.
			if(!"".equals(data.getPicture())) {
				PublicLoadImage loadimage=new PublicLoadImage(activity,image,52,52);
				loadimage.execute(data.getPicture());
			}
		} else {
			// Without wifi, the image is only loaded when tapped
			final ImageView view=image;
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The same test is repeated at tap time against the item captured at bind
					// time.
					if(!"".equals(data.getPicture())) {
						PublicLoadImage loadimage=new PublicLoadImage(activity,view,52,52);
						loadimage.execute(data.getPicture());
					}
				}
			});
		}
		return convertView;
	}
	
	/**
	 * Caches the two text views and the image found at inflation for reuse by recycled rows.
	 */
	public final class Datawrapper {

		public Datawrapper(TextView text01, TextView text02, ImageView image) {
			this.text01=text01;
			this.text02=text02;
			this.image=image;
		}

		public TextView text01;
		public TextView text02;
		public ImageView image;
	}
}
