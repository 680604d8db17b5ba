/*
 * Feeds a list with one row per PublicDomin item, showing its title, phone, feature and address
 * plus a 100 by 100 picture. getView inflates a row once, caches its child views in a
 * DrinkListWrapper stored as the view's tag, and rebinds those cached views on every later call
 * for a recycled row. The picture is fetched through PublicLoadImage at once when
 * TaskAsync.isWifiEnable returns true, otherwise only after the picture is tapped. Tapping the
 * row's layout_01 container opens Drink_View_Activity with that item's fields as extras.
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
import com.dorroren.caijiabao.Drink_View_Activity;
import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

/**
 * 精品饮食Adapter 
 * */
public class Drink_main_Adapter extends BaseAdapter {
	
	/**
	 * Used both to look up the inflater and to start the detail activity, so it must stay valid
	 * for as long as the adapter is attached.
	 */
	private Context activity;
	private int layoutitem;
	/**
	 * Held by reference, not copied, so this list's size and order decide getCount and which item
	 * each position binds.
	 */
	private List<PublicDomin> result;
	LayoutInflater inflater;
	
	public Drink_main_Adapter(Context activity,int layoutitem,List<PublicDomin> result) {
		this.activity=activity;
		this.layoutitem=layoutitem;
		this.result=result;
		inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Ids are the positions themselves, so an id names whatever item is currently at that
		// index rather than a fixed item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageview;
		LinearLayout line;
		TextView textview1,textview2,textview3,textview4;
		
		if(convertView==null) {
			// Inflating with a null parent means the row root's own layout parameters from the XML
			// are not applied against the list.
			convertView=inflater.inflate(layoutitem, null);
			imageview=(ImageView) convertView.findViewById(R.id.image);
			line=(LinearLayout) convertView.findViewById(R.id.layout_01);
			textview1=(TextView) convertView.findViewById(R.id.itemtext1);
			textview2=(TextView) convertView.findViewById(R.id.itemtext2);
			textview3=(TextView) convertView.findViewById(R.id.itemtext3);
			textview4=(TextView) convertView.findViewById(R.id.itemtext4);
			convertView.setTag(new DrinkListWrapper(imageview,line,textview1,textview2,textview3,textview4));
		} else {
			// Recycled views must have been inflated here; otherwise the tag is not a
			// DrinkListWrapper and the cast throws.
			DrinkListWrapper drinkobj=(DrinkListWrapper) convertView.getTag();
			imageview=drinkobj.imageview;
			line=drinkobj.line;
			textview1=drinkobj.textview1;
			textview2=drinkobj.textview2;
			textview3=drinkobj.textview3;
			textview4=drinkobj.textview4;
		}
		
		// Declared final so the click listeners below capture the item bound now; each bind
		// installs new listeners, so a recycled row never opens the item it showed before.
		final PublicDomin data = result.get(position);
		textview1.setText(data.getTitlename());
		textview2.setText(data.getTelePhone());
		textview3.setText(data.getFeature());
		textview4.setText(data.getAddress());
		
		// A recycled row drops the previous item's picture, its pending load and its tap.
		imageview.setImageDrawable(null);
		imageview.setTag(null);
		imageview.setOnClickListener(null);
		imageview.setClickable(false);
		if(TaskAsync.isWifiEnable(activity)) {
			// The 100, 100 pair is passed as-is to the loader together with this item's picture
			// value.
			PublicLoadImage loadimage=new PublicLoadImage(activity,imageview,100,100);
			loadimage.execute(data.getPicture());
		} else {
			// Without wifi, the image is only loaded when tapped
			final ImageView view=imageview;
			imageview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PublicLoadImage loadimage=new PublicLoadImage(activity,view,100,100);
					loadimage.execute(data.getPicture());
				}
			});
		}
		
		line.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(activity,Drink_View_Activity.class);
				// The detail screen receives each field under these keys, such as "ID" and
				// "Titlename"; renaming one here changes what it gets.
				intent.putExtra("ID",data.getId());
				intent.putExtra("Titlename",data.getTitlename());
				intent.putExtra("TelePhone",data.getTelePhone());
				intent.putExtra("Feature",data.getFeature());
				intent.putExtra("Address",data.getAddress());
				intent.putExtra("Picture",data.getPicture());
				activity.startActivity(intent);
			}
		});
		return convertView;
	}
	
	/**
	 * Holder for the six child views found once at inflation, so rebinding a recycled row skips
	 * the findViewById lookups.
	 */
	public final class DrinkListWrapper {
		public DrinkListWrapper(ImageView imageview, LinearLayout line,TextView textview1, TextView textview2, TextView textview3,TextView textview4) {
			this.imageview=imageview;
			this.line=line;
			this.textview1=textview1;
			this.textview2=textview2;
			this.textview3=textview3;
			this.textview4=textview4;
		}
		public ImageView imageview;
		public LinearLayout line;
		public TextView textview1;
		public TextView textview2;
		public TextView textview3;
		public TextView textview4;
	}
}
