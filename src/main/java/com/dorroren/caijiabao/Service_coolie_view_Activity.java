/*
 * Shows one worker's details. Name, sort, phone and address are copied straight from intent
 * extras. text05 to text07 and the image are filled by a PublicAsyncJson request whose URL
 * WorkDomin.Coolie builds from the ID extra and PublicData.CityID. click_call dials the phone
 * number shown on screen.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Service_coolie_view_Activity extends Activity {
	
	private TextView text01, text02, text03, text04,
						 text05, text06; 
	ImageView image;
	private TextView text07;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_coolie_view);
		
		text01=(TextView) findViewById(R.id.text_01);
		text02=(TextView) findViewById(R.id.text_02);
		text03=(TextView) findViewById(R.id.text_03);
		text04=(TextView) findViewById(R.id.text_04);
		text05=(TextView) findViewById(R.id.text_05);
		text06=(TextView) findViewById(R.id.text_06);
		text07=(TextView) findViewById(R.id.text_07);
		
		image=(ImageView) findViewById(R.id.image);
		
		Intent intent=getIntent();
		
		// If the extra is missing, the ID defaults to 0 and is then boxed to Integer.
		Integer ID=intent.getIntExtra("ID", 0);
		
		text01.setText(intent.getStringExtra("RealName"));
		
		text02.setText(intent.getStringExtra("SortName"));
		
		text03.setText(intent.getStringExtra("TelePhone"));
		
		text04.setText(intent.getStringExtra("Address"));
				
		// A new request is made each time onCreate runs, and only a local variable holds it.
		PublicAsyncJson json = new PublicAsyncJson(this,image,text05, text06,text07,"UTF-8",13, 1,0);
		
		json.execute(WorkDomin.Coolie(3, PublicData.CityID, ID));
	}
	
	public void retreatclick(View v){
		finish();
	}
	// 拨打电话
	public void click_call(View v){
		// ACTION_CALL dials straight away and needs the CALL_PHONE permission. The number is
		// whatever text03 holds, which is the trimmed TelePhone extra.
		Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+text03.getText().toString().trim()));
        startActivity(intent);
	}
	
}
