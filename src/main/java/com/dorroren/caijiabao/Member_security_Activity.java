/*
 * Shows the member security layout; the back handler finishes the screen, returning to whatever
 * started it.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Member_security_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_security);
	}

	public void retreatclick(View view) {
		//跳转到上级界面
		finish();
	}

}
