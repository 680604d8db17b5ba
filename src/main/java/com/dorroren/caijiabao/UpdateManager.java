/*
 * Offers an update in a dialog, then downloads the package on a worker thread and opens the system
 * installer for it. The worker shares progress, cancelUpdate and apkfile with the main thread, but
 * only posts message codes to mHandler, which reads those fields and changes the views. Declining
 * or cancelling opens Main_Activity and finishes the current screen. checkUpdate is the only
 * public entry point.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/***
 * 软件更新：提示新版本，下载并安装
 */
public class UpdateManager {
	/* 下载中 */
	private static final int DOWNLOAD = 1;
	/* 下载结束 */
	private static final int DOWNLOAD_FINISH = 2;

	/**
	 * Must be an Activity, because enterApp casts it to finish it.
	 */
	private Context mContext;
	private String versionName;
	private String url;
	/* 下载保存位置 */
	private File apkfile;
	/**
	 * Percent from 0 to 100, written by the worker; a DOWNLOAD message carries no value, so the
	 * handler shows whatever is stored when it runs.
	 */
	private int progress;
	/**
	 * Set by the cancel button; the worker checks it before each read and skips DOWNLOAD_FINISH
	 * when it is set.
	 */
	private boolean cancelUpdate = false;
	private ProgressBar mProgress;
	private Dialog mDownloadDialog;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object, so
	 * UpdateManager must be built on the main thread for the handler to touch views.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD:
				// 更新进度条
				mProgress.setProgress(progress);
				break;
			case DOWNLOAD_FINISH:
				// 安装文件
				mDownloadDialog.dismiss();
				installApk();
				break;
			}
		}
	};

	public UpdateManager(Context context, String versionName, String url) {
		this.mContext = context;
		this.versionName = versionName;
		this.url = url;
	}

	/***
	 * 显示软件更新对话框
	 */
	public void checkUpdate() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("软件更新");
		builder.setMessage("检测到新版本 " + versionName + "，是否立即更新？");
		builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// 显示下载对话框
				showDownloadDialog();
			}
		});
		builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				enterApp();
			}
		});
		builder.create().show();
	}

	/***
	 * 显示下载对话框
	 */
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("正在更新");
		View v = LayoutInflater.from(mContext).inflate(R.layout.update_progress, null);
		// mProgress and mDownloadDialog are assigned before the thread starts, so the first
		// messages find them set.
		mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
		builder.setView(v);
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// 设置取消状态
				cancelUpdate = true;
				enterApp();
			}
		});
		mDownloadDialog = builder.create();
		mDownloadDialog.show();
		// 下载文件
		new downloadApkThread().start();
	}

	/***
	 * 下载文件线程
	 */
	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			try {
				// mkdirs returning false for an existing folder is ignored; the file is
				// overwritten each time.
				File folder = new File(Environment.getExternalStorageDirectory(), "caijiabao");
				folder.mkdirs();
				apkfile = new File(folder, "update.apk");
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(5000);
				conn.connect();
				// getContentLength is -1 when the server sends no length; then progress stays
				// unset and only the finish message arrives.
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(apkfile);
				int count = 0;
				byte buf[] = new byte[1024];
				// 点击取消就停止下载
				while (!cancelUpdate) {
					int numread = is.read(buf);
					// read returns -1 at the end of the stream.
					if (numread <= 0) {
						break;
					}
					fos.write(buf, 0, numread);
					count += numread;
					if (length > 0) {
						// For example, 512000 of 2048000 bytes gives 25.
						progress = (int) (((float) count / length) * 100);
						mHandler.sendEmptyMessage(DOWNLOAD);
					}
				}
				fos.close();
				is.close();
				// A cancelled download leaves a partial file and no install. Exceptions below are
				// printed and send no message.
				if (!cancelUpdate) {
					// 下载完成
					mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/***
	 * 不更新：如同没有新版本时进入首页，结束显示提示的界面
	 */
	private void enterApp() {
		// Finishing the calling screen keeps back from returning to it.
		mContext.startActivity(new Intent(mContext, Main_Activity.class));
		((Activity) mContext).finish();
	}

	/***
	 * 安装文件
	 */
	private void installApk() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The installer reads the file straight from external storage through a file Uri.
		i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
		mContext.startActivity(i);
	}

}
