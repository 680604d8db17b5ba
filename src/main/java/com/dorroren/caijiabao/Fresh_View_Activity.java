/*
 * Shows one on-site post picture full screen with its title, downloading it at display size into a
 * zoomable view. After a member check, a delete button appears only when the post's MemberID
 * equals PublicData.MemberID. That button sends a delete request for "fresh/<ID>". Closing or
 * pressing back cancels the pending image download first.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.Service.PublicLoadImage;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;
import com.dorroren.work.ZoomImageView;

/*********************************************
 * 主要功能      现场帖子图片显示
 *********************************************/
@SuppressWarnings("deprecation")
public class Fresh_View_Activity extends Activity {
    private ZoomImageView image;
    private PublicLoadImage loadimage;
    private TextView text01;
    private Button button02;
    /**
     * Held so the delete listener can pass this screen as its Activity.
     */
    private Activity main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_view);

        main = this;

        image = (ZoomImageView) findViewById(R.id.image);
        text01 = (TextView) findViewById(R.id.text_01);
        button02 = (Button) findViewById(R.id.button_02);


        text01.setText(getIntent().getStringExtra("TitleName"));

        String Picture = getIntent().getStringExtra("Picture");

        loadimage = new PublicLoadImage(this, image, PublicData.DispWidth, PublicData.DispHeight);
        loadimage.execute(Picture);

        WorkDomin.CheckMember(this);

        // A missing "MemberID" extra defaults to 0. That equals PublicData.MemberID when no member
        // is signed in, so in that case the button is shown too.
        if (getIntent().getIntExtra("MemberID", 0) == PublicData.MemberID) {
            button02.setVisibility(View.VISIBLE);
            button02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublicAsyncJson json = new PublicAsyncJson(main, "UTF-8", 28, 2, 0);
                    // Reads the post ID from the intent at click time; a missing "ID" extra gives
                    // "fresh/0".
                    json.execute(WorkDomin.Member("Del", PublicData.MemberID, "fresh/" + getIntent().getIntExtra("ID", 0)));
                }
            });
        }
    }

    public void click_close(View view) {
        // Cancelling before finishing keeps the download's result from being applied after the
        // screen closes, since a cancelled AsyncTask skips onPostExecute.
        loadimage.cancel(true);
        finish();
    }

    @Override
    public void onBackPressed() {//物理返回键
        loadimage.cancel(true);
        super.onBackPressed();
    }
}
