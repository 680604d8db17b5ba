/*
 * Builds GET URLs for a price-service web backend by string concatenation, printing most of them
 * to standard output before returning them. It also holds small device helpers: a blocking sleep,
 * a loader that copies the saved login from SharedPreferences into the static fields of
 * PublicData, and a generator for cache image file names. No method here performs a request;
 * callers fetch the returned URL themselves.
 */
package com.dorroren.work;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateFormat;

import com.dorroren.domin.PublicData;

import java.util.Date;

public class WorkDomin {
    public static String MainAdUrl()
    {
    	return "http://www.vegprice.example/Apk/Ads.asp";
    }
    /**
     * Integer arguments are appended as-is, so a null one becomes the text "null" in the query.
     */
    public static String Communication(String ty,Integer tys,Integer CityID,Integer PublicType,Integer PublicID,Integer Pid)
    {
    	String Path="http://www.vegprice.example/Apk/PublicService.asp?"+"Ty="+ty+"&Tys="+tys+"&CityID="+CityID+"&PublicType="+PublicType+"&PublicID="+PublicID+"&Pid="+Pid;
    	return Path;
    }
    
    /**
     * Unlike the other builders, this overload runs its three string arguments through Uri.encode,
     * so spaces or Chinese text stay valid in the query.
     */
    public static String Communication(String ty,Integer tys,String CityID,String plateSort,String Address,Integer pid)
    {
    	String Path="http://www.vegprice.example/Apk/PublicService.asp?"+"Ty="+ty+"&Tys="+tys+"&CityID="+Uri.encode(CityID)+"&PublicType="+Uri.encode(plateSort)+"&PublicID="+Uri.encode(Address)+"&Pid="+pid;
    	return Path;
    }
    

    
    public static String Update(Integer type) {
		String url="http://www.vegprice.example/Apk/Update.asp?"+"type="+type;
		System.out.println("应用更新URL"+url);
    	return url;
	}
    
    /**
     * Builds the same query as Update, but on a different host.
     */
    public static String UpdateCeshi(Integer type) {
		String url="http://192.168.1.199/Apk/Update.asp?"+"type="+type;
		System.out.println("应用更新URL"+url);
    	return url;
	}
    
	
	public static String Message(String type,Integer MemberID,String MemmberGroup,String IMEI)
	{
		String url="http://www.vegprice.example/Apk/Message.asp"+"?type="+type+"&MemberID="+MemberID+"&MemberGroup="+MemmberGroup+"&Imei="+IMEI;
		System.out.println("系统消息URL"+url);
		return url;
	}
    public static String Member(String type,Integer ID,String extra)
	{
		String url="http://www.vegprice.example/Apk/Member.asp?"+"type="+type+"&id="+ID+"&string="+extra;
		System.out.println("会员URL"+url);
		return url;
	}

	public static String Vegetable(String type, Integer CityID,Integer MarketType,Integer MarketID,Integer Pid) {
		// Reads the shared PublicData.time when called, so the URL reflects whatever value it
		// holds at that moment.
		String url="http://www.vegprice.example/Apk/Vegetable.asp?"+"type="+type+"&CityID="+CityID+"&MarketType="+MarketType+"&MarketID="+MarketID+"&Pid="+Pid+"&Time="+PublicData.time;
		System.out.println("天天菜价URL"+url);
		return url;
		 
	}
	
	public static String Coolie(Integer type, Integer CityID,Integer SortID) {
		String url="http://www.vegprice.example/Apk/Coolie.asp?"+"type="+type+"&CityID="+CityID+"&SortID="+SortID;
		System.out.println("找小工URL"+url);
		return url;
	}

	public static String Supply(Integer type, Integer CityID,Integer SortID,Integer typeid,Integer page) {
		String url="http://www.vegprice.example/Apk/Supply.asp?"+"type="+type+"&CityID="+CityID+"&SortID="+SortID+"&typeid="+typeid+"&page="+page;
		System.out.println("供求URL"+url);
		return url;
	}

	public static String FreshUrl(Integer p) {
		String url="http://www.vegprice.example/Apk/FreshList.asp?"+"Page="+p;
		System.out.println("食拍URL->>>"+url);
		return url;
	}
	
	public static void sleep(int time) {
		try {
			System.out.println("延时处理时间");
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
			// Restores the interrupt flag that Thread.sleep cleared, so callers can still see the
			// interruption; the method then returns early.
			Thread.currentThread().interrupt();
		}

	}
	
	
	public static void CheckMember(Context activity)
	{
		//账号信息
		SharedPreferences sp=activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		
		// With nothing saved, MemberID falls back to 0 and the three strings to null.
		PublicData.MemberID=sp.getInt("MemberID", 0);
		PublicData.UserName=sp.getString("UserName", null);
		PublicData.Nick=sp.getString("Nick", null);
		PublicData.MemberGroup=sp.getString("MemberGroup", null);

	}
	/**
	 * 图片缓存文件名
	 * @return
	 */
	public static  String CachePicture() {
		// The kk pattern gives the hour as 1 to 24, at one-second resolution.
		String date=DateFormat.format("yyyyMMddkkmmss", new Date()).toString();
		// Math.random() below 1 gives 0 to 999 here, for example 0.4567 gives 456, and the result
		// is not zero-padded, so the name length varies.
		int suiji=(int) (Math.random()*1000);
		String fileName=date+suiji+".jpg";
		return fileName;
	}
	

}
