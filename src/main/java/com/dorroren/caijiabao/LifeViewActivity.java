/*
 * Detail screen for one service provider. Title, phone and call count come from the launching
 * intent. The picture is downloaded on Wi-Fi, or on tap otherwise. The remaining text fields are
 * filled by one service request for the item's ID.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.Service.PublicLoadImage;

/*********************************************
 * 主要功能      专项服务内容显示界面
 *********************************************/
public class LifeViewActivity extends Activity {

    private ImageView image;
    private TextView text01,text02,text03,text04, text05,text06,text07;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_view);

        image= (ImageView) findViewById(R.id.image);

        text01= (TextView) findViewById(R.id.text01);
        text02= (TextView) findViewById(R.id.text02);
        text03= (TextView) findViewById(R.id.text03);
        text04= (TextView) findViewById(R.id.text04);
        text05= (TextView) findViewById(R.id.text05);
        text06= (TextView) findViewById(R.id.text06);
        text07= (TextView) findViewById(R.id.text07);

        Intent intent = getIntent();
        // A missing "ID" extra becomes 0, giving PublicID=0 in the request.
        Integer ID = intent.getIntExtra("ID", 0);

        String Titlename = intent.getStringExtra("Titlename");
        String TelePhone = intent.getStringExtra("TelePhone");
        String Feature = intent.getStringExtra("Feature");
        final String Picture = intent.getStringExtra("Picture");



        // On Wi-Fi the image loads immediately; otherwise each tap on the image starts a new load.
        // A null picture URL means nothing loads on either path.
        Boolean mlink = TaskAsync.isWifiEnable(this);
        if (mlink) {
            if (Picture != null) {
                PublicLoadImage loadimage = new PublicLoadImage(this, image, 100, 100);
                loadimage.execute(Picture);
            }
        } else {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Picture != null) {
                        PublicLoadImage loadimage = new PublicLoadImage(LifeViewActivity.this, image, 100, 100);
                        loadimage.execute(Picture);
                    }
                }
            });
        }

        text01.setText(Titlename);
        // String concatenation turns a missing extra into the text "null". For example, with no
        // TelePhone this shows the label followed by "null".
        text03.setText("电话："+TelePhone);
        text04.setText(Feature + "人拨打过");

        String url = "http://www.vegshop.example/Apk/PublicService.asp?Ty=Xqsh&Tys=2&PublicID="+ID;

        // text02, text05, text06 and text07 receive the reply; the three remaining slots are
        // passed as null.
        PublicAsyncTask Mytask =new PublicAsyncTask(this, text02,text05,text06,text07,null,null,null,21);
        Mytask.execute(url);
    }

    public void retreatclick(View view){
        finish();
    }


}
