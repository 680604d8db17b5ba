/*
 * Community picker. onCreate fills a list with entries for PublicData.CityID from the "Xqsh"
 * service, passing null where a progress bar would go. The return button finishes without setting
 * a result, so the caller receives no data.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

/*********************************************
 * 主要功能      专项服务选择界面控制
 *********************************************/
public class LifeSelectActivity extends Activity {
    ListView list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_select);
        list=(ListView) findViewById(R.id.list01);

        PublicAsyncTask Mytask = new PublicAsyncTask(this,list,null,R.layout.life_select_community,20);
        Mytask.execute(WorkDomin.Communication("Xqsh",1,PublicData.CityID,0,0,0));
    }

    public void retreatclick(View view){
        finish();
    }
}
