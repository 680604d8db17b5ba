/*
 * Sends a form-encoded POST on the task's background thread and parses a successful reply with the
 * parser and settings its parent class uses, leaving the handling of the returned list to
 * inherited code.
 */
package com.dorroren.Service;

import android.content.Context;

import com.dorroren.domin.PublicDomin;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

// 以POST方式提交数据，返回的Json按PublicAsyncJson类型28处理
public class PublicAsyncPost extends PublicAsyncJson {

	public PublicAsyncPost(Context activity) {
		super(activity, "UTF-8", 28, 2, 0);
	}

	/**
	 * params[0] is the address and params[1] the form-encoded body.
	 */
	@Override
	protected List<PublicDomin> doInBackground(String... params) {
		try {
			URL url = new URL(params[0]);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Headers must be set before getOutputStream opens the connection, because
			// HttpURLConnection refuses request properties after that.
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream os = conn.getOutputStream();
			os.write(params[1].getBytes("UTF-8"));
			os.flush();
			os.close();
			// Any status other than 200, and any exception, ends in the null return at the bottom.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				// 与父类相同的解析：单个Json对象，UTF-8
				return ParserJson.parserjson(is, 0, "UTF-8");
			}
		} catch (Exception e) {
			System.out.println("请求URL出错" + params[0]);
			e.printStackTrace();
		}
		return null;
	}

}
