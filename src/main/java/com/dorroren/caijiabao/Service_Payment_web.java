/*
 * Opens a remote payment page in a WebView. The URL is built from fixed transaction parameters,
 * the current date and time, a BILL_ITEM value from the intent, and an MD5 MAC. The date, time,
 * prefix and MAC fields are set when the activity object is constructed, before onCreate runs.
 * Because of that, the URL and the MAC share one timestamp.
 */
package com.dorroren.caijiabao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorroren.utils.MD5;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Service_Payment_web extends Activity {
	
	WebView webview;
	
	String url = null;
	
	// 交易日期和时间取自当前时钟
	Date now = new Date();
	/**
	 * Both strings are formatted from the same Date, so DATE and TIME agree. Locale.US keeps the
	 * digits ASCII; a time of 9:05:07 becomes "090507".
	 */
	String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
	String time = new SimpleDateFormat("HHmmss", Locale.US).format(now);
	
	/**
	 * The prefix ends with an empty BILL_ITEM value. onCreate appends the intent extra to it and
	 * then macSuffix.
	 */
	String urlPrefix="http://life.ccb.com/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&"
			+"TXCODE=520100&"
			+"MERCHANTID=YOUR_MERCHANT_ID&"
			+"BRANCHID=210000000&"
			+"MER_CHANNEL=0&"
			+"DATE="+date+"&"
			+"TIME="+time+"&"
			+"PROV_CODE=210900&"
			+"CITY_CODE=210900&"
			+"BILL_TYPE=010&"+"BILL_ITEM=";
	
	// 交易参数加密钥后取MD5作为MAC
	String md5str =MD5.get32MD5Str("MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=210000000&MER_CHANNEL=0&DATE="+date+"&TIME="+time
						+"YOUR_MAC_KEY");
	
	/**
	 * The digest covers only the merchant, branch, channel, date and time fields, with a key
	 * string appended. PROV_CODE, CITY_CODE, BILL_TYPE and BILL_ITEM are not part of it.
	 */
	String macSuffix="&MAC="+md5str;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_payment_web);
		
		webview=(WebView) findViewById(R.id.webView1);
		
		// A missing BILL_ITEM extra comes back as null, and concatenation turns it into the text
		// "null" inside the URL.
		url=urlPrefix+getIntent().getStringExtra("BILL_ITEM")+macSuffix;
		
		System.out.println(url);
		
		// 4.2以前的系统可经反射调用桥接对象，只在4.2及以上注册
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) webview.addJavascriptInterface(new Object(), "android");
		// Setting a plain WebViewClient keeps navigation inside this WebView instead of passing
		// links to another app.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebChromeClient(new WebChromeClient());
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(url);
		
	}
	
	public void click_retreat(View v){finish();}

}
