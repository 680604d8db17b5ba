/*
 * Registration form. It checks that the email, nickname and password are all non-blank, in that
 * order, then shows the progress bar and sends a "Reg" request. The path is built from the three
 * values, with the nickname URL-encoded and the password hashed with MD5. The progress bar and
 * this activity are passed to the task.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.utils.MD5;
import com.dorroren.work.WorkDomin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Member_Reg_Activity extends Activity {
	EditText etext01;
	EditText etext02;
	EditText etext03;
	ProgressBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_reg);
		etext01 = (EditText) findViewById(R.id.etext_01);
		etext02 = (EditText) findViewById(R.id.etext_02);
		etext03 = (EditText) findViewById(R.id.etext_03);
		bar = (ProgressBar) findViewById(R.id.bar);
	}

	/**
	 * The checked exception can only come from URLEncoder.encode. UTF-8 is a charset every Java
	 * platform must support, so in practice it is not thrown.
	 */
	public void click_reg(View view) throws UnsupportedEncodingException {
		// Only the first empty field gets a toast. A missing email hides a missing nickname or
		// password until the email is filled in.
		if ("".equals(etext01.getText().toString().trim())) {Toast.makeText(this, "请输入邮箱地址", Toast.LENGTH_LONG).show();
		} else if ("".equals(etext02.getText().toString().trim())) {Toast.makeText(this, "请输入昵称", Toast.LENGTH_LONG).show();
		} else if ("".equals(etext03.getText().toString().trim())) {Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
		} else {
		   bar.setVisibility(View.VISIBLE);
		   String password = etext03.getText().toString().trim();
		   // The nickname is encoded so that spaces and non-ASCII characters survive inside the
		   // path. URLEncoder turns a space into a plus sign, so "Tom Lee" becomes "Tom+Lee".
		   String Nick=URLEncoder.encode(etext02.getText().toString().trim(),"UTF-8");
		   String string = etext01.getText().toString().trim()+"/"
                                                    +Nick+"/"
                                                    +MD5.getMD5(password);
		   String url=WorkDomin.Member("Reg",0, string);
		   PublicAsyncJson json = new PublicAsyncJson(this, bar, "UTF-8",15, 1,0); json.execute(url);
		}
	} 

	public void retreatclick(View view) {finish();}

}
