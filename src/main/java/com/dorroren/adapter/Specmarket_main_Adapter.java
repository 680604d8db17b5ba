/*
 * Builds list rows with an image, a title, a second line and an address, and opens
 * Specmarket_View_Activity when the row's inner layout is tapped. Each new row's views are looked
 * up once and cached in a Countwrapper tag. Each time a row is bound, TaskAsync.isWifiEnable
 * decides the image behaviour: if it reports true, the picture loads at once; otherwise a
 * placeholder is shown, and tapping the image starts the load. The tap listeners capture the item
 * being bound, so each bind sets them again for the current item.
 */
package com.dorroren.adapter;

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
import com.dorroren.caijiabao.Specmarket_View_Activity;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class Specmarket_main_Adapter extends BaseAdapter{

	private   List<PublicDomin>  result;
	private   int      layoutitem;
	/**
	 * Needed after construction for image loads, the placeholder drawable and starting the detail
	 * activity.
	 */
	private   Context      activity;
	LayoutInflater inflater;
	public Specmarket_main_Adapter(Context    activity, int layoutitem,List<PublicDomin> result) {
		this.activity=activity;
		this.layoutitem=layoutitem;
		this.result=result;
		inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
		
		ImageView         imageview=null;
		TextView          textview1=null;
		TextView          textview2=null;
		TextView          textview3=null;
		LinearLayout      line=null;
		Countwrapper      count=null;
		
		if(convertView==null){
			convertView=this.inflater.inflate(layoutitem, null);
			imageview=(ImageView) convertView.findViewById(R.id.image);
			line=(LinearLayout) convertView.findViewById(R.id.layout_01);
			textview1=(TextView) convertView.findViewById(R.id.itemtext1);
			textview2=(TextView) convertView.findViewById(R.id.itemtext2);
			textview3=(TextView) convertView.findViewById(R.id.itemtext3);
			// The holder's argument order is image, layout, then the three text views, and the
			// reuse branch reads the fields back by name.
			convertView.setTag(new Countwrapper(imageview,line,textview1,textview2,textview3));
		}else{
			count=(Countwrapper) convertView.getTag();
			imageview=count.imageview;
			line=count.line;
			textview1=count.textview1;
			textview2=count.textview2;
			textview3=count.textview3;
		}
		
		final PublicDomin  data=this.result.get(position);
		
		
		textview1.setText(data.getTitlename());		
		// An update time that is null or empty falls back to the brief content. For example, ""
		// shows the brief, while any non-empty value is shown as it stands.
		if(data.getUpDateTime()==null ||data.getUpDateTime().length()==0){
			textview2.setText(data.getBriefContent());
		}else{			
			textview2.setText(data.getUpDateTime());
		}
		textview3.setText(data.getAddress());


		// A recycled row drops its pending load and the previous item's tap.
		imageview.setTag(null);
		imageview.setOnClickListener(null);
		imageview.setClickable(false);
		// Checked on every bind, so the same row can switch between loading at once and
		// tap-to-load as the result changes.
		if(TaskAsync.isWifiEnable(activity)){
		   PublicLoadImage loadimage=new PublicLoadImage(activity, imageview,100,100);
		   loadimage.execute(data.getPicture());
	    }else{
		   // The public_click drawable is shown until the user taps the image.
		   imageview.setImageDrawable(activity.getResources().getDrawable(R.drawable.public_click));
		   // A final copy is needed because imageview is reassigned above and cannot be captured
		   // by the anonymous listener.
		   final ImageView  view=imageview;
		   // The tap loads the picture of the item bound at this moment. The next bind clears this
		   // listener before deciding again.
		   imageview.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PublicLoadImage     loadimage=new PublicLoadImage(activity, view,100,100);
					loadimage.execute(data.getPicture());
				}
			});

	   }
		
		
		// A new listener each bind replaces the previous one, so tapping a reused row opens the
		// item it currently shows.
		line.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The receiving activity must read these same extra keys: ID, Titlename,
				// UpDateTime, BriefContent and Picture.
				Intent  intent=new Intent(activity,Specmarket_View_Activity.class);
				intent.putExtra("ID", data.getId());
				intent.putExtra("Titlename", data.getTitlename());
				intent.putExtra("UpDateTime", data.getUpDateTime());
				intent.putExtra("BriefContent", data.getBriefContent());
				intent.putExtra("Picture", data.getPicture());
				activity.startActivity(intent);
			}
		});
		
		return convertView;
	}
	
	   /**
	    * Caches the image, the clickable layout and the three text views of one row.
	    */
	   public final class Countwrapper{		
		public ImageView         imageview;
	    public LinearLayout       line;
		public TextView          textview1;
		public TextView          textview2;
		public TextView          textview3;
		public Countwrapper(ImageView imageview ,LinearLayout  line, TextView textview1,
				TextView textview2, TextView textview3) {
			super();
			this.imageview=imageview;
			this.line=line;
			this.textview1 = textview1;
			this.textview2 = textview2;
			this.textview3 = textview3;
		}
		   
		   
	}

}
