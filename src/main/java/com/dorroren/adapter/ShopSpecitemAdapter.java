/*
 * Binds PublicDomin items to rows showing a title, a brief text and an optional picture. The views
 * of a new row are looked up once and cached in a DataWrapper tag for reuse. For each bind, the
 * picture value decides whether the image view is hidden or is handed to a PublicLoadImage along
 * with the context.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Service.PublicLoadImage;
import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class ShopSpecitemAdapter extends BaseAdapter {

	/**
	 * Kept because every picture load needs the context, not only the constructor.
	 */
	private  Context activity;
	private	 List<PublicDomin>   result;
	private  int                 layoutitem;
	LayoutInflater inflater;
	
	public ShopSpecitemAdapter(Context activity, int layoutitem,
			             List<PublicDomin> result) {
		super();
		this.activity = activity;
		this.layoutitem = layoutitem;
		this.result = result;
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
		
		TextView    tv1= null;
		TextView    tv2= null;
		ImageView	iv= null;
 
	    DataWrapper    arp=null;
	    
	    if(convertView==null){
	    	convertView =	this.inflater.inflate(layoutitem, null);  	
	    	tv1=(TextView) convertView.findViewById(R.id.shop_spec_item_text_01);
	    	tv2=(TextView) convertView.findViewById(R.id.shop_spec_item_text_02);
	    	iv=(ImageView) convertView.findViewById(R.id.shop_spec_item_image);
	    	// The tag holds the title view, the brief view and the image view, in that order, and
	    	// the reuse branch reads them back.
	    	convertView.setTag(new DataWrapper(tv1, tv2, iv));
	    }else{	    	
	    	arp=(DataWrapper) convertView.getTag();
	    	tv1=arp.tv1;
  	        tv2=arp.tv2;
	    	iv=arp.iv;
	    }
	    
	    PublicDomin   data=this.result.get(position);
	    
	    tv1.setText(data.getTitlename());
	    tv2.setText(data.getBriefContent());
	    
	    // Only a null picture hides the image view. Any other value, including an
	    // empty string, is handed to the loader.
	    if(data.getPicture()==null){
	    	iv.setVisibility(View.GONE);
	    }else{
		    // Set back to visible because a reused row may have been hidden by an earlier item
		    // with a null picture.
		    iv.setVisibility(View.VISIBLE);
		    // Each bind creates a new PublicLoadImage bound to this row's image view, passing the
		    // context and 100, 100, then runs it with the picture value.
		    PublicLoadImage  loadimage=new PublicLoadImage(activity, iv,100,100);
		    loadimage.execute(data.getPicture());
	    }
		return convertView;
	}

	
	/**
	 * Caches the two text views and the image view of one row.
	 */
	public final class DataWrapper{
	 TextView    tv1;
	 TextView    tv2;
	 ImageView	iv;
	public DataWrapper(TextView tv1, TextView tv2, ImageView iv) {
		super();
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.iv = iv;
	}
	 
	 
	 
	 
	}
	
	
}
