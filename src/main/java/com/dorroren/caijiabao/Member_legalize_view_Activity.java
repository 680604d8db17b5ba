/*
 * Static page that only shows its layout and closes on retreatclick.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Member_legalize_view_Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_legalize_view);
	}

	public void retreatclick(View view) {finish();}

}
