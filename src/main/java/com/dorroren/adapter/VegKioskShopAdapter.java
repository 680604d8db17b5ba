/*
 * Shows shop rows from PublicDomin items: the name, the phone with a call icon on its left, the
 * address, and a picture. getView reuses rows through a VegKioskShopWrapper tag. On wifi the
 * picture loads at once; otherwise the view shows a tap placeholder and loads only when tapped.
 * Unlike Supply_Mainlist_Adapter, it makes no empty-picture check before loading.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class VegKioskShopAdapter extends BaseAdapter{

	private List<PublicDomin> result;
	private int layoutitem;
	LayoutInflater inflater;
	private Context activity;
	public VegKioskShopAdapter(Context activity,int layoutitem,List<PublicDomin> result){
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView itemt1,itemt2,itemt3,itemt4;
		ImageView itemimg1;
		VegKioskShopWrapper wrapper;
		if(convertView==null){
			convertView=inflater.inflate(layoutitem, null);
			itemt1=(TextView)convertView.findViewById(R.id.tItem_01);
			itemt2=(TextView)convertView.findViewById(R.id.tItem_02);
			itemt3=(TextView)convertView.findViewById(R.id.tItem_03);
			itemt4=(TextView)convertView.findViewById(R.id.tItem_04);
			itemimg1=(ImageView)convertView.findViewById(R.id.imgItem_01);
			wrapper=new VegKioskShopWrapper(itemt1, itemt2, itemt3, itemt4, itemimg1);
			convertView.setTag(wrapper);
		}else{
			wrapper=(VegKioskShopWrapper) convertView.getTag();
			itemt1=wrapper.itemt1;
			itemt2=wrapper.itemt2;
			itemt3=wrapper.itemt3;
			itemt4=wrapper.itemt4;
			itemimg1=wrapper.itemimg1;
		}
		final PublicDomin data=result.get(position);
		itemt1.setText(data.getTitlename());
		// The icon drawable is fetched from resources on every bind rather than cached in the
		// holder.
		Drawable image=activity.getResources().getDrawable(R.drawable.call_02);
		// Placing it on the left with intrinsic bounds lets the TextView size the icon from the
		// drawable itself, with no explicit setBounds call.
		itemt2.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
		itemt2.setText(data.getTelePhone());
		itemt3.setText(data.getAddress());
		
		// A recycled row drops its pending load and the previous item's tap.
		itemimg1.setTag(null);
		itemimg1.setOnClickListener(null);
		itemimg1.setClickable(false);
		// Decided per bind, so the same row can switch between direct load and tap-to-load as
		// connectivity changes.
		if(TaskAsync.isWifiEnable(activity)){
			PublicLoadImage loadimage=new PublicLoadImage(activity, itemimg1,100,100);
			loadimage.execute(data.getPicture());
		}else{
			// without wifi show a placeholder and load the picture on tap
			Drawable img=activity.getResources().getDrawable(R.drawable.public_click);
			// Setting the placeholder also replaces the picture a recycled row showed for its
			// previous item.
			itemimg1.setImageDrawable(img);
			final ImageView temp=itemimg1;
			itemimg1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Each tap starts a new task, so repeated taps load the picture again.
					PublicLoadImage loadimage=new PublicLoadImage(activity, temp,100,100);
					loadimage.execute(data.getPicture());
				}
			});
		}
		return convertView;
	}
	
	public final class VegKioskShopWrapper{
		/**
		 * These fields are private but still readable from getView, because an inner class's
		 * private members are visible to its enclosing class.
		 */
		private TextView itemt1,itemt2,itemt3,itemt4;
		private ImageView itemimg1;
		
		public VegKioskShopWrapper(TextView view1,TextView view2,TextView view3,TextView view4,ImageView itemimg1){
			this.itemt1=view1;
			this.itemt2=view2;
			this.itemt3=view3;
			this.itemt4=view4;
			this.itemimg1=itemimg1;
		}
	}

}
