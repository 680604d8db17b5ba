/*
 * Collects a medical insurance card number and an ID number and checks them. It then saves both to
 * the HealthCare preferences and opens Service_HealthCare_View_Activity with the pair. onCreate
 * refills the fields with the last saved pair, so a repeated lookup needs no retyping.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class Service_HealthCare_Activity extends Activity {

	EditText edit01; // 医保卡输入框
	EditText edit02; // 身份证输入框

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_healthcare);
		edit01 = (EditText) findViewById(R.id.edit_01);
		edit02 = (EditText) findViewById(R.id.edit_02);

		// 读取上次查询输入数据
		SharedPreferences sp = getSharedPreferences("HealthCare", MODE_PRIVATE);
		// Before the first search nothing is stored, so null comes back and the field shows empty.
		edit01.setText(sp.getString("s1", null));
		edit02.setText(sp.getString("s2", null));
	}

	// 返回
	public void click_retreat(View view) {
		finish();
	}
	
	public void onBackPressed() {		
		super.onBackPressed();
	}

	// 查询
	public void click_search(View view) {
		String s1 = edit01.getText().toString().trim();
		String s2 = edit02.getText().toString().trim();

		if ("".equals(s1)) {
			Toast.makeText(Service_HealthCare_Activity.this, "请输入医保卡号", Toast.LENGTH_SHORT).show();
			return;
		}
		// The checks run on trimmed input. The ID needs at least 14 characters, so a 13-character
		// entry is rejected; there is no upper bound or format check.
		if ("".equals(s2) || s2.length() < 14) {
			Toast.makeText(Service_HealthCare_Activity.this, "请输入身份证号码", Toast.LENGTH_SHORT).show();
			return;
		}

		// 保存本次查询内容
		SharedPreferences sp = getSharedPreferences("HealthCare", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("s1", s1);
		editor.putString("s2", s2);
		// commit writes synchronously, so the pair is stored before the result screen opens.
		editor.commit();

		// 显示查询结果窗口
		Intent intent = new Intent(this, Service_HealthCare_View_Activity.class);
		intent.putExtra("s1", s1);
		intent.putExtra("s2", s2);
		startActivity(intent);
	}
}
