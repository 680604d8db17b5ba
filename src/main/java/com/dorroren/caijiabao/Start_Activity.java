/*
 * Launch screen. It records the display size in PublicData, starts TaskAsync.StartService and
 * sends the device IMEI to Imei.asp. If the device is connected, it requests update information
 * through WorkDomin.Update(1). Otherwise it shows a dialog offering wireless settings, and both of
 * its buttons finish this activity.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

public class Start_Activity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		
		// 获取屏幕尺寸
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Pixel sizes of the default display, stored in PublicData.
		PublicData.DispWidth = dm.widthPixels;
		PublicData.DispHeight = dm.heightPixels;
		// 开启服务
		TaskAsync.StartService task = new TaskAsync.StartService();
		task.execute();

		// 获取IMEI号
		String url = "http://www.market-app.example/Apk/Imei.asp?imei=" + TaskAsync.getImei(this);
		PublicAsyncJson imeiJson = new PublicAsyncJson(this, "UTF-8", 14, 2, 0);
		imeiJson.execute(url);

		// 自动更新日志信息
		if (TaskAsync.isNetworkConnected(this)) {
			PublicAsyncJson json = new PublicAsyncJson(this, "UTF-8", 1, 0, 0);
			json.execute(WorkDomin.Update(1));
		} else {

			// 网络检查状态
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("网络提示");
			builder.setMessage("菜价宝检测到您的网络不给力哟！您是否前去检查一下？");
			builder.setPositiveButton("马上去", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							Intent intent;
							// SDK_INT above GINGERBREAD_MR1 means API 11 (3.0) or later, which
							// uses the public wireless-settings action. Older builds address the
							// settings component directly by package and class name.
							if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
								// 3.0以上打开设置界面
								intent = new Intent(
										android.provider.Settings.ACTION_WIRELESS_SETTINGS);
							} else {
								intent = new Intent();
								ComponentName component = new ComponentName(
										"com.android.settings",
										"com.android.settings.WirelessSettings");
								intent.setComponent(component);
								intent.setAction(Intent.ACTION_VIEW);
							}
							Start_Activity.this.startActivity(intent);
							// Finishing here means returning from the settings screen does not
							// come back to this launch screen.
							Start_Activity.this.finish();
						}
					});
			builder.setNegativeButton("不用了",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Start_Activity.this.finish();
						}
					});
			builder.show();

		}

	}
}
