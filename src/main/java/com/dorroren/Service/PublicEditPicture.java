/*
 * Resizes images and writes each result to the given file as a JPEG at quality 80, also returning
 * the bitmap; both public methods end in the same private save step.
 */
package com.dorroren.Service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PublicEditPicture {

	/***
	 * 按宽度缩放图片并保存
	 * @param data 图片字节
	 * @param file 保存位置
	 * @param width 宽度，0为原尺寸
	 * @param height 高度，0为按比例
	 */
	public static Bitmap getbitmapzoom(byte[] data, File file, int width, int height) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (width > 0) {
			// The width ratio alone keeps the aspect: a 1000x500 image with width 200 gives scale
			// 0.2 and 200x100; adding height 50 takes min(0.2, 0.1) and gives 100x50. A scale
			// above 1 enlarges.
			float scale = (float) width / bitmap.getWidth();
			if (height != 0) {
				scale = Math.min(scale, (float) height / bitmap.getHeight());
			}
			bitmap = Bitmap.createScaledBitmap(bitmap,
					Math.round(bitmap.getWidth() * scale),
					Math.round(bitmap.getHeight() * scale), true);
		}
		SavePicture(bitmap, file);
		return bitmap;
	}

	/***
	 * 压缩图片到指定大小以内并保存
	 */
	public static Bitmap CompressionImage(File folder, String name, File file, int width, int height) {
		String path = new File(folder, name).toString();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// The bounds-only decode filled outWidth and outHeight without pixels. The sample size
		// doubles while one more halving still meets both targets: 4000x3000 toward 800x600 goes
		// 1, 2, 4 and stops before 8 (500 < 800), so about 1000x750 is decoded.
		options.inSampleSize = 1;
		if (width > 0 && height > 0) {
			while (options.outWidth / (options.inSampleSize * 2) >= width
					&& options.outHeight / (options.inSampleSize * 2) >= height) {
				options.inSampleSize *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (width > 0 && height > 0) {
			// Continuing the example, min(800/1000, 600/750) = 0.8 gives 800x600; scale >= 1
			// leaves the bitmap as decoded, so this never enlarges.
			float scale = Math.min((float) width / bitmap.getWidth(),
					(float) height / bitmap.getHeight());
			if (scale < 1) {
				bitmap = Bitmap.createScaledBitmap(bitmap,
						Math.round(bitmap.getWidth() * scale),
						Math.round(bitmap.getHeight() * scale), true);
			}
		}
		SavePicture(bitmap, file);
		return bitmap;
	}

	private static void SavePicture(Bitmap bitmap, File file) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Write errors are only printed, and the caller still gets the bitmap.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
