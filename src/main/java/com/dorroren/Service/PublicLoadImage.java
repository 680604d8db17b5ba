package com.dorroren.Service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;

import com.dorroren.utils.MD5;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

// 异步加载图片，先读缓存，没有再下载
public class PublicLoadImage extends AsyncTask<String, Integer, Bitmap> {

	private Context activity;
	private ImageView image;
	private int width;
	private int height;
	private File caijiabao;

	public PublicLoadImage(Context activity, ImageView image, int width, int height) {
		this.activity = activity;
		this.image = image;
		this.width = width;
		this.height = height;
		// The view remembers its latest load, so an earlier one that ends late sets nothing.
		image.setTag(this);
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap bitmap = null;
		String name = String.valueOf(width) + MD5.getMD5(params[0]);
		caijiabao = new File(Environment.getExternalStorageDirectory(),
				"caijiabao");
		File file = new File(caijiabao, name);
		if (file.exists()) {
			bitmap = BitmapFactory.decodeFile(file.toString());
		} else {
			try {
				URL url = new URL(params[0]);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				conn.connect();
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					byte[] data = readStream(is);
					is.close();
					bitmap = PublicEditPicture.getbitmapzoom(data, file,
							width, height);
				}
			} catch (MalformedURLException e) {

				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		if (image.getTag() == this) {
			image.setImageBitmap(result);
		}
	}

	/*
	 * 从流中获取字节
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		return PublicLoadGallery.readStream(inStream);
	}

}
