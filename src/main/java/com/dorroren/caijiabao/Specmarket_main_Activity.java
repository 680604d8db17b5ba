/*
 * Market list screen. onCreate requests the category list (Tys=0) for PublicData.CityID into the
 * spinner, with the progress bar passed along. RefreshListview requests the item list (Tys=1) for
 * the same city and PublicData.sortid into the list view. Both requests go through PublicAsyncTask
 * with different layouts and mode numbers.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;

public class Specmarket_main_Activity extends Activity {

	private ListView listview;
	private ProgressBar bar; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_specmarket_main);
		
        // The city is read once, when the screen is created.
        String Url = "http://www.market-app.example/Apk/PublicService.asp?Ty=Zysc&Tys=0&CityID="+PublicData.CityID ;
        
        //查找控件
        listview = (ListView) findViewById(R.id.listview);
        Spinner spinner = (Spinner) findViewById(R.id.spinner_01);
        
        bar = (ProgressBar) findViewById(R.id.bar);
        
        PublicAsyncTask Mytask= new PublicAsyncTask(this,spinner,R.layout.public_textivew,bar,22);
		Mytask.execute(Url);
		
		// Both callbacks are empty, so selecting a category runs nothing in this class.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		
		});        

	}
	
	public void retreatclick(View view) {
    	finish();
    }
	
	/**
	 * Rebuilds the URL from PublicData.CityID and PublicData.sortid each time it is called, so
	 * sortid must hold the wanted category first. It reuses the same progress bar as the category
	 * request.
	 */
	public void RefreshListview() {
		String listUrl = "http://www.market-app.example/Apk/PublicService.asp?Ty=Zysc&Tys=1&CityID="+PublicData.CityID+"&PublicType="+PublicData.sortid;
		
		PublicAsyncTask listtask = new PublicAsyncTask(this,listview,bar,R.layout.item_specmarket_main,7);
		listtask.execute(listUrl);
		
	}
}
