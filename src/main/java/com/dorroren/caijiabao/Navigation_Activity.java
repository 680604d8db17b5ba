/*
 * Account menu. A MemberID of 0 means nobody is logged in, and in that case the layout's own texts
 * and visibility stay. Any other value shows the nickname, hides the login and register entries,
 * and shows the member-center and logout entries. Logout clears the shared member fields and the
 * "userInfo" preferences, then restarts this screen so it is drawn again in the logged-out state.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorroren.domin.PublicData;

public class Navigation_Activity extends Activity {
	TextView textv01;//登录账号
	TextView textv02;//登录
	TextView textv03;//免费注册
	TextView textv04;//查看账户
	TextView textv05;//注销账户
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation);
		textv01=(TextView)findViewById(R.id.textv_01);
		textv02=(TextView)findViewById(R.id.textv_02);
		textv03=(TextView)findViewById(R.id.textv_03);
		textv04=(TextView)findViewById(R.id.textv_04);
		textv05=(TextView)findViewById(R.id.textv_05);
		// MemberID is the only login flag checked. Nick is shown as is and may be null if it was
		// never set.
		if(PublicData.MemberID!=0){
			textv01.setText(PublicData.Nick);
			textv02.setVisibility(View.GONE);
			textv03.setVisibility(View.GONE);
			textv04.setText("会员中心");
			textv05.setText("注销");
			textv04.setVisibility(View.VISIBLE);
			textv05.setVisibility(View.VISIBLE);
		}
		
	}


	public void retreatclick(View view) {finish();}
	
    public void click_reg(View view){Intent intent=new Intent(this,Member_Reg_Activity.class);startActivity(intent);}
    public void click_member(View view){Intent intent=new Intent(this,Member_main_Activity.class);startActivity(intent);}
    public void click_logout(View view){
    	PublicData.MemberID=0;
    	PublicData.UserName=null;
    	PublicData.Nick=null;
    	PublicData.MemberGroup=null;
    	SharedPreferences sp=getSharedPreferences("userInfo",Context.MODE_PRIVATE);
		// commit() writes synchronously, so the cleared preferences are saved before the new
		// screen starts.
		sp.edit().clear().commit();
    	// The old instance finishes and a new one is started. Its onCreate reads MemberID 0 and
    	// keeps the logged-out layout.
    	finish();
		Intent intent=new Intent(this,Navigation_Activity.class); 
		startActivity(intent);
    }
    public void click_login(View view){
    	Intent intent=new Intent(this,Member_Login_Activity.class);
    	startActivity(intent);
    	// This menu is finished after the login screen starts, so pressing back from login does
    	// not return to this instance.
    	finish();
    	}

}
