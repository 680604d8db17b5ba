package com.dorroren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorroren.caijiabao.R;
import com.dorroren.domin.PublicDomin;

import java.util.List;

/**
 * Adapter for rows showing title, price and unit in vegkiosk_itemt1 to itemt3.
 */
public class VegKioskAdapter extends BaseAdapter{

	private List<PublicDomin> result;
	private int layoutitem;
	LayoutInflater flater;
	
	public VegKioskAdapter(Context activity,int layoutitem,List<PublicDomin> result){
		this.layoutitem=layoutitem;
		this.result=result;
		flater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(int position, View converView, ViewGroup parent) {
		TextView itemt1,itemt2,itemt3;
		VegKioskWarpper warpper;
		if(converView==null){
			converView=flater.inflate(layoutitem, null);
			itemt1=(TextView)converView.findViewById(R.id.vegkiosk_itemt1);
			itemt2=(TextView)converView.findViewById(R.id.vegkiosk_itemt2);
			itemt3=(TextView)converView.findViewById(R.id.vegkiosk_itemt3);
			// Recycled rows read these three views back from the tag, so the layout must contain
			// all three ids.
			warpper=new VegKioskWarpper(itemt1, itemt2, itemt3);
			converView.setTag(warpper);
		}else{
			warpper=(VegKioskWarpper) converView.getTag();
			itemt1=warpper.itemt1;
			itemt2=warpper.itemt2;
			itemt3=warpper.itemt3;
		}
		
		PublicDomin data=result.get(position);
		itemt1.setText(data.getTitlename());
		itemt2.setText(data.getPrice());
		// The fixed text is put in front of the unit. A null unit is shown as "null", because Java
		// string concatenation turns null into that word.
		itemt3.setText("元/"+data.getUnit());
		return converView;
	}
	
	public final class VegKioskWarpper{
		public TextView itemt1,itemt2,itemt3;
		
		public VegKioskWarpper(TextView itemt1,TextView itemt2,TextView itemt3){
			this.itemt1=itemt1;
			this.itemt2=itemt2;
			this.itemt3=itemt3;
		}
	}

}
