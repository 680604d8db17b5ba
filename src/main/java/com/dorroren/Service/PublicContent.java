/*
 * Converts an HTML string into styled text on a background thread, turning each img source into a
 * scaled Drawable, and shows the result in a TextView only if that view still belongs to this
 * task. For each image the getter prefixes the source with a fixed host, uses the MD5 of the
 * source as a file name in the cache folder, decodes that file on a hit and otherwise downloads
 * the bytes and scales them through PublicEditPicture.getbitmapzoom. MatrixDrawable then rescales
 * the bitmap to the display width before it is embedded. A failed download leaves that image's
 * drawable null.
 */
package com.dorroren.Service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.domin.PublicData;
import com.dorroren.utils.MD5;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PublicContent extends AsyncTask<String, Integer, Spanned>{	
	private TextView textview ;
	private String url ;
	private String name ;
	private File file ;
	/**
	 * The cache folder is resolved once per task when the object is built.
	 */
	private File caijiabao = TaskAsync.setCacheFolder("caijiabao");
	public PublicContent(TextView textview){
		this.textview = textview ;
		// The view remembers its latest task, so an earlier one that ends late sets nothing.
		textview.setTag(this);
	}
	
	@Override
	protected Spanned doInBackground(String... params) { 
		// Html.fromHtml calls getDrawable once per img tag, and since fromHtml runs in
		// doInBackground, the downloads stay off the UI thread.
		Html.ImageGetter imgGetter = new Html.ImageGetter() {

			@Override
			public Drawable getDrawable(String source) {
				Drawable drawable = null;
                // The source is appended to a fixed base, so a path such as "/a.jpg" is expected
                // rather than a full URL.
                url = "http://www.images.example" + source;
                // The cache key is the MD5 of the source only, so one file serves every width.
                name = MD5.getMD5(source) ;
                file = new File(caijiabao,name);
                if(file.exists()){
                	Bitmap bitmap = BitmapFactory.decodeFile(file.toString());
                	drawable=MatrixDrawable(bitmap);
                	}else{
                try {
                    URL url = new URL(PublicContent.this.url);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    // Any response other than 200 skips decoding and returns null.
                    if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
                    	 InputStream islocal =conn.getInputStream();
                         byte[] blocal= PublicLoadImage.readStream(islocal);
                         islocal.close();
                    // Target width is the display width and 0 is passed as height; the cache file
                    // is handed over along with the bytes.
                    Bitmap bitmaptemp=  PublicEditPicture.getbitmapzoom(blocal, file,PublicData.DispWidth,0);
                    drawable=MatrixDrawable(bitmaptemp);
                    
                    return drawable;
                    }
                } catch (MalformedURLException e) {
                    
                    e.printStackTrace();
                } catch (IOException e) {
                   
                    e.printStackTrace();
                } catch (Exception e) {
              
                    e.printStackTrace();
                }}

                return drawable;
                
			}
               
        };
		// Only params[0] is read as the HTML.
		Spanned spanned = Html.fromHtml(params[0],imgGetter,null);
		return spanned;
	}
	@Override
	protected void onPostExecute(Spanned result) {
		if(textview.getTag() == this){
			textview.setText(result);
		}
		super.onPostExecute(result);
	}
	public static  Drawable MatrixDrawable( final Bitmap bitmap){

		 int width = bitmap.getWidth();

		 int height = bitmap.getHeight();

		 // The scale is rounded to two decimals: display 720 and width 700 give 1.02857, times 100
		 // is 102.857, rounded to 103, so sx is 1.03; width 480 gives exactly 1.5.
		 float sx = (float) Math.round(PublicData.DispWidth/(float)width * 100) / 100; 

		 Matrix matrix = new Matrix();

		 matrix.postScale(sx, sx);

		 // The matrix scales both axes by sx, so a 480-wide bitmap becomes 720 wide on a 720
		 // display.
		 Bitmap newbit = Bitmap.createBitmap(bitmap, 0, 0, width,

		  height, matrix, true);
		 Drawable drawable=new BitmapDrawable(null,newbit);
		 		 // Bounds are 55 pixels smaller than the bitmap in each direction, e.g. 720 wide
		 		 // is drawn in 665.
		 		 drawable.setBounds(0, 0, newbit.getWidth() - 55, newbit.getHeight() - 55);
		 return drawable ;
	}
}
