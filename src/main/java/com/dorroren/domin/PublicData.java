package com.dorroren.domin;

/**
 * Process-wide mutable state shared by every screen; values start at the defaults below and are
 * lost when the process ends.
 */
public class PublicData {
	//微信
	public static final String AppID="YOUR_WECHAT_APP_ID";
	public static final String AppSecret="YOUR_WECHAT_APP_SECRET";
	public static String FundSelect=null;//公积金切换时：true-公司；false-个人
	public static String FundSelectText=null;
	public static String PlateSort=null;//车牌的类型
	public static String PlateAddress=null;//车牌的归属地
	public static Integer open=1;//是否显示提示窗
	public static Integer MemberID=0;//用户ID
	public static String UserName=null;//手机号
	public static String Nick=null;//昵称
	public static String MemberGroup=null;//身份
	public static Integer Rapeseed=0;//油菜籽
	public static String RealName=null;//真实姓名
	public static String Sex=null;//性别
	public static String Address=null;//住址
	public static String Mobile=null;//手机号码
	public static Integer Age=0;//年龄
	public static String QQ=null;//QQ号码
	/**
	 * CityID, MarketID, MarketName and CityName default as one set, so changing one default
	 * without the others leaves the IDs and names out of step.
	 */
	public static Integer CityID=45;//城市ID
	public static Integer MarketType=1;//市场类型
	public static Integer MarketID=16;//市场ID
	public static String MarketName="花园市场";//市场名称
	public static String CityName="阜新市";//城市名称
	public static String time=null;
	public static Integer App_Version=0;//APP的版本号
	public static String App_VersionName=null;//APP的版本名称
	public static String App_Downurl=null;//APP的更新地址
	public static String imei=null;
	public static Integer sortid=0;//菜单排序
	public static Integer distid=0;//抽屉排序
	public static Integer DispWidth=0;//屏幕分辨率宽度
	public static Integer DispHeight=0;//屏幕分辨率高度
	
	public static int CameraStatus=0;//照相的三种状态：0-没有拍照；1-第一个位置照完；2-两个位置照完；

	public static int PhotoStatus=0;//三种状态：0-没有选照片；1-第一个位置照完；2-两个位置照完；

}
