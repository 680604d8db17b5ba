/*
 * Special-offers screen for the vegetable kiosk. onCreate starts one task that fills a grid from a
 * "Ttcj" service request for PublicData.CityID, passing the progress bar along. The two other
 * handlers open the shop list or the about screen and then finish this one, so pressing back there
 * skips this screen.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

@SuppressWarnings("deprecation")
public class Kiosk_Special extends Activity{
   TextView  vegKiosk_t4,vegKiosk_t5,vegKiosk_tv1,vegkiosk_sort2;
    ProgressBar kiosk_bar_01;
    GridView vegkiosk_gview_01;
   
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.kiosk__special);
	        kiosk_bar_01 = (ProgressBar) findViewById(R.id.kiosk_bar_01);
	        vegkiosk_gview_01 = (GridView) findViewById(R.id.vegkiosk_gview_01);
	        
	        PublicAsyncTask VegimglistTask = new PublicAsyncTask(Kiosk_Special.this, vegkiosk_gview_01,kiosk_bar_01, R.layout.vegkiosk_item1, 15);
            VegimglistTask.execute(WorkDomin.Communication("Ttcj", 6,  PublicData.CityID, 3, 75, 0));
	    }
	
	    public void retreatclick(View view) {
	        finish();
	    }

	    public void vegkiosk_shoplist(View view) {
	        Intent intent = new Intent(this, Vegkiosk_shoplist.class);
	        startActivity(intent);
	        finish();
	    }


	    /**
	     * 跳转到关于优选阿姨界面
	     *
	     * @param view
	     */
	    public void click_about(View view) {
	        Intent intent = new Intent(this, Vegkoisk_About_Activity.class);
	        startActivity(intent);
	        finish();
	    }
}
