/*
 * Binds a list of PublicDomin records to rows that each hold up to sixteen label/value TextView
 * pairs. A new row is inflated and its 32 TextViews are looked up once, then cached in a
 * Datawrapper tag; later calls that reuse the row read them back from that tag. The trimmed result
 * of getType picks the layout: "gj" fills all sixteen pairs, and "dk" fills fourteen and hides the
 * last two. Because rows are reused, each branch sets the visibility of the last two pairs itself,
 * and does not rely on how the row was first inflated.
 */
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

public class Service_fund_view_Adapter  extends BaseAdapter{

	private  int	viewItem;
	/**
	 * The caller's list is kept by reference, not copied, so getCount and getView always read its
	 * current contents.
	 */
	private  List<PublicDomin>    result;
	private  Context     activity;
	private  LayoutInflater inflater;
	
	public Service_fund_view_Adapter(Context    activity,  int viewItem,List<PublicDomin> result) {
		
		 this.activity=activity;
		 this.viewItem=viewItem;
		 this.result=result;
		 // The inflater is fetched once from the context's system service and reused for every new
		 // row.
		 inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The id is just the position, so an id follows the slot and not the record when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Stays null on the first-inflation path and is only read when an existing row is reused.
		Datawrapper             data =  null;
		TextView tv1= null;
		TextView tv2= null;
		TextView tv3= null;
		TextView tv4= null;
		TextView tv5= null;
		TextView tv6= null;
		TextView tv7= null;
		TextView tv8= null;
		TextView tv9= null;
		TextView tv10= null;
		TextView tv11= null;
		TextView tv12= null;
		TextView tv13= null;
		TextView tv14= null;
		TextView tv15= null;
		TextView tv16= null;
		
		
		TextView text01=null;
		TextView text02=null;
		TextView text03=null;
		TextView text04=null;
		TextView text05=null;
		TextView text06=null;
		TextView text07=null;
		TextView text08=null;
		TextView text09=null;
		TextView text10=null;
		TextView text11=null;
		TextView text12=null;
		TextView text13=null;
		TextView text14=null;
		TextView text15=null;
		TextView text16=null;

		
		// A null convertView means no row is available for reuse, so one is inflated and all 32
		// lookups run once; otherwise the cached lookups are reused.
		if(convertView==null){
		   convertView=this.inflater.inflate(this.viewItem, null);

		   // Labels take the odd ids and values the even ones: label n maps to text_(2n-1) and
		   // value n to text_(2n). For example, tv3 maps to text_05 and text03 maps to text_06,
		   // and tv16/text16 map to text_31/text_32.
		   tv1=(TextView) convertView.findViewById(R.id.text_01);
		   tv2=(TextView) convertView.findViewById(R.id.text_03);
		   tv3=(TextView) convertView.findViewById(R.id.text_05);
		   tv4=(TextView) convertView.findViewById(R.id.text_07);
		   tv5=(TextView) convertView.findViewById(R.id.text_09);
		   tv6=(TextView) convertView.findViewById(R.id.text_11);
		   tv7=(TextView) convertView.findViewById(R.id.text_13);
		   tv8=(TextView) convertView.findViewById(R.id.text_15);
		   tv9=(TextView) convertView.findViewById(R.id.text_17);
		   
		   tv10=(TextView) convertView.findViewById(R.id.text_19);
		   tv11=(TextView) convertView.findViewById(R.id.text_21);
		   tv12=(TextView) convertView.findViewById(R.id.text_23);
		   tv13=(TextView) convertView.findViewById(R.id.text_25);
		   tv14=(TextView) convertView.findViewById(R.id.text_27);
		   tv15=(TextView) convertView.findViewById(R.id.text_29);
		   tv16=(TextView) convertView.findViewById(R.id.text_31);
		   
		   text01=(TextView) convertView.findViewById(R.id.text_02);
		   text02=(TextView) convertView.findViewById(R.id.text_04);
		   text03=(TextView) convertView.findViewById(R.id.text_06);
		   text04=(TextView) convertView.findViewById(R.id.text_08);
		   text05=(TextView) convertView.findViewById(R.id.text_10);
		   text06=(TextView) convertView.findViewById(R.id.text_12);
		   text07=(TextView) convertView.findViewById(R.id.text_14);
		   text08=(TextView) convertView.findViewById(R.id.text_16);
		   text09=(TextView) convertView.findViewById(R.id.text_18);
		   
		   text10=(TextView) convertView.findViewById(R.id.text_20);
		   text11=(TextView) convertView.findViewById(R.id.text_22);
		   text12=(TextView) convertView.findViewById(R.id.text_24);
		   text13=(TextView) convertView.findViewById(R.id.text_26);
		   text14=(TextView) convertView.findViewById(R.id.text_28);
		   text15=(TextView) convertView.findViewById(R.id.text_30);
		   text16=(TextView) convertView.findViewById(R.id.text_32);
		   
		   // The holder is stored on the row itself. The cast in the reuse branch assumes every
		   // convertView handed back came from this adapter and carries a Datawrapper.
		   convertView.setTag(new Datawrapper(tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,
				       tv11,tv12,tv13,tv14,tv15,tv16,text01,text02,text03,text04,
				       text05,text06,text07,text08,text09,text10,
				       text11,text12,text13,text14,text15,text16));
		}else{
			data=(Datawrapper)convertView.getTag();
			tv1= data.tv1;
			tv2= data.tv2;
			tv3= data.tv3;
			tv4= data.tv4;
			tv5= data.tv5;
			tv6= data.tv6;
			tv7= data.tv7;
			tv8= data.tv8;
			tv9= data.tv9;
			tv10= data.tv10;
			tv11= data.tv11;
			tv12= data.tv12;
			tv13= data.tv13;
			tv14= data.tv14;
			tv15= data.tv15;
			tv16= data.tv16;
			text01= data.text01;
			text02= data.text02;
			text03= data.text03;
			text04= data.text04;
			text05= data.text05;
			text06= data.text06;
			text07= data.text07;
			text08= data.text08;
			text09= data.text09;
			text10= data.text10;
			text11= data.text11;
			text12= data.text12;
			text13= data.text13;
			text14= data.text14;
			text15= data.text15;
			text16= data.text16;
		}
		
		// Fetched from the same list that getCount sized, so position is within range for any
		// position the list view asks for.
		final PublicDomin    fund=this.result.get(position);
		
		// getType must not return null, because toString is called on it. Surrounding spaces are
		// ignored, so " gj " matches. A type that is neither "gj" nor "dk" sets no text or
		// visibility, and the row keeps what it had when inflated or last bound.
		if("gj".equals(fund.getType().toString().trim())){
		  tv1.setText("开户日期");
		  tv2.setText("期初余额");
		  tv3.setText("账户余额");
		  tv4.setText("单位缴率");
		  tv5.setText("职工缴率");
		  tv6.setText("工资基数");
		  tv7.setText("单位缴额");
		  tv8.setText("职工缴额");
		  tv9.setText("缴额合计");
		  tv10.setText("缴至年月");
		  tv11.setText("职工状态");
		  tv12.setText("总提取次数");
		  tv13.setText("总提取金额");
		  tv14.setText("年提取次数");
		  tv15.setText("年提取金额");
		  tv16.setText("缴存方式");

		  // Value n goes into the view paired with label n above. The label and value at the same
		  // index must describe the same field.
		  text01.setText(fund.getStartTime());
		  text02.setText(fund.getBalance());
		  text03.setText(fund.getAccount());
		  text04.setText(fund.getUnitrate());
		  text05.setText(fund.getWorkrate());
		  text06.setText(fund.getWagebase());
		  text07.setText(fund.getUnitpaid());
		  text08.setText(fund.getWorkpaid());
		  text09.setText(fund.getTotalpaid());
		  text10.setText(fund.getEndTime());
		  text11.setText(fund.getFundStatus());
		  text12.setText(fund.getTotalNum());
		  text13.setText(fund.getTotalamount());
		  text14.setText(fund.getYearNum());
		  text15.setText(fund.getYearmount());
		  text16.setText(fund.getMethods());
		  // A row recycled from a "dk" record shows the last two pairs again.
		  tv15.setVisibility(View.VISIBLE);
		  tv16.setVisibility(View.VISIBLE);
		  text15.setVisibility(View.VISIBLE);
		  text16.setVisibility(View.VISIBLE);
	}else if("dk".equals(fund.getType().toString().trim())){
		  // Only fourteen labels are set here, so tv15 and tv16 keep their old text while they are
		  // hidden below.
		  tv1.setText("合同编号");
		  tv2.setText("合同状态");
		  tv3.setText("贷款期限(月)");
		  tv4.setText("发放日期");
		  tv5.setText("还款日");
		  tv6.setText("还款方式");
		  tv7.setText("年利率\t");
		  tv8.setText("月还本息");
		  tv9.setText("已还本金");
		  tv10.setText("贷款余额");
		  tv11.setText("还至年月");
		  tv12.setText("剩余期限(月)");
		  tv13.setText("逾期月数");
		  tv14.setText("逾期金额");
		  // GONE frees the hidden views' space instead of leaving blank lines.
		  tv15.setVisibility(View.GONE);
		  tv16.setVisibility(View.GONE);
		  
          // Some getters appear under both types in different slots. getFundStatus fills value 2
          // here but value 11 for "gj", and getStartTime fills value 4 here but value 1 for "gj".
          text01.setText(fund.getConNumber());
          text02.setText(fund.getFundStatus());
          text03.setText(fund.getLoanTerm());
          text04.setText(fund.getStartTime());
          text05.setText(fund.getRepayDate());
          text06.setText(fund.getRepayment());
          text07.setText(fund.getRate());
          text08.setText(fund.getInterest());
          text09.setText(fund.getPrincipal());
          text10.setText(fund.getLoans());
          text11.setText(fund.getAlso());
          text12.setText(fund.getRemaining());
          text13.setText(fund.getOverdue());
          // Reads the same getTotalamount that "gj" shows in value 13.
          text14.setText(fund.getTotalamount());
          // The value views of the last two pairs are hidden along with their labels, so a "dk"
          // row shows exactly fourteen pairs.
          text15.setVisibility(View.GONE);
		  text16.setVisibility(View.GONE);
	}
		return convertView;
	}
	
	  /**
	   * Holds the 32 view references of one row so that reuse skips findViewById. As a non-static
	   * inner class, each instance also refers to its adapter.
	   */
	  private final  class  Datawrapper{
		  	 public  TextView 	tv1;
			 public  TextView 	tv2;
			 public  TextView 	tv3;
			 public  TextView 	tv4;
			 public  TextView 	tv5;
			 public  TextView 	tv6;
			 public  TextView 	tv7;
			 public  TextView 	tv8;
			 public  TextView 	tv9;
			 public  TextView 	tv10;
			 public  TextView 	tv11;
			 public  TextView 	tv12;
			 public  TextView 	tv13;
			 public  TextView 	tv14;
			 public  TextView 	tv15;	
			 public  TextView 	tv16;	

			 public  TextView 	text01;
			 public  TextView 	text02;
			 public  TextView 	text03;
			 public  TextView 	text04;
			 public  TextView 	text05;
			 public  TextView 	text06;
			 public  TextView 	text07;
			 public  TextView 	text08;
			 public  TextView 	text09;
			 public  TextView 	text10;
			 public  TextView 	text11;
			 public  TextView 	text12;
			 public  TextView 	text13;
			 public  TextView 	text14;
			 public  TextView 	text15;	
			 public  TextView 	text16;	
	
	
	/**
	 * Every parameter is a TextView, so the compiler cannot catch a change in argument order. The
	 * labels come first and then the values, in the same order as the setTag call; swapping two
	 * arguments would silently swap which views get written.
	 */
	public Datawrapper(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7,
			TextView tv8, TextView tv9, TextView tv10, TextView tv11, TextView tv12, TextView tv13, TextView tv14,
			TextView tv15, TextView tv16, TextView text01, TextView text02, TextView text03, TextView text04,
			TextView text05, TextView text06, TextView text07, TextView text08, TextView text09, TextView text10,
			TextView text11, TextView text12, TextView text13, TextView text14, TextView text15, TextView text16) {
		super();
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.tv3 = tv3;
		this.tv4 = tv4;
		this.tv5 = tv5;
		this.tv6 = tv6;
		this.tv7 = tv7;
		this.tv8 = tv8;
		this.tv9 = tv9;
		this.tv10 = tv10;
		this.tv11 = tv11;
		this.tv12 = tv12;
		this.tv13 = tv13;
		this.tv14 = tv14;
		this.tv15 = tv15;
		this.tv16 = tv16;
		this.text01 = text01;
		this.text02 = text02;
		this.text03 = text03;
		this.text04 = text04;
		this.text05 = text05;
		this.text06 = text06;
		this.text07 = text07;
		this.text08 = text08;
		this.text09 = text09;
		this.text10 = text10;
		this.text11 = text11;
		this.text12 = text12;
		this.text13 = text13;
		this.text14 = text14;
		this.text15 = text15;
		this.text16 = text16;
	}
	 

	 
}

	

}
