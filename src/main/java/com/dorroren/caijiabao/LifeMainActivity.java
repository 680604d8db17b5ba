/*
 * Special-services screen. It takes a community ID and title from the launching intent or, when
 * none was passed, from the "life" preferences, then lists services for that community. Tapping a
 * side tab highlights it and reloads the list for its category. Picking another community restarts
 * the screen with the new ID and name.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncTask;

/*********************************************
 * 主要功能      专项服务界面Activity控制器方法
 *********************************************/
@SuppressWarnings("deprecation")
public class LifeMainActivity extends Activity {
    private ListView listview;
    private ProgressBar bar;
    private LinearLayout layout;
    private TextView topname;
    private Integer ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_main);
        Intent intent = getIntent();
        bar = (ProgressBar) findViewById(R.id.bar);
        listview = (ListView) findViewById(R.id.listView);
        layout = (LinearLayout) findViewById(R.id.layout_02);
        topname = (TextView) findViewById(R.id.topname);


        // Only a non-null "name" extra counts as an explicit choice. Otherwise the stored values
        // are used, falling back to ID 10 and a fixed default title when nothing is stored.
        if (intent.getStringExtra("name") != null) {
            topname.setText(intent.getStringExtra("name"));
            ID = intent.getIntExtra("ID", 10);
        } else {
            SharedPreferences sp = getSharedPreferences("life",
                    Activity.MODE_PRIVATE);
            ID = sp.getInt("ID", 10);
            String Titlename = sp.getString("Titlename", "新都四季城");
            topname.setText(Titlename);
        }

        ContentList(1, ID);
    }

    /**
     * Walks every child of layout, so each child must be a TextView or the cast fails. The tapped
     * tab turns green with the selected background and loads category index + 1; for example,
     * tapping the third child loads category 3. All other tabs get grey text and the unselected
     * background.
     */
    public void onClick(View v) {
        Integer k = 0;
        while (k < layout.getChildCount()) {
            TextView tv = (TextView) layout.getChildAt(k);
            if (tv.getId() == v.getId()) {
                tv.setTextColor(Color.rgb(0, 102, 0));
                tv.setBackgroundResource(R.drawable.left_01);
                ContentList(k + 1, ID);
            } else {
                tv.setTextColor(Color.rgb(102, 102, 102));
                tv.setBackgroundResource(R.drawable.left_02);
            }
            k = k + 1;
        }
    }

    private void ContentList(Integer id, Integer Pid) {
        // The city is always sent as 45. id selects the category and Pid is the screen's ID.
        String sortUrl = "http://www.vegshop.example/Apk/PublicService.asp?Ty=Xqsh&Tys=" + 0 + "&CityID=" + 45 + "&PublicType=" + id + "&PublicID=" + Pid;

        PublicAsyncTask sortTask = new PublicAsyncTask(this, listview, bar, R.layout.life_item, 8);
        sortTask.execute(sortUrl);

    }

    public void retreatclick(View view) {
        finish();
    }


    public void click_life(View view){
        Intent intent=new Intent(this,LifeSelectActivity.class);
        startActivityForResult(intent,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data, whatever its result code, restarts this screen with the
        // returned ID and name. Backing out of the picker without data leaves the screen as it is.
        if(data!=null){
            Intent intent = new Intent(this,LifeMainActivity.class);
            intent.putExtra("ID",data.getIntExtra("ID", 0));
            intent.putExtra("name",data.getStringExtra("name"));
            // Finishing before starting replaces this instance rather than stacking a second copy.
            finish();
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void clickjoin(View view){
        Intent intent= new Intent(this, JoinActivity.class);
        startActivity(intent);
    }

    public void click_coolie(View view){
        Intent intent = new Intent(this,Service_Coolie_Activity.class);
        startActivity(intent);
    }

}
