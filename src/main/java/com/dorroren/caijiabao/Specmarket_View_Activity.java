/*
 * Shows one market item. The title, update time and brief text come from intent extras. The
 * picture loads at once on Wi-Fi; otherwise it loads only when the image is tapped. The full
 * detail is then fetched from SpecMarket.asp by the item's ID and written into text05 by
 * PublicAsyncJson.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.Service.PublicLoadImage;

public class Specmarket_View_Activity extends Activity {

	private TextView text01,text02,text03,text05;
	private ImageView image;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_specmarket_view_);
	
	    //查找控件
	    image = (ImageView) findViewById(R.id.image);
	    text01 = (TextView) findViewById(R.id.text01);
	    text02 = (TextView) findViewById(R.id.text02);
	    text03 = (TextView) findViewById(R.id.text03);
	    text05 = (TextView) findViewById(R.id.text05);
		
		Intent intent = getIntent();
		text01.setText(intent.getStringExtra("Titlename"));
		text02.setText(intent.getStringExtra("UpDateTime"));
		text03.setText(intent.getStringExtra("BriefContent"));
		// If the extra is missing, ID defaults to 0 and the request below ends with ID=0.
		Integer ID = intent.getIntExtra("ID", 0);
		
		// Declared final so the anonymous click listener below can capture it.
		final String Picture = intent.getStringExtra("Picture");
		
        // The Wi-Fi check is made once, in onCreate; switching networks later does not change
        // which path was chosen.
        if (TaskAsync.isWifiEnable(this)) {
        	PublicLoadImage loadimage = new PublicLoadImage(this,image,100,100);
    		loadimage.execute(Picture);
        } else {
        	// 非WiFi时点击图片再加载
        	image.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					//加载图片
					if (Picture != null) {
			        	PublicLoadImage loadimage = new PublicLoadImage(Specmarket_View_Activity.this,image,100,100);
			    		loadimage.execute(Picture);
					}
				}
        	});
        }
        
        //初始化数据
        String url = "http://www.market-app.example/Apk/SpecMarket.asp?type=View&Sort=&ID="+ID;
        
        // The detail request runs whether or not the picture was loaded.
        PublicAsyncJson json = new PublicAsyncJson(this,text05,"UTF-8",7,2,0);
        json.execute(url);
	}
    
    public void retreatclick(View view) {
    	finish();
    }
}
