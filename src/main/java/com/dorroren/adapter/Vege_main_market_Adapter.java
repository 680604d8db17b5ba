/*
 * Shows each PublicDomin item as a logo image that opens Vege_shop_Activity for that market when
 * tapped. getView reuses rows through a DataWrapper tag and starts a PublicLoadImage task for the
 * logo on every bind. It also replaces the image's click listener, so a recycled row opens the
 * market of its current item.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorroren.Service.PublicLoadImage;
import com.dorroren.caijiabao.R;
import com.dorroren.caijiabao.Vege_shop_Activity;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class Vege_main_market_Adapter extends BaseAdapter{

	private int layout;
	private LayoutInflater inflater;
	private List<PublicDomin> result;
	private Context activity;
	
	public Vege_main_market_Adapter(Context activity,int layout,List<PublicDomin> result){
		this.layout=layout;
		this.result=result;
		this.activity=activity;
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
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ImageView image;
		DataWrapper arp;
		if(view==null){
			view=inflater.inflate(layout, null);
			image=(ImageView)view.findViewById(R.id.image);
			arp=new DataWrapper(image);
			view.setTag(arp);
		}else{
			arp=(DataWrapper) view.getTag();
			image=arp.image;
		}
		final PublicDomin data=result.get(position);
		// No network or empty-logo check is made here, so a load starts for each bound row
		// whatever the connection.
		PublicLoadImage loadimage=new PublicLoadImage(activity, image, 100, 100);
		loadimage.execute(data.getLogo());
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The extras carry the market's id, a fixed MarketType of 2, and its title as
				// MarketName.
				Intent intent=new Intent(activity,Vege_shop_Activity.class);
				intent.putExtra("MarketID", data.getId());
				intent.putExtra("MarketType", 2);
				intent.putExtra("MarketName", data.getTitlename());
				// The stored context must be an Activity for this launch, since no new-task flag
				// is added to the intent.
				activity.startActivity(intent);
			}
		});
		
		return view;
	}
	
	public final class DataWrapper{
		public ImageView image;
		
		public DataWrapper(ImageView image){
			this.image=image;
		}
	}

}
