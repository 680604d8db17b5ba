/*
 * Collects an engine number and a plate number for a traffic-violation query. Two spinners are
 * filled asynchronously, and both text fields are restored from the "violate" preferences.
 * click_start validates the input, saves it back to those preferences and builds a GB2312-encoded
 * query URL. It then opens service_violate_view_Activity with that URL and the raw values. The URL
 * takes the plate type and plate region from PublicData.PlateSort and PublicData.PlateAddress, not
 * from the spinners, so those static values must be set before the button is tapped.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorroren.Service.PublicAsyncTask;
import com.dorroren.domin.PublicData;
import com.dorroren.work.Method;
import com.dorroren.work.WorkDomin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Service_violate_Activity extends Activity{

    EditText editText1,editText2;
    Spinner spinner1,spinner2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_violate);
		
	    //查找控件
	    editText1 = (EditText) findViewById(R.id.editText1);
	    editText2 = (EditText) findViewById(R.id.editText2);
	    spinner1 = (Spinner) findViewById(R.id.spinner1);
	    spinner2 = (Spinner) findViewById(R.id.spinner2);
	    
        // The two spinner tasks differ in their target spinner, in the trailing number passed to
        // PublicAsyncTask (11 or 12) and in the second Communication argument (0 or 1).
        PublicAsyncTask PlateSort = new PublicAsyncTask(this,spinner1,R.layout.public_textivew,11);
        PlateSort.execute(WorkDomin.Communication("Plate",0,0,0,0,0));
        
        PublicAsyncTask PlateAddress = new PublicAsyncTask(this,spinner2,R.layout.public_textivew,12);
        PlateAddress.execute(WorkDomin.Communication("Plate",1,0,0,0,0));
        
        // A transformation method changes only how the text is displayed. getText still returns
        // what was typed, and that is what gets saved and sent.
        editText1.setTransformationMethod(new Method());
        editText2.setTransformationMethod(new Method());
	    
	    //绑定记忆
	    SharedPreferences sp = getSharedPreferences("violate", Context.MODE_PRIVATE);
		// The default is null on first use, and TextView shows null as an empty field.
		editText1.setText(sp.getString("clsbdh", null));
		editText2.setText(sp.getString("hm", null));
	}

    public void retreatclick(View view) {
    	finish();
    }
    
    /**
     * Checks run in order, engine number first, so only the first missing field is reported. trim
     * makes input of only spaces count as empty.
     */
    public void click_start(View view) throws UnsupportedEncodingException {
    	if ("".equals(editText1.getText().toString().trim())) 
    		 showToast("请输入完整发动机号码");
    	else if("".equals(editText2.getText().toString().trim()))
    		 showToast("请输入车牌号码");
    	else {
    		SharedPreferences sp = getSharedPreferences("violate", Context.MODE_PRIVATE);
    		SharedPreferences.Editor editor = sp.edit();
    		editor.putString("clsbdh", editText1.getText().toString().trim());
    		editor.putString("hm", editText2.getText().toString().trim());
    		// commit writes synchronously, so the values are stored before the next screen starts.
    		editor.commit();
		    //跳转画面
			String pathUrl = "http://www.market-app.example/Apk/PlateService.asp?clsbdh="+URLEncoder.encode(editText1.getText().toString().trim(),"GB2312")+
        			         "&zl="+PublicData.PlateSort.trim()+"&hm="+URLEncoder.encode(PublicData.PlateAddress.trim(),"GB2312")+URLEncoder.encode(editText2.getText().toString().trim(),"GB2312");
			Intent intent=new Intent(this,service_violate_view_Activity.class);
			intent.putExtra("pathUrl", pathUrl);
			// This extra holds the same region-plus-number string as the URL, but unencoded.
			intent.putExtra("hm", PublicData.PlateAddress.trim()+editText2.getText().toString().trim());
			intent.putExtra("clsbdh", editText1.getText().toString().trim());
			startActivity(intent);
    		}
    	}
    
    private void showToast(String result) {
    	Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
	}
}
