/*
 * Shows a fixed member ad layout with no data loading, and closes on retreatclick.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Member_ad_Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_ad);
	}
	public void retreatclick(View view) {finish();}

	
}
