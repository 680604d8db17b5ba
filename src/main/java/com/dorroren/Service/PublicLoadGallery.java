/*
 * Loads one picture for a three-column gallery and adds a card for it to whichever column is
 * currently shortest. doInBackground calls load with the address and the first column's width;
 * load decodes a cached file named from that width and the address, or downloads the bytes and
 * scales them with PublicEditPicture.getbitmapzoom. On the UI thread onPostExecute inflates the
 * card layout, fills the nick, time and bitmap, and sets a click that opens Fresh_View_Activity
 * with the picture, title, ID and member ID. readStream drains a stream into a byte array for the
 * download path.
 */
package com.dorroren.Service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorroren.caijiabao.Fresh_View_Activity;
import com.dorroren.caijiabao.R;
import com.dorroren.utils.MD5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PublicLoadGallery extends AsyncTask<String, Integer, Bitmap> {

	/**
	 * The three columns the cards are spread over; their heights decide where each card goes.
	 */
	private LinearLayout layout01;
	private LinearLayout layout02;
	private LinearLayout layout03;
	/**
	 * Starts null, so a new task inflates a card; the else branch below reuses the holder stored
	 * in its tag.
	 */
	private View convertView;
	private Context activity;
	private LayoutInflater inflater;
	private String Nick;
	private String Time;
	private String Picture;
	private String Title;
	private int ID;
	private int MemberID;
	public PublicLoadGallery(Context activity,LinearLayout Main ,LinearLayout layout01,LinearLayout layout02,
			LinearLayout layout03,String Nick,String Time,String Picture,String Title,int ID,int MemberID){
		this.activity=activity;

		this.layout01=layout01; 
		this.layout02=layout02; 
		this.layout03=layout03; 
		this.Nick=Nick;
		this.Time=Time;
		this.Picture=Picture;
		this.Title=Title;
		this.ID=ID;
		this.MemberID= MemberID;
		// The inflater comes from the context at construction, before any background work starts.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		// The width is read from the first column when the task runs; a column not yet measured
		// gives 0, which also becomes part of the cache name.
		return load(params[0], layout01.getWidth(), 0);
	}

	/*
	 * 先读缓存，没有再下载，按宽度缩放后存入缓存；缓存名为宽度加地址的MD5
	 */
	static Bitmap load(String address, int width, int height) {
		Bitmap bitmap= null ;
		// Width 240 with an MD5 beginning "ab" gives a name beginning "240ab", so one address
		// cached at two widths yields two files.
		String name = String.valueOf(width)+ MD5.getMD5(address);
		File caijiabao = new File(Environment.getExternalStorageDirectory(),
				"caijiabao");
		File file = new File(caijiabao, name);
		// A cache hit skips the network entirely.
		if (file.exists()) {
			bitmap = BitmapFactory.decodeFile(file.toString());		
		} else {
			try {
				URL url = new URL(address);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				conn.connect();
				// A response other than 200 leaves the bitmap null.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					byte[] data = readStream(is);
					is.close();
					// 调取照片开始
					bitmap = PublicEditPicture.getbitmapzoom(data, file,
							width, height);
					// 调取照片结束

				}
			} catch (MalformedURLException e) {

				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			} catch (Exception e) {

				// Every failure is logged and load returns null rather than throwing.
				e.printStackTrace();
			}
			
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);

		LinearLayout click_layout;
		ImageView image;
		TextView text01;
		TextView text02;
		// First use inflates the layout and stores the four views in a Datawrapper tag so a later
		// pass can skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_fresh_main, null);
			click_layout = (LinearLayout) convertView.findViewById(R.id.layout_01);
			image = (ImageView) convertView.findViewById(R.id.image);
			text01 = (TextView) convertView.findViewById(R.id.text_01);
			text02 = (TextView) convertView.findViewById(R.id.text_02);
			convertView.setTag(new Datawrapper(click_layout, image, text01,
					text02));

		} else {
			Datawrapper per = (Datawrapper) convertView.getTag();
			click_layout = per.click_layout;
			image = per.image;
			text01 = per.text01;
			text02 = per.text02;
		}
		text01.setText(Nick);
		text02.setText(Time);

		// A null bitmap from a failed load clears the image but still adds the card with its text.
		image.setImageBitmap(result);
		// The click copies the picture, title, ID and member ID given to the constructor into the
		// new activity's extras.
		click_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, Fresh_View_Activity.class);
				intent.putExtra("Picture", Picture);
				intent.putExtra("TitleName", Title);
				intent.putExtra("ID", ID);
				intent.putExtra("MemberID", MemberID);
				activity.startActivity(intent);
			}
		});
		convertView.setPadding(5, 5, 5, 5);
		
		// The card goes to the shortest column, with ties going to the leftmost: heights 300, 300,
		// 250 pick the third, while 200, 300, 200 pick the first.
		if (layout01.getHeight() <= layout02.getHeight()) {
			if (layout01.getHeight() <= layout03.getHeight()) {
				layout01.addView(convertView);
			} else {
				layout03.addView(convertView);
			}
		} else {
			if (layout02.getHeight() <= layout03.getHeight()) {
				layout02.addView(convertView);
			} else {
				layout03.addView(convertView);
			}
		}
		
	}

	/**
	 * Holds the card's four views so they can be found again from the card's tag.
	 */
	public class Datawrapper {

		public Datawrapper(LinearLayout click_layout, ImageView image,
				TextView text01, TextView text02) {

			this.click_layout = click_layout;
			this.image = image;
			this.text01 = text01;
			this.text02 = text02;
		}

		public TextView text01;
		public TextView text02;
		public LinearLayout click_layout;
		public ImageView image;
	}

	/*
	 * 从流中获取字节
	 */

	public static byte[] readStream(InputStream inStream) throws Exception {
		// Reads in 1024-byte chunks until read returns -1, writing only the len bytes each read
		// filled, since the last chunk is often partial.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		// The input stream is closed here as well, so the caller's later close is a second close.
		inStream.close();
		return outStream.toByteArray();
	}


}
