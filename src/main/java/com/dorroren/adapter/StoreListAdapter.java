/*
 * Builds store rows that show a title, a telephone number, an address and an image. The views are
 * looked up once per new row and cached in a Countwrapper tag. Each time a row is bound,
 * TaskAsync.isWifiEnable decides whether the picture starts loading at once or a placeholder is
 * shown with a tap on the image to load it. Rows set no click listener on themselves; only the
 * image view gets one, and only in the tap-to-load case.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicLoadImage;
import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {

	/**
	 * Used after construction for image loads and the placeholder drawable.
	 */
	private   Context activity;
	private	  List<PublicDomin>  result;
	private   int      layoutitem;

	LayoutInflater inflater;
	
	public StoreListAdapter(Context    activity, int layoutitem,List<PublicDomin> result) {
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
		Countwrapper      count=null;
		
		if(convertView==null){
			convertView=this.inflater.inflate(layoutitem, null);
			imageview=(ImageView) convertView.findViewById(R.id.image);
			textview1=(TextView) convertView.findViewById(R.id.itemtext1);
			textview2=(TextView) convertView.findViewById(R.id.itemtext2);
			textview3=(TextView) convertView.findViewById(R.id.itemtext3);
			// The holder keeps the image view and the three text views in the order the reuse
			// branch reads them back.
			convertView.setTag(new Countwrapper(imageview,textview1,textview2,textview3));
		}else{
			count=(Countwrapper) convertView.getTag();
			imageview=count.imageview;
			textview1=count.textview1;
			textview2=count.textview2;
			textview3=count.textview3;
		}
		
		final PublicDomin  data=this.result.get(position);
		
		textview1.setText(data.getTitlename());		
		// The second line always shows the telephone value, with no fallback when it is null or
		// empty.
		textview2.setText(data.getTelePhone());
		textview3.setText(data.getAddress());


		// A recycled row drops its pending load and the previous item's tap.
		imageview.setTag(null);
		imageview.setOnClickListener(null);
		imageview.setClickable(false);
		// Evaluated on every bind, so a reused row follows the current result rather than the one
		// in effect when it was created.
		if(TaskAsync.isWifiEnable(activity)){
		   PublicLoadImage loadimage=new PublicLoadImage(this.activity, imageview,100,100);
		   loadimage.execute(data.getPicture());
	    }else{
	    	
		   // Placeholder that stays until the user taps the image.
		   imageview.setImageDrawable(activity.getResources().getDrawable(R.drawable.public_click));
		   // Copied into a final local because imageview is reassigned earlier and so cannot be
		   // captured by the listener.
		   final ImageView  view=imageview;
		   // Loads the picture of the item captured at this bind. A later bind clears this
		   // listener before choosing again, so a reused row never loads an earlier item's picture
		   // on tap.
		   imageview.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PublicLoadImage     loadimage=new PublicLoadImage(activity, view,100,100);
					loadimage.execute(data.getPicture());
				}
			});

	   }
		return convertView;
	}
	
	   /**
	    * Caches the image view and the three text views of one store row.
	    */
	   public final class Countwrapper{		
		public ImageView         imageview;
		public TextView          textview1;
		public TextView          textview2;
		public TextView          textview3;
		public Countwrapper(ImageView imageview ,TextView textview1,
				TextView textview2, TextView textview3) {
			super();
			this.imageview=imageview;
			this.textview1 = textview1;
			this.textview2 = textview2;
			this.textview3 = textview3;
		}
		   
		   
	}
	
	
}
