/*
 * Shows one image, loaded from the address in the "Picture" intent extra, at the stored display
 * width, and closes on click_retreat.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorroren.Service.PublicLoadImage;
import com.dorroren.domin.PublicData;

public class Main_Ads_Activity extends Activity {
	ImageView image;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_ads);
		image=(ImageView)findViewById(R.id.image_01);
		
		// If the "Picture" extra is absent, getStringExtra returns null and that null is what
		// execute receives.
		PublicLoadImage  img=new PublicLoadImage(this,image,PublicData.DispWidth,0);
		img.execute(getIntent().getStringExtra("Picture"));
	};
	public void click_retreat(View view){finish();}
}
