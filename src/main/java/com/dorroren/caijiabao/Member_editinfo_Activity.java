/*
 * Single-field editor for member details. The caller passes an "edit" code and the current
 * "value", and these choose the title, label, prefilled text and keyboard type. On submit, the
 * code and the trimmed new value go to the server in an "edit" request for the current member.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Member_editinfo_Activity extends Activity {
	private TextView  text01;
	private TextView text02;
	private EditText edit01;
	private Integer edit;
	private String value;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_editinfo);
		 text01 = (TextView) findViewById(R.id.text_01);
		 text02 = (TextView) findViewById(R.id.text_02);
		 edit01 = (EditText) findViewById(R.id.edit_01);
		Intent intent = getIntent();
	    // A missing "edit" extra defaults to 0, which the switch treats as a reason to close.
	    // Codes above 4 match no case and keep the layout's default texts.
	    edit=intent.getIntExtra("edit", 0);
	    value=intent.getStringExtra("value");
		switch(edit ){
		// finish() only schedules the close, so onCreate still returns normally after it.
		case 0:finish();break;
		// Codes match the callers in Member_info_Activity: 1 is QQ, 2 is address, 3 is mobile and
		// 4 is age.
		case 1: text01.setText("修改QQ号码"); text02.setText("QQ号码"); edit01.setText(value); edit01.setInputType(InputType.TYPE_CLASS_NUMBER);  break;
		case 2:text01.setText("修改联系地址"); text02.setText("新的地址"); edit01.setText(value); edit01.setInputType(InputType.TYPE_CLASS_TEXT);  break;
		case 3:text01.setText("修改联系方式");text02.setText("手机号码"); edit01.setText(value); edit01.setInputType(InputType.TYPE_CLASS_NUMBER);  break;
		case 4:text01.setText("修改年龄");  text02.setText("真要改吗？");edit01.setText(value);edit01.setInputType(InputType.TYPE_CLASS_NUMBER); break;
		}
	}


	public void retreatclick(View view) {finish();}
	
    public void click_submit(View view){
    	// On empty input, the toast shows the field's label from text02 as its message.
    	if("".equals(edit01.getText().toString().trim())){	    Toast.makeText(this,text02.getText().toString().trim(), Toast.LENGTH_LONG).show();
    	}else{
    		String newvalue = edit01.getText().toString().trim();
    		PublicAsyncJson json=new PublicAsyncJson(this,  "UTF-8", 19,1, 0); 
    		// The path is the code, a slash, then the new value. Uri.encode escapes the space, so
    		// code 3 with "138 000" becomes "3/138%20000".
    		json.execute(WorkDomin.Member("edit", PublicData.MemberID, edit+"/"+Uri.encode(newvalue)));
    	}
    }

}
