/*
 * Binds PublicDomin items into rows that show a nickname and a start time beside a 149 by 248
 * picture. getView inflates each row once and keeps its container, image and two text views in a
 * Datawrapper set as the row's tag, reusing them when the list hands back a recycled row. A
 * picture load is started on every bind, with no network check. Tapping the container opens
 * Fresh_View_Activity for that item.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorroren.Service.PublicLoadImage;
import com.dorroren.caijiabao.Fresh_View_Activity;
import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class Fresh_main_adapter extends BaseAdapter {

	private List<PublicDomin> result;
	private Context activity;
	private int layout;
	private LayoutInflater inflater;

	/**
	 * Parameter order here is context, list, layout id, unlike the other adapters in this package,
	 * which take the layout id before the list.
	 */
	public Fresh_main_adapter(Context activity, List<PublicDomin> result, int layout) {
		this.activity = activity;
		this.result = result;
		this.layout = layout;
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
		// Position doubles as the id, so ids follow list order and shift whenever items are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView image;
		LinearLayout click_layout;
		TextView text01, text02;
		
		
		if (convertView == null) {
			convertView = inflater.inflate(layout, null);
			click_layout = (LinearLayout) convertView.findViewById(R.id.layout_01);
			image = (ImageView) convertView.findViewById(R.id.image);
			text01 = (TextView) convertView.findViewById(R.id.text_01);
			text02 = (TextView) convertView.findViewById(R.id.text_02);
			convertView.setTag(new Datawrapper(click_layout,image, text01, text02));
		} else {
			// A recycled row must have come from this adapter, since only the branch above stores
			// a Datawrapper tag.
			Datawrapper per = (Datawrapper) convertView.getTag();
			click_layout=per.click_layout;
			image = per.image;
			text01 = per.text01;
			text02 = per.text02;
		}
		
		final PublicDomin fresh = result.get(position);
		

		// The picture is requested on each bind, so scrolling back to a row starts another load
		// for it.
		PublicLoadImage loadimage = new PublicLoadImage(activity, image,149,248);
		loadimage.execute(fresh.getPicture());
		text01.setText(fresh.getNick());
		text02.setText(fresh.getSatrtTime());
		
		click_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, Fresh_View_Activity.class);
				intent.putExtra("Picture", fresh.getPicture());
				intent.putExtra("TitleName", fresh.getTitlename());
				intent.putExtra("ID", fresh.getId());
				// The "MemberID" extra carries the item's status value, not its id.
				intent.putExtra("MemberID", fresh.getStatus());
				activity.startActivity(intent);
			}
		});

		return convertView;
	}

	public class Datawrapper {

		public LinearLayout click_layout;
		public ImageView image;
		public TextView text01, text02;

		public Datawrapper(LinearLayout click_layout ,ImageView image, TextView text01, TextView text02) {
			this.click_layout=click_layout;
			this.image = image;
			this.text01 = text01;
			this.text02 = text02;
		}

	}

}
