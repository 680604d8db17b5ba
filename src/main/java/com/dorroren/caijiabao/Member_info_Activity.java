/*
 * Member profile page. It shows the stored user name and nickname at once, then starts an "info"
 * request. The task for that request gets the image view and five text views, including the age,
 * mobile, address and QQ fields. Each click handler opens Member_editinfo_Activity with a field
 * code and the text that view currently shows.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Member_info_Activity extends Activity {
	private ImageView image;
	private TextView text02;
	private TextView text04;
    private TextView text06;
    private TextView text08;// 年龄
    private TextView text10;// 手机号码
    private TextView text12;// 地址
    private TextView text14;// qq号码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_info);
		 image=(ImageView)findViewById(R.id.image);
		 text02= (TextView)findViewById(R.id.text_02);
		 text04= (TextView)findViewById(R.id.text_04);
		 text06= (TextView)findViewById(R.id.text_06);
		 text08= (TextView)findViewById(R.id.text_08);
		 text10= (TextView)findViewById(R.id.text_10);
		 text12= (TextView)findViewById(R.id.text_12);
		 text14= (TextView)findViewById(R.id.text_14);
		 // These two values come from shared static data, so they appear before the request
		 // returns.
		 text02.setText(PublicData.UserName);
		 text04.setText(PublicData.Nick);
		// The request runs only in onCreate, so a value changed in the editor shows here only
		// after this screen is created again.
		PublicAsyncJson json = new PublicAsyncJson(this, image, text06, text08,
				text10, text12, text14, "UTF-8", 18, 2, 0);
		json.execute(WorkDomin.Member("info", PublicData.MemberID, null));

	}


	public void retreatclick(View view) {finish();}
	
	/**
	 * The displayed text is passed as is. If the request has not filled the view yet, the editor
	 * opens with whatever the view holds.
	 */
	public void click_Age(View view) {
		Intent intent = new Intent(this,
				Member_editinfo_Activity.class);
		// Code 4 selects the age branch in the editor. The handlers below use 3 for mobile, 2 for
		// address and 1 for QQ.
		intent.putExtra("edit", 4);
		intent.putExtra("value", text08.getText().toString());
		startActivity(intent);
	}
    public void click_Mobile(View view) {
	Intent intent = new Intent(this,
		Member_editinfo_Activity.class);
	intent.putExtra("edit", 3);
	intent.putExtra("value", text10.getText().toString());
	startActivity(intent);
    }
    public void click_address(View view) {
	Intent intent = new Intent(this,
		Member_editinfo_Activity.class);
	intent.putExtra("edit", 2);
	intent.putExtra("value", text12.getText().toString());
	startActivity(intent);
    }
    public void click_qq(View view) {
	Intent intent = new Intent(this,
		Member_editinfo_Activity.class);
	intent.putExtra("edit", 1);
	intent.putExtra("value", text14.getText().toString());
	startActivity(intent);
    }

}
