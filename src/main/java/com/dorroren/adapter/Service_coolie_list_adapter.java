/*
 * Builds rows for a list of PublicDomin service workers: name, bracketed sort name, address, call
 * count and a picture. getView caches the row's views in a Datawrapper tag, binds the record, then
 * wires three actions: a tap on the call count dials the worker, a tap on the layout_02 area opens
 * Service_coolie_view_Activity with the record's details, and without Wi-Fi the picture loads only
 * when tapped. The one Context passed in inflates rows, answers the Wi-Fi check and starts these
 * activities.
 */
package com.dorroren.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.dorroren.caijiabao.Service_coolie_view_Activity;
import com.dorroren.domin.PublicDomin;

import java.util.List;

public class Service_coolie_list_adapter extends BaseAdapter{
	private Context activity;
	private List<PublicDomin> result;
	private LayoutInflater inflater;
	private int itemview;
	//0;1,activitylayoutXML；2,result（Domain）
	public Service_coolie_list_adapter(Context activity,int itemview,List<PublicDomin> result){
		this.itemview=itemview;
		this.result=result;
		this.activity=activity;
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
		ImageView image;
		TextView text01;
		TextView text02;
		TextView text03;
		TextView text04;
		LinearLayout linear;
		// Only a new row pays for the six findViewById calls; recycled rows read the same views
		// back from the Datawrapper tag.
		if(convertView==null){
			convertView=inflater.inflate(itemview, null);
			image=(ImageView) convertView.findViewById(R.id.image);
			text01=(TextView) convertView.findViewById(R.id.text_01);
			text02=(TextView) convertView.findViewById(R.id.text_02);
			text03=(TextView) convertView.findViewById(R.id.text_03);
			text04=(TextView) convertView.findViewById(R.id.text_04);
			linear=(LinearLayout) convertView.findViewById(R.id.layout_02);
			convertView.setTag(new Datawrapper(image, text01, text02, text03, text04,linear));
		}else{
			Datawrapper per=(Datawrapper) convertView.getTag();
			
			image=per.image;
			text01=per.text01;
			text02=per.text02;
			text03=per.text03;
			text04=per.text04;
			linear=per.linear;
		}
		
		// Final so the click listeners below can capture the record bound to this row now.
		final PublicDomin coolie=result.get(position);
		text01.setText(coolie.getRealName());
		// A sort name "Plumber" shows as "[Plumber]"; text04 appends the call count, so 5 gives
		// "5人拨打过".
		text02.setText("["+coolie.getSortName()+"]");
		text03.setText(coolie.getAddress());
		text04.setText(coolie.getCallNumber()+"人拨打过");
		// A recycled row drops the previous item's picture, its pending load and its tap.
		image.setImageDrawable(null);
		image.setTag(null);
		image.setOnClickListener(null);
		image.setClickable(false);
		// With Wi-Fi on, the picture load starts as soon as the row is bound; otherwise only a tap
		// on the image starts it. A null or whitespace-only picture value starts no load in either
		// case.
		if(TaskAsync.isWifiEnable(activity)){
			if(coolie.getPicture()!=null&&!"".equals(coolie.getPicture().toString().trim())){
				PublicLoadImage loadimage=new PublicLoadImage(activity,image,100,100);
				loadimage.execute(coolie.getPicture());
			}
		}
		else{
			final ImageView view=image;
			image.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(coolie.getPicture()!=null&&!"".equals(coolie.getPicture().toString().trim())){
						PublicLoadImage loadimage=new PublicLoadImage(activity,view,100,100);
						loadimage.execute(coolie.getPicture());
					}
				}
			});
		}

		text04.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_CALL dials at once and needs the CALL_PHONE permission; a phone value
				// "123" gives the URI "tel:123".
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+coolie.getTelePhone()));
				activity.startActivity(intent);
			}
		});
		linear.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// These five string keys carry the record to the opened activity, so renaming one
				// here must be matched where the extras are read.
				Intent intent=new Intent(activity,Service_coolie_view_Activity.class);
				intent.putExtra("RealName", coolie.getRealName());
				intent.putExtra("SortName", coolie.getSortName());
				intent.putExtra("TelePhone", coolie.getTelePhone());
				intent.putExtra("Address",coolie.getAddress());
				intent.putExtra("ID",coolie.getId());
				activity.startActivity(intent);
			}
		});
		return convertView;
	}
	private class Datawrapper{
		public ImageView image;
		public TextView text01;
		public TextView text02;
		public TextView text03;
		public TextView text04;
		public LinearLayout linear;
		public Datawrapper(ImageView image,TextView text01,TextView text02,TextView text03,TextView text04,LinearLayout linear){
			this.image=image;
			this.text01=text01;
			this.text02=text02;
			this.text03=text03;
			this.text04=text04;
			this.linear=linear;
		}
	}
}
