/*
 * Lets the user choose between camera and photo album by starting Public_Camera_Activity with a
 * "Camera" extra of 0 or 1. It forwards the file name and request code it was launched with.
 * Whatever result that screen returns is passed straight back to this screen's own caller before
 * it closes.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorroren.domin.PublicData;

/*********************************************
 * 主要功能      转入拍照模块界面
 *********************************************/
public class Fresh_Select_Activity extends Activity {
    private String name;
    private Integer Callback;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_select);

        name = getIntent().getStringExtra("name");
        // Request code used when starting the camera screen; defaults to 2 when the caller sets
        // none.
        Callback = getIntent().getIntExtra("Callback", 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Relays the child's result code and data unchanged, so the original caller receives the
        // camera screen's result as if it came from here.
        setResult(resultCode, data);//像源界面传递数据
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {//物理返回键
        finish();
        super.onBackPressed();
    }

    public void click_select(View view) {
        switch (view.getId()) {
            case R.id.button_01:
                // Resets the shared camera flag before starting capture; button_02 resets the
                // album flag in the same way.
                PublicData.CameraStatus = 0;
                Intent intent = new Intent(this, Public_Camera_Activity.class);
                intent.putExtra("Camera", 0);
                intent.putExtra("Callback", Callback);
                intent.putExtra("name", name);
                startActivityForResult(intent, Callback);
                break;
            case R.id.button_02:
                PublicData.PhotoStatus = 0;
                Intent intent1 = new Intent(this, Public_Camera_Activity.class);
                intent1.putExtra("Camera", 1);
                intent1.putExtra("Callback", Callback);
                intent1.putExtra("name", name);
                startActivityForResult(intent1, Callback);
                break;
            case R.id.button_03:

                // Cancel clears both flags before closing, so neither mode keeps an earlier
                // status.
                PublicData.CameraStatus = 0;
                PublicData.PhotoStatus = 0;
                finish();
                break;
            default:
                break;
        }
    }
}
