/*
 * Offers a choice between taking a photo and picking one from the gallery, forwards that choice to
 * Public_Camera_Activity, and relays its result to this screen's own caller. The Callback extra is
 * passed on unchanged and also serves as the request code. The matching PublicData status flag is
 * cleared before each launch so that the camera screen does not skip its request.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dorroren.domin.PublicData;

public class Public_Select_Image_Activity extends Activity {

	private Integer Callback; // 回调ID值
	private String name; // 调用部份的名称

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_select_image);

		Callback = getIntent().getIntExtra("Callback", 0);
		name = getIntent().getStringExtra("name");

		// 0 is the default when no Callback extra was sent, and Public_Camera_Activity neither
		// returns nor previews for that value.
		if (Callback == 0) {
			Toast.makeText(this, "参数错误，请重试", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	public void click_select(View view) {
		switch (view.getId()) {
		case R.id.button_01:
			PublicData.CameraStatus = 0;
			Intent intent = new Intent(this, Public_Camera_Activity.class);
			intent.putExtra("Camera", 0);
			intent.putExtra("Callback", Callback);
			intent.putExtra("name", name);
			startActivityForResult(intent, Callback);
			break;
		case R.id.button_02:
			PublicData.PhotoStatus = 0;
			Intent intent1 = new Intent(this, Public_Camera_Activity.class);
			intent1.putExtra("Camera", 1);
			intent1.putExtra("Callback", Callback);
			intent1.putExtra("name", name);
			startActivityForResult(intent1, Callback);
			break;
		case R.id.button_03:
			PublicData.CameraStatus = 0;
			PublicData.PhotoStatus = 0;
			finish();
			break;
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Whatever comes back, including a cancel with null data, is passed up unchanged.
		setResult(resultCode, data);
		finish();
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

}
