/*
 * Fetches a bitmap through PublicLoadGallery.load off the main thread, then shows it in the given
 * view on the main thread, but only if this task is still the view's latest load.
 */
package com.dorroren.Service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;

// 异步加载图片，先读缓存，没有再下载
public class PublicLoadImage extends AsyncTask<String, Integer, Bitmap> {

	private Context activity;
	private ImageView image;
	private int width;
	private int height;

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
		// params[0] is passed on with the width and height given to the constructor.
		return PublicLoadGallery.load(params[0], width, height);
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
