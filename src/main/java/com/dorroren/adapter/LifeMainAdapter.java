/*
 * Shows PublicDomin items as rows of title, a labelled phone number and a call count, with an
 * optional 100 by 100 picture. getView inflates a row once, caches its views in a Countwrapper tag
 * and rebinds them on recycle. When TaskAsync.isWifiEnable is true the picture loads right away,
 * otherwise only when tapped, and in both cases only if the item's picture is non-null. Tapping
 * the layout_02 container opens LifeViewActivity with the item's fields.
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

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicLoadImage;
import com.dorroren.caijiabao.LifeViewActivity;
import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

/**
 * 生活帮手Adapter
 * */
public class LifeMainAdapter extends BaseAdapter {

	/**
	 * Created once from the context's LAYOUT_INFLATER_SERVICE in the constructor and reused for
	 * every row.
	 */
	LayoutInflater inflater;
	private Context activity;
	private int layoutitem;
	private List<PublicDomin> result;

	public LifeMainAdapter(Context activity, int layoutitem,
			List<PublicDomin> result) {
		this.activity = activity;
		this.layoutitem = layoutitem;
		this.result = result;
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
		// The position serves as the id, so it identifies a slot in the list, not an item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout layout;
		ImageView image;
		TextView textview1, textview2, textview3;
		if (convertView == null) {
			convertView = inflater.inflate(layoutitem, null);
			image = (ImageView) convertView.findViewById(R.id.image);
			layout = (LinearLayout) convertView.findViewById(R.id.layout_02);
			textview1 = (TextView) convertView.findViewById(R.id.itemtext1);
			textview2 = (TextView) convertView.findViewById(R.id.itemtext2);
			textview3 = (TextView) convertView.findViewById(R.id.itemtext3);
			convertView.setTag(new Countwrapper(image, layout, textview1,
					textview2, textview3));
		} else {
			// Only rows inflated by the branch above carry a Countwrapper tag, so the cast holds
			// for views this adapter created.
			Countwrapper per = (Countwrapper) convertView.getTag();
			textview1 = per.textview1;
			textview2 = per.textview2;
			textview3 = per.textview3;
			image = per.image;
			layout = per.layout;
		}
		final PublicDomin data = result.get(position);
		textview1.setText(data.getTitlename());
		// The phone label is prepended here and the count suffix appended below, so a feature of
		// "12" shows as 12 followed by the "people have called" text.
		textview2.setText("电话：" + data.getTelePhone());
		textview3.setText(data.getFeature() + "人拨打过");
		
		// A recycled row drops the previous item's picture, its pending load and its tap.
		image.setImageDrawable(null);
		image.setTag(null);
		image.setOnClickListener(null);
		image.setClickable(false);
		if (TaskAsync.isWifiEnable(activity)) {
			// A null picture skips the load entirely, leaving the image cleared by the resets
			// above.
			if (data.getPicture() != null) {
				PublicLoadImage loadimage = new PublicLoadImage(activity,
						image, 100, 100);
				loadimage.execute(data.getPicture());
			}
		} else {
			// Without wifi, the image is only loaded when tapped
			final ImageView view = image;
			image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Checked again at tap time, since the listener reads the same captured item
					// and must skip a null picture as well.
					if (data.getPicture() != null) {
						PublicLoadImage loadimage = new PublicLoadImage(
								activity, view, 100, 100);
						loadimage.execute(data.getPicture());
					}
				}
			});
		}

		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No address extra is sent to this screen; only id, title, phone, feature and
				// picture.
				Intent intent = new Intent(activity, LifeViewActivity.class);
				intent.putExtra("ID", data.getId());
				intent.putExtra("Titlename", data.getTitlename());
				intent.putExtra("TelePhone", data.getTelePhone());
				intent.putExtra("Feature", data.getFeature());
				intent.putExtra("Picture", data.getPicture());
				activity.startActivity(intent);
			}
		});

		return convertView;
	}

	public final class Countwrapper {

		public LinearLayout layout;
		public ImageView image;
		public TextView textview1, textview2, textview3;

		public Countwrapper(ImageView image, LinearLayout layout,
				TextView textview1, TextView textview2, TextView textview3) {
			this.image = image;
			this.layout = layout;
			this.textview1 = textview1;
			this.textview2 = textview2;
			this.textview3 = textview3;
		}
	}
}
