/*
 * Static helpers for an Android app: keeping cache folders on external storage under a size limit,
 * reading network, Wi-Fi, GPS and device state from system services, reading the app's version
 * code, and filling a row of image views with ad thumbnails that open a detail screen on tap.
 * setCacheFolder measures a folder with getFolderSize and trims it with ClearFolder once it
 * reaches the limit. The StartService task runs that for two folders off the main thread. No state
 * is kept between calls.
 */
package com.dorroren.Async;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorroren.Service.PublicLoadImage;
import com.dorroren.caijiabao.Main_Ads_Activity;
import com.dorroren.domin.PublicDomin;

import java.io.File;
import java.util.List;

public class TaskAsync {

	/***
	 * 创建缓存目录
	 */
	public static File setCacheFolder(String val) {
		// The name is resolved under the external storage root, so "Fresh" becomes a folder named
		// Fresh directly in that root.
		File file = new File(Environment.getExternalStorageDirectory(), val);
		if (!file.exists()) {
			file.mkdirs();
		} else {
			if (file.isDirectory()) {
				long size = getFolderSize(file);
				// The size is in kilobytes, so the limit is 100 KB: a folder holding 150,000 bytes
				// measures 146 and is trimmed with mode 1.
				if (size >= 100) {
					ClearFolder(val, 1);
				}
			}
		}
		return file;
	}

	/***
	 * 获取文件夹大小
	 */
	public static long getFolderSize(File file) {
		long size = 0;
		if (file.exists()) {
			File[] listr = file.listFiles();
			for (int i = 0; i < listr.length; i++) {
				if (listr[i].isDirectory()) {
					size += getFolderSize(listr[i]);
				} else {
					size += listr[i].length();
				}
			}
		}
		// Integer division turns bytes into whole kilobytes and drops the remainder, so 1,023
		// bytes gives 0.
		return size / 1024;
	}

	/***
	 * 清除文件夹
	 */
	public static void ClearFolder(String name, int swCase) {
		File isDir = new File(Environment.getExternalStorageDirectory(), name);
		if (isDir.exists() && isDir.isDirectory()) {
			File[] fi = isDir.listFiles();
			switch (swCase) {
			case 0:
				// 清除全部
				for (int i = 0; i < fi.length; i++) {
					fi[i].delete();
				}
				break;
			case 1:
				// 只清除一半
				for (int i = 0; i < (fi.length / 2); i++) {
					fi[i].delete();
				}
				break;
			}
		}
	}

	/**
	 * 检测网络状态
	 */
	public static boolean isNetworkConnected(Context activity) {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network this is null, which is reported as not connected.
		return network != null ? network.isAvailable() : false;
	}

	/**
	 * 检测WIFI状态
	 */
	public static boolean isWifiEnable(Context activity) {
		WifiManager wifiManager = (WifiManager) activity
				.getSystemService(Context.WIFI_SERVICE);
		return wifiManager.isWifiEnabled();
	}

	/**
	 * 检测GPS状态
	 */
	public static boolean isGpsEnable(Context activity) {
		LocationManager locationManager = ((LocationManager) activity
				.getSystemService(Context.LOCATION_SERVICE));
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * 获得IMEI号码
	 */
	public static String getImei(Context activity) {
		TelephonyManager telephonemanage = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonemanage.getDeviceId();
	}

	/**
	 * 获得App 版本号
	 */
	public static Integer getVersionCode(Context activity) {
		Integer version = 0;
		try {
			// Reads the version code of the package named here, not of the calling context; if
			// that package is not installed, the exception is logged and 0 is returned.
			version = activity.getPackageManager().getPackageInfo(
					"com.dorroren.caijiabao", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	public static void setMainconfigAds(final Context activity,
			LinearLayout layout, List<PublicDomin> result) {
		// Each child must be an ImageView, and result must hold at least as many entries as there
		// are children, since entry i feeds child i.
		for (int i = 0; i < layout.getChildCount(); i++) {
			ImageView iv = (ImageView) layout.getChildAt(i);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					iv.getWidth(), iv.getHeight());
			if (i == 1) {
				// Only the second image gets a 12-pixel left margin, which spaces it from the
				// first.
				layoutParams.setMargins(12, 0, 0, 0);
			}
			System.out.println(iv.getWidth());
			iv.setLayoutParams(layoutParams);
			final PublicDomin res = result.get(i);
			// Loads entry i's thumbnail into the view in the background; a tap opens the ad screen
			// with that entry's full picture.
			PublicLoadImage img = new PublicLoadImage(activity, iv, iv.getWidth(),0);
			img.execute(res.getThumbs());
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(activity,
							Main_Ads_Activity.class);
					intent.putExtra("Picture", res.getPicture());
					activity.startActivity(intent);
				}
			});
		}
	}

	/***
	 * 异步 任务 处理
	 */
	public static class StartService extends
			AsyncTask<String, String, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {
			// 创建缓存目录
			setCacheFolder("caijiabao");
			setCacheFolder("Fresh");
			// Always reports false; the only work is the folder setup.
			return false;
		}
	}

}
