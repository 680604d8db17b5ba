/*
 * Lists PublicDomin items as a picker grouped by catalog letter, with each item's feature giving
 * its letter. getView caches an image and two text views in a DataWrapper tag, then shows the
 * letter image only where an item's feature differs from the previous item's, so the list must
 * already be sorted by feature for each letter to head one group. Tapping either text returns the
 * item's id and title to the caller and closes the hosting Activity; the second text also saves
 * them in the "life" SharedPreferences. catalogImage maps a letter to its drawable.
 */
package com.dorroren.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

/**
 * 生活帮手选择
 * */
public class LifeSelectAdapter extends BaseAdapter {

	private Context activity;
	private List<PublicDomin> result;
	private int layoutitem;
	LayoutInflater inflater;

	/**
	 * The context is later cast to Activity to set a result and finish, so it must be an Activity,
	 * or a tap throws ClassCastException.
	 */
	public LifeSelectAdapter(Context activity, int layoutitem,List<PublicDomin> result) {
		this.activity = activity;
		this.layoutitem = layoutitem;
		this.result = result;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.result.size();
	}

	@Override
	public Object getItem(int position) {
		return this.result.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageView image;
		TextView tv1, tv2;
		
		if (convertView == null) {
			convertView = inflater.inflate(layoutitem, null);
			image = (ImageView) convertView.findViewById(R.id.image);
			tv1 = (TextView) convertView.findViewById(R.id.text01);
			tv2 = (TextView) convertView.findViewById(R.id.text02);
			// Only rows inflated here get a DataWrapper tag, which the recycled branch below casts
			// back.
			convertView.setTag(new DataWrapper(image, tv1, tv2));
		} else {
			DataWrapper per = (DataWrapper) convertView.getTag();
			image = per.image;
			tv1 = per.tv1;
			tv2 = per.tv2;
		}
		final PublicDomin data = result.get(position);

		// The letter header is shown only for the first item of each catalog group
		if (position == 0) {
			image.setVisibility(View.VISIBLE);
			Drawable img = activity.getResources().getDrawable(catalogImage(data.getFeature()));
			image.setImageDrawable(img);
			tv1.setText(data.getTitlename());
		} else {
			// Compared with the item just before, e.g. features A, A, B show the letter image at
			// positions 0 and 2 and hide it at 1.
			String lastCatalog = result.get(position - 1).getFeature();
			// The current item's feature must be non-null, since equals is called on it; a null
			// previous feature simply counts as different.
			if (data.getFeature().equals(lastCatalog)) {
				// GONE rather than INVISIBLE, so the hidden header takes no space in the row.
				image.setVisibility(View.GONE);
			} else {
				Drawable img = activity.getResources().getDrawable(catalogImage(data.getFeature()));
				image.setImageDrawable(img);
				image.setVisibility(View.VISIBLE);
			}
			tv1.setText(data.getTitlename());
		}

		tv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The item id goes both into the extras and, below, in as the result code passed
				// to setResult.
				Intent dataitem = new Intent();
				dataitem.putExtra("ID", data.getId());
				dataitem.putExtra("name", data.getTitlename());
				((Activity) activity).setResult(data.getId(), dataitem);
				((Activity) activity).finish();
				
			}
		});

		tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent dataitem = new Intent();
				dataitem.putExtra("ID", data.getId());
				dataitem.putExtra("name", data.getTitlename());
				
				// The "life" preferences keep the last pick under ID and Titlename; commit writes
				// them synchronously before the activity finishes.
				SharedPreferences sp = activity.getSharedPreferences("life",Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("ID",data.getId());
				editor.putString("Titlename",data.getTitlename());
				editor.commit();
				
				((Activity) activity).setResult(data.getId(), dataitem);
				((Activity) activity).finish();
			}
		});

		return convertView;
	}

	private int catalogImage(String keystr) {

		// Any feature outside the single uppercase letters A to Z, such as "a" or "AB", keeps this
		// default drawable.
		int image = R.drawable.life_04;

		// keystr must be non-null, since equals is called on it directly.
		if (keystr.equals("A")) {
			image = R.drawable.line_a;
		} else if (keystr.equals("B")) {
			image = R.drawable.line_b;
		} else if (keystr.equals("C")) {
			image = R.drawable.line_c;
		} else if (keystr.equals("D")) {
			image = R.drawable.line_d;
		} else if (keystr.equals("E")) {
			image = R.drawable.line_e;
		} else if (keystr.equals("F")) {
			image = R.drawable.line_f;
		} else if (keystr.equals("G")) {
			image = R.drawable.line_g;
		} else if (keystr.equals("H")) {
			image = R.drawable.line_h;
		} else if (keystr.equals("I")) {
			image = R.drawable.line_i;
		} else if (keystr.equals("J")) {
			image = R.drawable.line_j;
		} else if (keystr.equals("K")) {
			image = R.drawable.line_k;
		} else if (keystr.equals("L")) {
			image = R.drawable.line_l;
		} else if (keystr.equals("M")) {
			image = R.drawable.line_m;
		} else if (keystr.equals("N")) {
			image = R.drawable.line_n;
		} else if (keystr.equals("O")) {
			image = R.drawable.line_o;
		} else if (keystr.equals("P")) {
			image = R.drawable.line_p;
		} else if (keystr.equals("Q")) {
			image = R.drawable.line_q;
		} else if (keystr.equals("R")) {
			image = R.drawable.line_r;
		} else if (keystr.equals("S")) {
			image = R.drawable.line_s;
		} else if (keystr.equals("T")) {
			image = R.drawable.line_t;
		} else if (keystr.equals("U")) {
			image = R.drawable.line_u;
		} else if (keystr.equals("V")) {
			image = R.drawable.line_v;
		} else if (keystr.equals("W")) {
			image = R.drawable.line_w;
		} else if (keystr.equals("X")) {
			image = R.drawable.line_x;
		} else if (keystr.equals("Y")) {
			image = R.drawable.line_y;
		} else if (keystr.equals("Z")) {
			image = R.drawable.line_z;
		}
		return image;
	}

	/**
	 * Holds the header image and both text views so a recycled row is rebound without repeated
	 * findViewById calls.
	 */
	public final class DataWrapper {
		public ImageView image;
		public TextView tv1;
		public TextView tv2;

		public DataWrapper(ImageView image, TextView tv1, TextView tv2) {
			this.image = image;
			this.tv1 = tv1;
			this.tv2 = tv2;
		}
	}

}
