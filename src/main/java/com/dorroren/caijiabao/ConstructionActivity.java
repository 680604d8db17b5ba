/*
 * Shows a placeholder screen with two buttons whose click handlers, wired by name from the layout,
 * both close it and return to the previous screen.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/*********************************************
 * 主要功能      建设中的控件界面
 *********************************************/
public class ConstructionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction);
    }

    public void retreatclick(View view) {
        finish();
    }

    public void closeclick(View view) {
        finish();
    }
}
