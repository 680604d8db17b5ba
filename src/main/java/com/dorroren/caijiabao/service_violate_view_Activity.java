/*
 * Shows one screen that fills two text views from the launching intent's "hm" and "clsbdh" extras.
 * It then passes the list view, the image view and the intent's "pathUrl" extra to a
 * PublicAsyncJson instance, which gets that address through execute.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncJson;

public class service_violate_view_Activity extends Activity {
	TextView hm;
	TextView clsbdh;
	ImageView image;
	ListView list1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_violate_view);
		
		Intent intent=this.getIntent();
		hm=(TextView)findViewById(R.id.platehm);
		clsbdh=(TextView)findViewById(R.id.plateclsbdh);
		image=(ImageView)findViewById(R.id.image);
		list1=(ListView)findViewById(R.id.list_01);
		
		//传递过来的地址
		String pathUrl=intent.getStringExtra("pathUrl");
		hm.setText(intent.getStringExtra("hm"));
		// If the "clsbdh" extra is missing, the text shows the fixed label followed by "null",
		// because string concatenation renders null that way.
		clsbdh.setText("发动机号："+intent.getStringExtra("clsbdh"));
		
		PublicAsyncJson json=new PublicAsyncJson(this,list1,image,"GB2312",2,1,1);
		json.execute(pathUrl);	
	} 
	
	/**
	 * The View parameter gives this the signature a layout onClick handler needs. The view itself
	 * is ignored.
	 */
	public void retreatclick(View v)//返回
	{
		finish();
	}
}
