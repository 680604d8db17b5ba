/*
 * Login form. After checking that the user name and the password are both non-blank, it shows the
 * progress bar and sends a "Login" request. The request path carries the trimmed user name, a
 * slash, and an MD5 hash of the trimmed password. The bar is handed to the task along with this
 * activity. Two other handlers open the registration and password-reset screens without finishing
 * this one.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.utils.MD5;
import com.dorroren.work.WorkDomin;

public class Member_Login_Activity extends Activity {
	EditText text01;
	EditText text02;
	ProgressBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_login);
		text01 = (EditText) findViewById(R.id.etext_01);
		text02 = (EditText) findViewById(R.id.etext_02);
		bar = (ProgressBar) findViewById(R.id.bar);


	}

	public void click_login(View view) {
		// The user name is checked first, so if both fields are blank only the user-name toast
		// appears.
		if ("".equals(text01.getText().toString().trim())) {Toast.makeText(this, "请输入用户名", Toast.LENGTH_LONG).show();
		} else if ("".equals(text02.getText().toString().trim())) {Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
		} else {
		       bar.setVisibility(View.VISIBLE);
			   String password = text02.getText().toString().trim();
			   // Only the hash of the password goes into the URL, never its text. For example,
			   // user "ann" with password "pw" gives "ann/" followed by the MD5 of "pw".
			   String url=WorkDomin.Member("Login",0, text01.getText().toString().trim()+ "/" + MD5.getMD5(password));
			   PublicAsyncJson json = new PublicAsyncJson(this, bar, "UTF-8",3, 1,0); json.execute(url);
		}
	}
 
	public void retreatclick(View view) {finish();}
	
	public void click_reg(View view) {
		Intent intent = new Intent(this,
				Member_Reg_Activity.class);
		startActivity(intent);
	}

	public void click_password(View view) {
		Intent intent = new Intent(this,
				Member_Forget_Password.class);
		startActivity(intent);
	}
	 
}
