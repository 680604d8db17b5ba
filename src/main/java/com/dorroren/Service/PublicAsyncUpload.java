/*
 * Uploads one local file to an FTP server on a background thread, then reports the outcome and
 * starts a follow-up request on the UI thread. doInBackground connects, logs in, creates and
 * enters servicePath, switches to binary passive mode and stores filePath+fileName under fileName,
 * yielding 100 when the store succeeds and 0 otherwise. onPostExecute branches on that code: 0
 * shows a failure toast, while 100 calls WorkDomin.CheckMember and then, by the constructor's
 * type, either finishes the activity and runs a PublicAsyncJson request or runs a PublicAsyncPost.
 * The arguments given to execute are not read.
 */
package com.dorroren.Service;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorroren.domin.PublicData;
import com.dorroren.work.WorkDomin;

import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/*
 * 此项目使用Apache Commons Net类库，通过FTP上传文件。
 * 使用方法，和普通异步一样，同样继承AsyncTask
 */


public class PublicAsyncUpload extends AsyncTask<String, Integer, Integer>{
	private String fileName ;
	private String filePath ;
	private String servicePath ;
	/**
	 * Host and port come from JVM system properties when the object is built, with defaults
	 * otherwise; the port stays a string until it is parsed just before connecting.
	 */
	private String ftpurl = System.getProperty("ftp.host", "203.0.113.10") ;//FTP服务器地址
	private String ftpusername = "YOUR_FTP_USERNAME";//FTP使用名字
	private String ftppassword = "YOUR_FTP_PASSWORD";//FTP使用密码
	private String ftpportnum = System.getProperty("ftp.port", "8056");//FTP使用端口
	private Context activity;
	/**
	 * Only 1 and 2 trigger a follow-up request after a successful upload; any other value stops
	 * after CheckMember.
	 */
	private int mtype ;
	private String reason ;
	/**
	 * filePath is joined to fileName with no separator, so it must end with one, e.g.
	 * "/sdcard/pic/" + "a.jpg"; with type 1 the context must be an Activity because it is cast to
	 * finish it.
	 */
	public PublicAsyncUpload(Context activity,String servicePath,String filePath,String fileName,String reason,int type){
		this.activity=activity;		
		this.servicePath = servicePath;		
		this.filePath = filePath;
		this.fileName = fileName;
		this.reason = reason ;
		this.mtype = type ;
	}
	
	@Override
	protected Integer doInBackground(String... parm) {
	//结束返回100表示上传成功，0表示上传失败。
		FTPClient ftpClient = new FTPClient();
		System.out.println("\u521d\u59cb\u5316FTP...");
		try {
			ftpClient.connect(ftpurl, Integer.parseInt(ftpportnum));  
			System.out.println("\u8fde\u63a5FTP...");  
			boolean loginSuccess = ftpClient.login(ftpusername, ftppassword);
			System.out.println("\u6b63\u5728\u767b\u5f55FTP...");  
			int returnCode = ftpClient.getReplyCode();  
			// Both the login result and the reply code must be positive; otherwise nothing is
			// created or sent and the result is 0.
			if (loginSuccess && FTPReply.isPositiveCompletion(returnCode)) {
				System.out.println("\u6210\u529f\u767b\u5f55FTP...");  
				// The result of makeDirectory is not checked, so an existing remote directory does
				// not stop the upload.
				ftpClient.makeDirectory(servicePath);
				System.out.println("\u6b63\u5728\u51c6\u5907\u8fdc\u7a0b\u76ee\u5f55...");    
				ftpClient.changeWorkingDirectory(servicePath);   
				System.out.println("\u8fdc\u7a0b\u76ee\u5f55\u88c5\u5907\u5b8c\u6bd5...");  
				ftpClient.setControlEncoding("UTF-8");  
				System.out.println("\u8f6c\u5316\u7f16\u7801\u683c\u5f0f...");    
				ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);  
				System.out.println("\u51c6\u5907\u6587\u4ef6\u7c7b\u578b...");    
				ftpClient.enterLocalPassiveMode();    
				System.out.println("\u8bbe\u7f6eFTP\u6a21\u5f0f..."); 
				FileInputStream input = new FileInputStream(filePath+fileName);
				//本方法是以本地的文件名在远程服务器创建一个同名文件
				System.out.println("\u683c\u5f0f\u5316\u6587\u4ef6\uff0c\u51c6 \u5907\u4e0a\u4f20...");  
				// The remote name is fileName alone, relative to the working directory set above.
				boolean stored = ftpClient.storeFile(fileName, input);
				input.close();
				System.out.println("\u4e0a\u4f20\u6587\u4ef6\u4e2d...");  
				return stored ? 100 : 0;
			}else{
				return 0;
			}
			
			} catch (IOException e) {
			e.printStackTrace();  
			return 0;
			} finally {   
			try {   
			ftpClient.disconnect();
			System.out.println("\u4e0a\u4f20\u5b8c\u6210\uff0c\u5173\u95edFTP\u8fde\u63a5");  
			} catch (IOException e) {  
			e.printStackTrace();  
			throw new RuntimeException("\u5173\u95edFTP\u8fde\u63a5\u53d1\u751f\u5f02\u5e38\uff01", e);  
			} 
		}
	}
	@Override
	protected void onPostExecute(Integer result) {	
		switch(result){
		case 0 :
			Toast.makeText(activity, "\u4e0a\u4f20\u76f8\u7247\u5931\u8d25\u3002\u3002\u3002\u8bf7\u7a0d\u5019\u518d\u8bd5", Toast.LENGTH_LONG).show();
			break ;
		case 100:	
			// CheckMember runs for every successful upload, before the type-specific step.
			WorkDomin.CheckMember(activity);
			switch (mtype){
			case 1:
				Toast.makeText(activity, "\u4e0a\u4f20\u76f8\u7247\u6210\u529f\uff0c\u8bf7\u7a0d\u5019\u3002\u3002\u3002\u6b63\u5728\u5904\u7406\u6570\u636e", Toast.LENGTH_LONG).show();
				((Activity) activity).finish();
				PublicAsyncJson task = new PublicAsyncJson(activity, "UTF-8", 21, 1, 0);
				// The request carries fileName and reason joined by "/", e.g. "a.jpg/late".
				task.execute(WorkDomin.Member("upload", PublicData.MemberID, fileName+"/"+reason));
				break ;
			case 2 :				
				// reason is placed directly in front of fileName with no separator.
				String cxxml = reason+fileName ;		
				PublicAsyncPost postUrl = new PublicAsyncPost(activity);		
				// Two arguments go to the post task: the built request and the combined text.
				postUrl.execute(WorkDomin.Member("post", PublicData.MemberID, null),cxxml);	
				break ;
			}
			break ;
		default :
			break ;
		}				 
		super.onPostExecute(result);
	}
}
