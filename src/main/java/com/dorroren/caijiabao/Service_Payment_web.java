package com.dorroren.caijiabao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorroren.utils.MD5;

public class Service_Payment_web extends Activity {
	
	WebView webview;
	
	String url = null;
	
	String urlPrefix="http://life.ccb.com/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&"
			+"TXCODE=520100&"
			+"MERCHANTID=YOUR_MERCHANT_ID&"
			+"BRANCHID=210000000&"
			+"MER_CHANNEL=0&"
			+"DATE=20140114&"
			+"TIME=110000&"
			+"PROV_CODE=210900&"
			+"CITY_CODE=210900&"
			+"BILL_TYPE=010&"+"BILL_ITEM=";
	
	// 交易参数加密钥后取MD5作为MAC
	String md5str =MD5.get32MD5Str("MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=210000000&MER_CHANNEL=0&DATE=20140114&TIME=110000"
						+"YOUR_MAC_KEY");
	
	String macSuffix="&MAC="+md5str;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_payment_web);
		
		webview=(WebView) findViewById(R.id.webView1);
		
		url=urlPrefix+getIntent().getStringExtra("BILL_ITEM")+macSuffix;
		
		System.out.println(url);
		
		webview.addJavascriptInterface(new Object(), "android");
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebChromeClient(new WebChromeClient());
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(url);
		
	}
	
	public void click_retreat(View v){finish();}

}
