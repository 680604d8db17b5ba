/*
 * Takes a photo with the system camera or lets the user pick an image through a content chooser,
 * hands it to PublicEditPicture to be written to a file in the cache folder, then either returns
 * the file name to the caller or opens Fresh_photo_Activity. onCreate reads the Camera, Callback
 * and name extras, builds the target file and starts the external request; onActivityResult
 * processes the image and routes on Callback. The shared PublicData.CameraStatus and PhotoStatus
 * flags go to 1 before a request starts and back to 0 only on a successful result, so callers
 * clear them before launching this screen again.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicEditPicture;
import com.dorroren.Service.PublicLoadImage;
import com.dorroren.domin.PublicData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class Public_Camera_Activity extends Activity {

	private File file; // 调用部份的拍照图片路径
	private File path = TaskAsync.setCacheFolder("Fresh");// 拍照图片存放目录
	private int Callback; // 回调值
	private String name; // 拍照图片名称
	private int Camera; // 拍照类型

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_camera);

		Camera = getIntent().getIntExtra("Camera", 0); // 0为拍求图片、1为读取相册
		Callback = getIntent().getIntExtra("Callback", 0); // 回调值, 1为直接返回、2为跳转到显示图片Activity
		name = getIntent().getStringExtra("name"); // 图片名称

		// The target file is fixed before either request, so a capture writes straight into it and
		// a picked image is written to it afterwards; a missing name extra makes this File
		// constructor throw a NullPointerException.
		file = new File(path, name);

		switch (Camera) {
		case 0:
			// If the flag is already 1, nothing is started and the screen stays open until back is
			// pressed.
			if (PublicData.CameraStatus == 0) {
				PublicData.CameraStatus = 1;
				Uri uri = Uri.fromFile(file);
				Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// requestCode equals Camera, here 0, but onActivityResult switches on the Camera
				// field, not on requestCode.
				startActivityForResult(intent1, Camera);
			}
			break;
		case 1:
			if (PublicData.PhotoStatus == 0) {
				PublicData.PhotoStatus = 1;
				Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
				intent1.setType("image/*");
				startActivityForResult(intent1, Camera);
			}
			break;
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A non-OK result, such as a cancelled camera, closes the screen without setting a result
		// and leaves the status flags at 1.
		if (resultCode == RESULT_OK) {
			PublicData.CameraStatus = 0;
			PublicData.PhotoStatus = 0;

			switch (Camera) {
			case 0:
				// The camera has already saved the full image into file through EXTRA_OUTPUT, so
				// only the display size from PublicData is added here.
				PublicEditPicture.CompressionImage(path, name, file, PublicData.DispWidth, PublicData.DispHeight);
				break;
			case 1:
				ContentResolver cr = this.getContentResolver();
				// The picked image arrives as a content Uri, so it is read through the
				// ContentResolver into bytes, and try-with-resources closes the stream on every
				// path.
				try (InputStream is = cr.openInputStream(data.getData())) {

					byte[] data1 = PublicLoadImage.readStream(is);
					PublicEditPicture.getbitmapzoom(data1, file, PublicData.DispWidth, 0);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
					finish();
					return;
				} catch (Exception e) {
					e.printStackTrace();
					finish();
					return;
				}
				break;
			}

			// Callback 1 returns the name through setResult and callback 2 opens the preview
			// screen; any other value leaves this screen open.
			switch (Callback) {
			case 1:
				Intent intent = new Intent();
				intent.putExtra("name", name);
				setResult(resultCode, intent);
				finish();
				break;
			case 2:
				Intent intent1 = new Intent(this, Fresh_photo_Activity.class);
				intent1.putExtra("name", name);
				startActivity(intent1);
				finish();
				break;
			}
		} else {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
}
