/*
 * Displays one special item passed in through intent extras. The title and time are shown
 * directly. The image is loaded asynchronously by PublicLoadImage, and the text under the
 * "context" extra is handed to PublicContent, which fills text03. Until those tasks finish, only
 * the title and time are visible.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Service.PublicContent;
import com.dorroren.Service.PublicLoadImage;

public class Specials_view_Activity extends Activity {

	TextView text01,text02,text03;
	ImageView image;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_specials_view);
		
		//查找控件
		text01	= (TextView)findViewById(R.id.text_01);
		text02	= (TextView)findViewById(R.id.text_02);
		text03	= (TextView)findViewById(R.id.text_03);
		image = (ImageView)findViewById(R.id.image_01);
		
	    Intent intent = getIntent();
        String title   = intent.getStringExtra("title");
        String time_temp  = intent.getStringExtra("time");
        // The body text arrives under the extra key "context".
        String remark   = intent.getStringExtra("context");
        String image01   = intent.getStringExtra("image");
        
        text01.setText(title);
        text02.setText(time_temp);
        
        // Loads the image URL from the "image" extra into image_01; the numbers 480 and 0 are
        // passed through to PublicLoadImage as given.
        PublicLoadImage pic = new PublicLoadImage(this,image,480,0);
        pic.execute(image01);
        
        PublicContent task=new PublicContent(text03);
        task.execute(remark);
        
	}	
    public void retreatclick(View view) {
    	finish();
    }
}
