/*
 * Tea-leisure listing screen. On start it fills two spinners from the same service: categories
 * with Tys 0, and districts of the current city with Tys 1. Refreshlistview then requests Tys 2
 * with the city, sort and district values held in PublicData, and fills the list, passing the
 * progress bar to the task. The chosen sort and district must already be stored in PublicData
 * before it runs.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;

/*********************************************
 * 主要功能      休闲雅集显示页的主界面
 *********************************************/
@SuppressWarnings("deprecation")
public class Drink_main_Activity extends Activity {
    private Spinner spin_01, spin_02;
    private ListView listview;
    private ProgressBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drink_main);

        String SortUrl = "http://www.vegshop.example/Apk/PublicService.asp?Ty=Cyms&Tys=" + 0;
        // Only the district request is scoped by city; the category request carries no CityID.
        String DistUrl = "http://www.vegshop.example/Apk/PublicService.asp?Ty=Cyms&Tys=" + 1 + "&CityID=" + PublicData.CityID;

        spin_01 = (Spinner) findViewById(R.id.spin_01);
        spin_02 = (Spinner) findViewById(R.id.spin_02);
        bar = (ProgressBar) findViewById(R.id.bar);
        listview = (ListView) findViewById(R.id.listview);

        PublicAsyncTask Mytask1 = new PublicAsyncTask(this, spin_01, R.layout.public_textivew, 4);
        Mytask1.execute(SortUrl);
        PublicAsyncTask Mytask2 = new PublicAsyncTask(this, spin_02, R.layout.public_textivew, 5);
        Mytask2.execute(DistUrl);
    }


    public void retreatclick(View view) {
        finish();
    }

    /**
     * Reads PublicData.sortid and distid at call time, so each call reflects whatever selection
     * was last stored there.
     */
    public void Refreshlistview() {

        String ListUrl = "http://www.vegshop.example/Apk/PublicService.asp?Ty=Cyms&Tys=" + 2 + "&CityID=" + PublicData.CityID + "&PublicType=" + PublicData.sortid + "&PublicID=" + PublicData.distid;

        PublicAsyncTask listtask = new PublicAsyncTask(this, listview, bar, R.layout.item_drink_main, 9);
        listtask.execute(ListUrl);

    }

}
