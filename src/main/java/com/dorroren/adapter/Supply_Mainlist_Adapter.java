/*
 * Binds PublicDomin items to rows of four texts and a picture: trade and title, phone, price and
 * end time. getView reuses a recycled row through an Agrowrapper tag and fills the texts, then
 * decides how the picture comes in. On wifi a PublicLoadImage task starts at once; otherwise the
 * image gets a tap listener that starts the same task. An item whose picture string is empty
 * starts no load either way.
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

public class Supply_Mainlist_Adapter extends BaseAdapter {

	private int layoutitem;
	private Context activity;
	private List<PublicDomin> result;
	LayoutInflater inflater;
	
	public Supply_Mainlist_Adapter(Context activity,int layoutitem,List<PublicDomin> result){
		this.activity=activity;
		this.layoutitem=layoutitem;
		this.result=result;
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
		TextView text01,text02,text03,text04;
		ImageView imageview;
		Agrowrapper wrapper;
		if(view==null){
			view=inflater.inflate(layoutitem, null);
			text01=(TextView) view.findViewById(R.id.text_01);
			text02=(TextView) view.findViewById(R.id.text_02);
			text03=(TextView) view.findViewById(R.id.text_03);
			text04=(TextView) view.findViewById(R.id.text_04);
			imageview=(ImageView) view.findViewById(R.id.image);
			
			wrapper=new Agrowrapper(text01, text02, text03,text04,imageview);
			view.setTag(wrapper);
		}else{
			wrapper=(Agrowrapper) view.getTag();
			text01=wrapper.tv1;
			text02=wrapper.tv2;
			text03=wrapper.tv3;
			text04=wrapper.tv4;
			imageview=wrapper.imageview;
		}
		final PublicDomin data=result.get(position);
		// The title is prefixed by the trade in brackets, e.g. trade "Fruit" and title "Apples"
		// show as "[Fruit]Apples".
		text01.setText("["+data.getTrade()+"]"+data.getTitlename());
		text02.setText(data.getTelePhone());
		text03.setText(data.getPrice());
		text04.setText(data.getEndTime());
		
		// A recycled row drops the previous item's picture, its pending load and its tap.
		imageview.setImageDrawable(null);
		imageview.setTag(null);
		imageview.setOnClickListener(null);
		imageview.setClickable(false);
		// The check runs on every bind, so rows bound after the connection changes follow the new
		// state while rows already on screen keep their old behaviour until rebound.
		if(TaskAsync.isWifiEnable(activity)){
			// Comparing from the empty literal keeps a null picture from throwing in this check.
			if(!"".equals(data.getPicture())){
				PublicLoadImage loadimage=new PublicLoadImage(activity, imageview,90,67);
				loadimage.execute(data.getPicture());
			}
		}else{
			// without wifi the picture is only loaded when tapped
			final ImageView temp=imageview;
			// The view is copied to a final local above so the anonymous listener can capture it;
			// data is final for the same reason.
			imageview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The empty check runs at tap time, so tapping an item with no picture does
					// nothing.
					if(!"".equals(data.getPicture())){
						PublicLoadImage loadimage=new PublicLoadImage(activity, temp,90,67);
						loadimage.execute(data.getPicture());
					}
				}
			});
		}
		
		return view;
	}

	private final class Agrowrapper{
		public TextView tv1,tv2,tv3,tv4;
		public ImageView imageview;
		
		public Agrowrapper(TextView tv1,TextView tv2,TextView tv3,TextView tv4,ImageView imageview){
			this.tv1=tv1;
			this.tv2=tv2;
			this.tv3=tv3;
			this.tv4=tv4;
			this.imageview=imageview;
		}
	}
	
}
