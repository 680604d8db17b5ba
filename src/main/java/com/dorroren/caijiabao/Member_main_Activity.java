/*
 * Member hub. It shows the stored nickname and starts a "Rapeseed" request for the current member,
 * handing text03 to the task. Each of the other handlers opens one member screen (profile,
 * security, ad page, legalize page or data list) and leaves this screen on the back stack.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Member_main_Activity extends Activity {
    TextView text01;//昵称
    TextView text03;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_main);
		 text01=(TextView)findViewById(R.id.text_01);
		text03=(TextView)findViewById(R.id.text_03);
		text01.setText(PublicData.Nick);
		// This request runs only in onCreate, so coming back from the child screens does not
		// refresh text03.
		PublicAsyncJson json=new PublicAsyncJson(this,text03, "UTF-8",17, 2,0); json.execute(WorkDomin.Member("Rapeseed", PublicData.MemberID,null));

	}


	public void retreatclick(View view) {finish();}
	
	public void click_memberinfo(View view) {
		Intent intent = new Intent(this,
				Member_info_Activity.class);
		startActivity(intent);
	}
    public void click_security(View view) {
	Intent intent = new Intent(this,
			Member_security_Activity.class);
	startActivity(intent);
    }
    public void click_ad(View view) {
	Intent intent = new Intent(this,
			Member_ad_Activity.class);
	startActivity(intent);
    }
    public void click_legalize(View view) {
	Intent intent = new Intent(this,
		Member_legalize_Activity.class);
	startActivity(intent);
    }
    public void click_datalist(View view) {
    Intent intent = new Intent(this,Member_DataList_Activity.class);
    startActivity(intent);
    }

}
