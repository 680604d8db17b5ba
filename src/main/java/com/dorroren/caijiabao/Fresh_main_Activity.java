/*
 * Paged feed of on-site posts. RefreshList requests the next page and hands it to a JSON task that
 * fills three column layouts inside a scroll view. The first page loads in onCreate; later pages
 * load after a touch is released and the scroll offset has stopped changing. Page and DataNumber
 * are static counters shared across instances, and each exit path here resets them to 0. The views
 * and activity are also held statically so that the static RefreshList can reach them.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

/*********************************************
 * 主要功能      现场信息帖子界面
 *********************************************/
public class Fresh_main_Activity extends Activity {
    /**
     * Each onCreate overwrites these with the newest screen's views, and RefreshList always uses
     * the latest ones.
     */
    private static LinearLayout layout, layout01, layout02, layout03;
    private static ScrollView My_Scrollview;
    private static ProgressBar bar;
    private static PublicAsyncJson json;
    private static Activity activity;
    /**
     * Both start at 0, which makes RefreshList take its first-page branch.
     */
    public static int DataNumber = 0;
    public static int Page = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_main);

        activity = this;

        bar = (ProgressBar) findViewById(R.id.bar);

        My_Scrollview = (ScrollView) findViewById(R.id.My_Scrollview);

        layout = (LinearLayout) findViewById(R.id.layout);
        layout01 = (LinearLayout) findViewById(R.id.layout_02_01);
        layout02 = (LinearLayout) findViewById(R.id.layout_02_02);
        layout03 = (LinearLayout) findViewById(R.id.layout_02_03);


        RefreshList();


        My_Scrollview.setOnTouchListener(new View.OnTouchListener() {
            // Last scroll offset seen by the polling handler; it is compared with the current
            // offset to tell when scrolling has stopped.
            private int lastY = 0;
            private int touchEventId = -1;
            Handler handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    // Polls the scroll offset. If it has not moved since the last check, the next
                    // page is requested; otherwise it checks again 1 ms later and records the new
                    // offset. Example: reads of 400, 520, 520 give two re-checks and then a load.
                    if (msg.what == touchEventId) {
                        if (lastY == scroller.getScrollY()) {
                            //手指放开了，而且滚动也停止了
                            RefreshList();
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 1);
                            lastY = scroller.getScrollY();
                        }
                    }
                }

            };

            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only finger release starts polling. Returning false lets the ScrollView
                    // still handle the touch and scroll normally.
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                }
                return false;
            }
        });

    }

    /**
     * Page 0 always loads page 1. Later pages load only while Page is below DataNumber, the total
     * number of pages. With DataNumber 3, Page 2 loads page 3, and Page 3 loads nothing.
     */
    public static void RefreshList() {
        if (Page == 0) {
            json = new PublicAsyncJson(activity, bar, layout, layout01, layout02, layout03, "UTF-8", 20, 1);
            json.execute(WorkDomin.FreshUrl(Page + 1));
        } else {
            if (Page < DataNumber) {
                json = new PublicAsyncJson(activity, bar, layout, layout01, layout02, layout03, "UTF-8", 20, 1);
                json.execute(WorkDomin.FreshUrl(Page + 1));
            }
        }
    }

    public void retreatclick(View view) {
        // Resets the shared counters before leaving, so the next visit starts again from page 1.
        Page = 0;
        DataNumber = 0;
        finish();
    }

    public void click_camrea(View view) {
        WorkDomin.CheckMember(this);
        // Zero means no member is signed in: the login screen opens, and this screen closes with
        // its paging counters reset.
        if (PublicData.MemberID == 0) {
            Intent intent = new Intent(this, Member_Login_Activity.class);
            startActivity(intent);
            Page = 0;
            DataNumber = 0;
            finish();
        } else {
            Intent intent = new Intent(this, Public_Select_Image_Activity.class);
            intent.putExtra("name", WorkDomin.CachePicture());
            intent.putExtra("Callback", 2);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {//物理返回键
        Page = 0;
        DataNumber = 0;
        finish();
        super.onBackPressed();
    }

}
