/*
 * Collects a payment account number (entered twice) and an amount for the payment type given by
 * the mType extra, checks them, and passes them on to Service_Payment_view_Activity. onCreate
 * starts a PublicAsyncJson request tied to spinner01 and sets the field hints for the current
 * mType. click_submit reads the static CityID and CityName fields, which this class never assigns.
 * Some other code must set them before submit can get past the city checks.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorroren.Service.PublicAsyncJson;

public class Service_Payment_info_Activity extends Activity {
	
	EditText edit01,edit02,edit03;
	Spinner spinner01;
	Intent intent;
	int mType;
	
	// 修饰符（private、public...） + static + 类型 + 变量名 = 值
	public static int CityID=0;
	public static String CityName=null;
	
	String e1,e2,e3;
	
	PublicAsyncJson json = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_payment_info);
		
		edit01 = (EditText) findViewById(R.id.edit_01);
		edit02 = (EditText) findViewById(R.id.edit_02);
		edit03 = (EditText) findViewById(R.id.edit_03);
		
		mType=getIntent().getIntExtra("mType", 0);
		
		spinner01=(Spinner) findViewById(R.id.spinner_01);
		
		// The request is handed spinner01 and started before the mType switch, so it is already
		// running even when mType 0 closes the activity below.
		json = new PublicAsyncJson(this,spinner01,"UTF-8",31, 2,1);
		
		json.execute("http://www.pay-portal.example/Apk/Public.asp?mType=1&str=6");
		
		// mType 0 is also the getIntExtra default, so a missing extra shows a toast and closes the
		// activity. Types 1 and 2 get mobile and landline hints, and types 3 to 6 share the
		// customer-number hints. Any other value keeps the hints from the layout.
		switch (mType) {
		case 0:
			Toast.makeText(this,"请选择交费类型", Toast.LENGTH_LONG).show();
			finish();
			break;
		case 1:
			edit01.setHint("手机号码");
			edit02.setHint("重复手机号码");
			edit03.setHint("充值金额");
			break;
		case 2:
			edit01.setHint("固话号码，无需区号");
			edit02.setHint("重复固话号码，无需区号");
			edit03.setHint("充值金额");
			break;
		case 3:
			edit01.setHint("客户号码");
			edit02.setHint("重复客户号码");
			edit03.setHint("充值金额");
			break;
		case 4:
			edit01.setHint("客户号码");
			edit02.setHint("重复客户号码");
			edit03.setHint("充值金额");
			break;
		case 5:
			edit01.setHint("客户号码");
			edit02.setHint("重复客户号码");
			edit03.setHint("充值金额");
			break;
		case 6:
			edit01.setHint("客户号码");
			edit02.setHint("重复客户号码");
			edit03.setHint("充值金额");
			break;
		}
	}
	
	public void click_retreat(View v){finish();}
	
	public void click_submit(View v){
		e1=edit01.getText().toString().trim();
		e2=edit02.getText().toString().trim();
		e3=edit03.getText().toString().trim();
		// Checks run in order: an empty field, then mismatched numbers, then a missing city ID,
		// then a missing city name. The first failure shows a toast and stays on the form. For
		// example, e1 "1380" and e2 "1381" are both non-empty, so the user gets the mismatch
		// toast.
		if("".equals(e1) || "".equals(e2) || "".equals(e3)){
			Toast.makeText(this,"请按要求填写缴费信息", Toast.LENGTH_LONG).show();
		}else if(!e1.equals(e2)){
			Toast.makeText(this,"两次输入号码不同，请重新输入!", Toast.LENGTH_SHORT).show();
		}else if(CityID==0){
			Toast.makeText(this,"请选择激费城市!", Toast.LENGTH_SHORT).show();
		}else if(CityName==null){
			Toast.makeText(this,"请选择缴费城市", Toast.LENGTH_LONG).show();
		}else {
			// finish() after startActivity takes this form off the back stack, so Back from the
			// confirmation screen skips it.
			intent = new Intent(this,Service_Payment_view_Activity.class);
			intent.putExtra("mType", mType);
			intent.putExtra("CityID",CityID);
			intent.putExtra("CityName", CityName);
			intent.putExtra("e1", e1);//缴费号码
			intent.putExtra("e2", e2);//重复缴费号码
			intent.putExtra("e3", e3);//充值金额
			startActivity(intent);
			finish();
		}
	}

}
