/*
 * Static page with a back handler and one that opens Member_legalize_view_Activity. Because this
 * screen is not finished first, pressing back returns to it.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Member_legalize_Activity extends Activity {
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_legalize);
	}

	public void retreatclick(View view) {finish();}

    public void click_legalize(View view){
    	Intent intent=new Intent(this,Member_legalize_view_Activity.class);
    	startActivity(intent);
    }
}
