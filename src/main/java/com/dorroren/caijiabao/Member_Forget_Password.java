/*
 * Password-reset form: it trims the address typed into edit_01 and, if that is not empty, sends a
 * "Forget" request with member ID 0 and that address.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.work.WorkDomin;

public class Member_Forget_Password extends Activity {
	private EditText edit01;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_forget_password);
		 edit01 = (EditText) findViewById(R.id.edit_01);
	}

	public void click_retreat(View view) {finish();}

	public void click_forget(View view) {
		String email = edit01.getText().toString().trim();
		// Input that is only spaces trims to an empty string, so it gets the toast and no request
		// is sent.
		if (email == null || "".equals(email)) {
			Toast.makeText(this, "请输入电子邮件地址", Toast.LENGTH_LONG).show();
		} else {
			PublicAsyncJson json = new PublicAsyncJson(this, "UTF-8", 16, 1,
					0);
			json.execute(WorkDomin.Member("Forget", 0, email));
		}

	}
}
