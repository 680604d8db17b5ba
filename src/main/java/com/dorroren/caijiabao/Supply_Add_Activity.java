/*
 * Form for posting a supply or demand listing. The category spinner is filled from
 * WorkDomin.Supply for the current city. A picture is chosen through Public_Select_Image_Activity,
 * which returns a file name inside the "Fresh" cache folder. click_select marks one direction
 * option and records it in Trade. click_release URL-encodes and validates the fields, then uploads
 * the picture together with a form string through PublicAsyncUpload.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.Service.PublicAsyncUpload;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Supply_Add_Activity extends Activity {
	
	//控件缓存
	private EditText edit01,edit02,edit03,edit04;
	private ImageView image;
	private LinearLayout layout_02_01;
	private Spinner spinner01;
    //默认是2
	private int Trade = 2;
	/**
	 * File name of the chosen picture. It stays null until a result with a name arrives, and
	 * click_release refuses to post while it is null.
	 */
	private String name;
	//参数字段
    private String  title,content,realname,tel;
    
    private Bitmap bitmap;
	/**
	 * Static, so the value survives across instances of this form for the life of the process. 0
	 * means no category chosen and blocks release.
	 */
	public static Integer DishesID = 0;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_supply_add);
		//查找控件
        edit01 = (EditText)findViewById(R.id.edit_01);
        edit02 = (EditText)findViewById(R.id.edit_02);
        edit03 = (EditText)findViewById(R.id.edit_03);
        edit04 = (EditText)findViewById(R.id.edit_04);
        image  = (ImageView)findViewById(R.id.image);
        spinner01  = (Spinner)findViewById(R.id.spinner_01);
        layout_02_01= (LinearLayout)findViewById(R.id.layout_02_01);
    
        PublicAsyncJson json1 = new PublicAsyncJson(this,spinner01,"UTF-8",25,2,1);
        json1.execute(WorkDomin.Supply(0, PublicData.CityID, 0, 0, 0));

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// bitmap is cleared on every result. name is overwritten only when a result carries one,
		// so a cancelled pick keeps the previously chosen file for upload.
		bitmap = null;
		if (resultCode == RESULT_OK){
			name=(data.getStringExtra("name"));
			// 判断name是否有值
			if (name != null) {
				// This is the same folder the upload reads from, so the preview and the uploaded
				// file are one file.
				File file = new File(TaskAsync.setCacheFolder("Fresh"),name);                	
				bitmap = BitmapFactory.decodeFile(file.toString());
				image.setImageBitmap(bitmap); 
			}
		}        	         		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	public void click_camera(View view) {
		Intent intent = new Intent(this, Public_Select_Image_Activity.class);
		// Passes a file name from WorkDomin.CachePicture and Callback 1. Request code 1 is not
		// checked in onActivityResult.
		intent.putExtra("name", WorkDomin.CachePicture());
		intent.putExtra("Callback", 1);
		startActivityForResult(intent, 1);
	}
  
	public void click_retreat(View view) {
		this.finish();
	}
	
    /**
     * 点击Layout事件
     */
	public void click_select(View v) {
		// Goes through every child except the last. The tapped option gets select02, all others
		// get select03, and Trade becomes the tapped option's index.
		for (Integer i = 0; i < layout_02_01.getChildCount()-1; i++) {
			TextView tv = (TextView) layout_02_01.getChildAt(i);
			if (tv.getId() == v.getId()) {
				Drawable drawable = getResources().getDrawable(R.drawable.select02);
				// setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are
				// set to its minimum size first.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				tv.setCompoundDrawables(drawable, null, null, null);
				Trade = i;
			} else {
				Drawable drawable = getResources().getDrawable(R.drawable.select03);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				tv.setCompoundDrawables(drawable, null, null, null);
			}
		}
		
	}

	
	public void click_release(View view) throws UnsupportedEncodingException {
		//编码
		title   = URLEncoder.encode(edit01.getText().toString().trim(),"UTF-8");
		content = URLEncoder.encode(edit02.getText().toString().trim(),"UTF-8");
		realname= URLEncoder.encode(edit03.getText().toString().trim(),"UTF-8");
		tel 	= URLEncoder.encode(edit04.getText().toString().trim(),"UTF-8");
		
    	// Only the first failing condition is shown, in order: text fields, then direction,
    	// category and picture.
    	if ("".equals(title)) { showToast("请输入信息标题"); 
    	} else if ("".equals(content)) { showToast("请输入信息内容"); 
    	} else if ("".equals(realname)) { showToast("请输入联系人姓名"); 
    	} else if ("".equals(tel)) { showToast("请输入联系电话");
    	} else if (Trade == 2) { showToast("请选择供求方向");
    	} else if (DishesID == 0) { showToast("请选择供求类别");
    	} else if (name == null) { showToast("请选择上传一张图片吧！");
    	} else { 

    	// The values are already URL-encoded. ProvinceID is fixed at 6, and the city comes from
    	// PublicData.CityID.
    	String pathvalues="TradeName="+title+"&TradeContent="+content+"&RealName="+realname+
        		"&TelePhone="+tel+"&Trade="+Trade+"&DishesID="+DishesID+
        		"&ProvinceID=6&CityID="+PublicData.CityID+
        		"&TradeImg=";
	    // The folder path, with a trailing slash, and the file name are passed separately; the 2
	    // is passed through to PublicAsyncUpload as given.
	    PublicAsyncUpload load = new PublicAsyncUpload(this,"",TaskAsync.setCacheFolder("Fresh").toString()+"/",name,pathvalues,2);
	    load.execute();
    	}
	}
    /**
     *Toast提示消息 
     */
    private void showToast(String message) {
        Toast.makeText(Supply_Add_Activity.this, message, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onBackPressed() {
    	this.finish();
    	super.onBackPressed();
    	
    }

}
