/*
 * Downloads an XML document over HTTP GET on a background thread, parses each RootNodes element
 * into a PublicDomin, and on the UI thread binds the list to whichever widgets the chosen
 * constructor supplied. The integer mode picks that binding in onPostExecute. Each constructor
 * fills only some of the widget fields, so a caller must pair it with a mode whose branch reads
 * only those fields. Several spinner modes write the chosen item into static PublicData fields and
 * call a refresh method on the hosting Activity, so the Context passed in must be that Activity
 * class.
 */
package com.dorroren.Service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.util.Xml;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorroren.Async.TaskAsync;
import com.dorroren.adapter.Drink_main_Adapter;
import com.dorroren.adapter.LifeMainAdapter;
import com.dorroren.adapter.LifeSelectAdapter;
import com.dorroren.adapter.Main_Spec_Adapter;
import com.dorroren.adapter.PlateAdapter;
import com.dorroren.adapter.PublicityAdapter;
import com.dorroren.adapter.ShopSpecitemAdapter;
import com.dorroren.adapter.Specmarket_main_Adapter;
import com.dorroren.adapter.Supply_Main_Adapter;
import com.dorroren.adapter.Supply_Mainlist_Adapter;
import com.dorroren.adapter.VegKioskAdapter;
import com.dorroren.adapter.VegKioskSaleAdapter;
import com.dorroren.adapter.VegKioskShopAdapter;
import com.dorroren.adapter.Vege_main_market_Adapter;
import com.dorroren.adapter.Vege_main_price_Adapter;
import com.dorroren.adapter.Vege_market_Adapter;
import com.dorroren.caijiabao.Drink_main_Activity;
import com.dorroren.caijiabao.Main_Activity;
import com.dorroren.caijiabao.Publicity_view;
import com.dorroren.caijiabao.R;
import com.dorroren.caijiabao.Specials_view_Activity;
import com.dorroren.caijiabao.Specmarket_main_Activity;
import com.dorroren.caijiabao.Supply_Main_Activity;
import com.dorroren.caijiabao.UpdateManager;
import com.dorroren.domin.PublicData;
import com.dorroren.domin.PublicDomin;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * The first execute argument is the URL to fetch; the result is the parsed list, or null when the
 * request or parsing fails.
 */
public class PublicAsyncTask extends AsyncTask<String, Integer, List<PublicDomin>> {
	
	/**
	 * Layout resource id handed to every adapter built here, whether it backs a ListView, Spinner
	 * or GridView.
	 */
	private int layoutitem;             // listview的子项
	private ListView listview;          // Listview列表主体
	private Spinner spinner;            // spinner控件主体
	private ProgressBar bar;            // 进度条
	/**
	 * Used for toasts, adapters and starting activities; some modes cast it to Activity or to a
	 * specific screen class, so the runtime type matters.
	 */
	private Context activity;           // Context
	private TextView textview;          // 文本控件
	private TextView textview1;         // 文本控件1
	private TextView textview2;         // 文本控件2
	private TextView textview3;         // 文本控件3
	private TextView textview4;         // 文本控件4
	private TextView textview5;         // 文本控件5
	private ImageView iv;               // 图片控件
	/**
	 * Selects the branch in onPostExecute; a value matching no case binds nothing and throws
	 * nothing.
	 */
	private int mode;                   // 处理模式
	/**
	 * Set only by the GridView constructor and read only by mode 15.
	 */
	private GridView gridview;

	/**
	 * caijiabao 全部显示
	 * @param context
	 * @param list_item
	 * @param bar
	 * @param item
	 * @param mode
	 */
	public PublicAsyncTask(Context context,ListView list_item,ProgressBar bar,int item,int mode){
		// Used for list modes such as 0–3, 6–9, 13, 14, 16, 18, 20 and 100; spinner, grid and text
		// fields stay null.
		this.activity = context;
		this.listview = list_item;
		this.bar = bar;
		this.layoutitem = item;
		this.mode = mode;
	}
	
	/**
	 * caijiabao 全部显示(带textview)
	 * @param context
	 * @param text
	 * @param bar
	 * @param mode
	 */
	public PublicAsyncTask(Context context,TextView text,ProgressBar bar,int mode){
		// Fits mode 200 and mode 19, which read only textview and bar besides the context.
		this.activity = context;
		this.textview = text;
		this.bar = bar;
		this.mode = mode;
	}
	
	/**
	 * caijiabao 全部显示(带textview、imageview)
	 * @param context
	 * @param text
	 * @param text1
	 * @param text2
	 * @param imageview
	 * @param bar
	 * @param mode
	 */
	public PublicAsyncTask(Context context,TextView text,TextView text1,TextView text2,ImageView imageview,ProgressBar bar,int mode){
		// Fits mode 10, which fills textview, textview1 and textview2 and loads a picture into iv
		// after hiding bar.
		this.activity = context;
		this.textview = text;
		this.textview1 = text1;
		this.textview2 = text2;
		this.iv = imageview;
		this.bar = bar;
		this.mode = mode;
	}
	
	/**
	 *  caijiabao spinner选择
	 * @param context
	 * @param spinner
	 * @param spinner_item
	 * @param bar
	 * @param mode
	 */
	public PublicAsyncTask(Context context,Spinner spinner,int spinner_item,ProgressBar bar,int mode){
		// Spinner modes 4, 5, 11, 12, 22, 23 and 24 read spinner and layoutitem; none of those
		// branches touches bar.
		this.activity = context;
		this.spinner = spinner;
		this.layoutitem = spinner_item;
		this.bar = bar;
		this.mode = mode;
	}
	
	/**
	 *  caijiabao spinner选择(不带进度条)
	 */
	public PublicAsyncTask(Context context,Spinner spinner,int spinner_item,int mode){
		// Works with the spinner modes because their branches never read bar.
		this.activity = context;
		this.spinner = spinner;
		this.layoutitem = spinner_item;
		this.mode = mode;
	}
	

	public PublicAsyncTask(Context context,GridView gridview,ProgressBar bar,int item,int mode){
		// Used by mode 15, the only branch that binds a GridView.
		this.activity = context;
		this.gridview = gridview;
		this.bar = bar;
		this.layoutitem = item;
		this.mode = mode;
	}
	
	/**
	 * 详细内容
	 * @param context
	 * @param text1
	 * @param text2
	 * @param text3
	 * @param text4
	 * @param text5
	 * @param text6
	 * @param imageview
	 * @param mode
	 */
	public PublicAsyncTask(Context context,TextView text1,TextView text2,TextView text3,
			TextView text4,TextView text5,TextView text6,ImageView imageview,int mode){
		// Arguments shift by one: text1 lands in textview, text2 in textview1 and so on, so mode
		// 17 writes the title to text1 and the HTML content to text6. Mode 21 uses the first four
		// and reads no progress bar.
		this.activity = context;
		this.textview = text1;
		this.textview1 = text2;
		this.textview2 = text3;
		this.textview3 = text4;
		this.textview4 = text5;
		this.textview5 = text6;
		this.iv = imageview;
		this.mode = mode;
	}
	
		/**
		 * Opens the connection with a 5000 ms connect timeout and parses the body only on HTTP
		 * 200. Every other status and every caught exception ends at the final return null, which
		 * onPostExecute treats as a network failure. params must hold at least one URL string.
		 */
		@Override
		protected List<PublicDomin> doInBackground(String... params) {// 开始执行后台程序
			try {
				URL url = new URL(params[0]);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				// 设置超时时间
				conn.setConnectTimeout(5000);
				// 请求方式
				conn.setRequestMethod("GET");
				// 开始连接
				conn.connect();
				// A non-200 reply, such as 404, skips parsing and falls through to return null.
				int code = conn.getResponseCode();
				if (code == HttpURLConnection.HTTP_OK) {
					// 请求成功
					try {
						InputStream is = conn.getInputStream();
						// Exceptions thrown by parseXML, including a NumberFormatException from a
						// bad id, land in the inner catch and also produce null.
						List<PublicDomin> datalist = this.parseXML(is);
						is.close();
						return datalist;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Null is the single failure signal; a well-formed but empty document instead yields
			// an empty list.
			return null;
		}
		
		@Override
		protected void onPostExecute(final List<PublicDomin> result) {
			// On failure only a toast is shown and no mode-specific binding runs.
			if(result==null){
				Toast.makeText(activity, "获取数据失败,请检查网络", Toast.LENGTH_SHORT).show();
			}else{
			switch(this.mode){
				case 0: //菜价排行榜
					// Each list mode hides the progress bar and then attaches a new adapter built
					// from the same result list.
					bar.setVisibility(View.GONE);
					listview.setAdapter(new Vege_main_price_Adapter(activity, layoutitem, result));
					break;
				case 1: //市场报价更多
					bar.setVisibility(View.GONE);
					listview.setAdapter(new Vege_main_market_Adapter(activity, layoutitem, result));
					break;
				case 2: //市场报价显示
					bar.setVisibility(View.GONE);
					listview.setAdapter(new Vege_market_Adapter(activity, layoutitem, result));
					break;
				case 3:
					bar.setVisibility(View.GONE);
					listview.setAdapter(new ShopSpecitemAdapter(activity, layoutitem, result));
					// position indexes result directly, which relies on the adapter showing items
					// in list order.
					listview.setOnItemClickListener(new OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
							PublicDomin data= result.get(position);
							Intent next= new Intent(activity,Specials_view_Activity.class);
							// The detail screen receives title, picture, update time and content
							// under these four extra keys.
							next.putExtra("title", data.getTitlename());
							next.putExtra("image", data.getPicture());
							next.putExtra("time", data.getUpDateTime());
							next.putExtra("context", data.getContent());
							activity.startActivity(next);
						}
					});
					break;
				case 4: //供求Spinner选择（饮品超市）
					// Selecting an entry copies its id into a static field shared through
					// PublicData, then asks the hosting screen to reload its list.
					spinner.setAdapter(new Supply_Main_Adapter(activity, layoutitem, result));
					spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
							PublicDomin sort =result.get(position); 
							PublicData.sortid = sort.getId();
							((Drink_main_Activity)activity).Refreshlistview();//调用Drink_main_Activity的方法，更新列表。
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
					break;
				case 5: // 供求Spinner选择(距离)
					spinner.setAdapter(new Supply_Main_Adapter(activity, layoutitem, result));
					spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
							PublicDomin sort =result.get(position); 
							// Identical to mode 4 except the id goes to distid instead of sortid.
							PublicData.distid = sort.getId();
							((Drink_main_Activity)activity).Refreshlistview();//调用Drink_main_Activity的方法，更新列表。
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
					break;
				case 6 : //供求首页
					bar.setVisibility(View.GONE);
					listview.setAdapter(new Supply_Mainlist_Adapter(activity, layoutitem, result));
					break;
				case 7: //农副产品子列表数据绑定
					bar.setVisibility(View.GONE);
					listview.setAdapter(new Specmarket_main_Adapter(activity, layoutitem, result));
					break;
				case 8: //生活信息
					bar.setVisibility(View.GONE);
					listview.setAdapter(new LifeMainAdapter(activity, layoutitem, result));
					break;
				case 9: //饮品超市
					bar.setVisibility(View.GONE);
					listview.setAdapter(new Drink_main_Adapter(activity, layoutitem, result));
					break;
				case 10:
					bar.setVisibility(View.GONE);
					// Guards get(0) below; an empty list leaves the text views untouched.
					if(result.isEmpty()) break;
					PublicDomin data= result.get(0);
					textview.setText(data.getTitlename());
					textview2.setText("活动日期："+ data.getUpDateTime());
					// Content is rendered as HTML, so tags in the server text become styled spans.
					textview1.setText(Html.fromHtml(data.getContent()));
					// A PublicLoadImage is built for iv with 100 and 100 and executed with the
					// picture string from the first record.
					PublicLoadImage loadimage = new PublicLoadImage(activity,iv,100,100);
					loadimage.execute(data.getPicture());
					break;
				case 11 : //车牌号Spinner选择
					spinner.setAdapter(new PlateAdapter(activity, layoutitem, result));
					spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
							PublicDomin plate =result.get(position); 
							// Stores the title of the chosen plate entry; unlike modes 4 and 5
							// there is no refresh callback.
							PublicData.PlateSort = plate.getTitlename();
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
					break;
				case 12: //车牌Spinner选择
					spinner.setAdapter(new Supply_Main_Adapter(activity, layoutitem, result));
					spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
							PublicDomin Address =result.get(position); 
							// Mode 12 reuses Supply_Main_Adapter and stores the sort name rather
							// than the id.
							PublicData.PlateAddress = Address.getSortName();
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
					break;
				case 13:
					bar.setVisibility(View.GONE);
					listview.setAdapter(new VegKioskSaleAdapter(activity, layoutitem, result));
					break;
				case 14: //平价菜类别
					bar.setVisibility(View.GONE);
					listview.setAdapter(new VegKioskAdapter(activity, layoutitem, result));
					break;
				case 15: //平价菜市场
					bar.setVisibility(View.GONE);
					// Same adapter as mode 13, but bound to the GridView field.
					gridview.setAdapter(new VegKioskSaleAdapter(activity, layoutitem, result));
					break;
				case 16: //平价菜子列表
					bar.setVisibility(View.GONE);
					listview.setAdapter(new VegKioskShopAdapter(activity, layoutitem, result));
					break;
				case 100: //主界面特产
					bar.setVisibility(View.GONE);
					// Behaves like mode 3 with a different adapter, opening Specials_view_Activity
					// with the same four extras.
					listview.setAdapter(new Main_Spec_Adapter(activity, layoutitem, result));
					listview.setOnItemClickListener(new OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
							PublicDomin click = result.get(position);
							Intent next= new Intent(activity,Specials_view_Activity.class);
							next.putExtra("title", click.getTitlename());
							next.putExtra("image", click.getPicture());
							next.putExtra("time", click.getUpDateTime());
							next.putExtra("context", click.getContent());
							activity.startActivity(next);
						}
					});
					break;
				case 200:
					bar.setVisibility(View.GONE);
					if(result.isEmpty()) break;
					PublicDomin dat = result.get(0);
					// Shows the first record's update time followed by the suffix 发布.
					textview.setText(dat.getUpDateTime()+"发布");
					break;
				case 201: //版本更新异步处理
					// An empty list leaves version null, which sends the code to the else branch
					// below.
					PublicDomin version = result.isEmpty() ? null : result.get(0);
					try {
						//获取版本号
						Integer versioncode = activity.getPackageManager().getPackageInfo("com.dorroren.caijiabao", 0).versionCode;
						// The server puts the newest version number in the id attribute: with id
						// 12 and installed code 11 the update dialog path runs, while id 11 is not
						// greater and goes to the main screen.
						if(version!=null && version.getId()>versioncode){
							// Title and picture fields of the version record are passed to
							// UpdateManager along with the context.
							UpdateManager updateManager = new UpdateManager(activity, version.getTitlename(), version.getPicture());
							//调用检查是否有新版本的方法
							updateManager.checkUpdate();
						}else{
							// These defaults are written to PublicData before the main screen
							// starts so it finds market values already set.
							PublicData.MarketType = 1;
							PublicData.CityID = 45;
							PublicData.MarketID = 16;
							PublicData.MarketName = "花园市场";
							// Created on the UI thread, so the Runnable runs there after 3000 ms;
							// it starts Main_Activity and finishes the current screen, which needs
							// the Context to be an Activity.
							Handler handler = new Handler();
							// 延时3秒后进入主界面
							handler.postDelayed(new Runnable() {
								public void run() {
									Intent mainIntent = new Intent(activity,Main_Activity.class);
									activity.startActivity(mainIntent);
									((Activity) activity).finish();
								}
							}, 3000);
						}
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					break;
				case 17:
					// Mode 17 has no progress bar, matching the eight-view constructor that
					// supplies none.
					if(result.isEmpty()) break;
					PublicDomin datacon = result.get(0);
					textview.setText(datacon.getTitlename());
					textview1.setText("营业时间:"+datacon.getUpDateTime());
					textview2.setText("  "+datacon.getTelePhone());
					textview3.setText(datacon.getRealName());
					textview4.setText(datacon.getAddress());
					textview5.setText(Html.fromHtml(datacon.getContent()));
					// On Wi-Fi the picture loads at once; otherwise a placeholder is shown and the
					// picture loads only when tapped.
					if(TaskAsync.isWifiEnable(this.activity)){
						PublicLoadImage image = new PublicLoadImage(activity, iv,100,100);
						image.execute(datacon.getPicture());
					}else{
						// 非WiFi时点击后才加载图片
						Drawable img = activity.getResources().getDrawable(R.drawable.public_click);
						iv.setImageDrawable(img);
						// Each tap starts a new PublicLoadImage task for the same picture.
						iv.setOnClickListener(new OnClickListener() {		
							public void onClick(View v) {
								PublicLoadImage loadimage = new PublicLoadImage(activity,iv,100,100);
								loadimage.execute(datacon.getPicture());
							}
						});
					}
					break;
				case 18: //乡宣角
					    bar.setVisibility(View.GONE);
						listview.setAdapter(new PublicityAdapter(activity, layoutitem, result));
						listview.setOnItemClickListener(new ListView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
								PublicDomin click = result.get(position);
								Intent next = new Intent(activity,Publicity_view.class); 
								// Passes only the id and title; the detail screen fetches the rest
								// itself.
								next.putExtra("ID", click.getId());
								next.putExtra("title", click.getTitlename());
								activity.startActivity(next);
							}
						});
					break;
				case 19 : //乡宣角详细资料
					bar.setVisibility(View.GONE);
					if(result.isEmpty()) break;
					PublicDomin click = result.get(0);
					// PublicContent is constructed with textview and executed with the first
					// record's content string.
					PublicContent imgcontent = new PublicContent(textview);
					imgcontent.execute(click.getContent());
					break;
				case 20 :
					// Mode 20 binds without touching bar, so it also works with a constructor that
					// leaves bar null.
					listview.setAdapter(new LifeSelectAdapter(activity, layoutitem, result));
					break;
				case 21 : //生活信息详细信息
					if(result.isEmpty()) break;
					PublicDomin deta = result.get(0);
					textview.setText("营业时间："+deta.getUpDateTime());
					// Brief text and price are both rendered as HTML, while the main content goes
					// through PublicContent into textview1.
					textview2.setText(Html.fromHtml(deta.getBriefContent()));
					textview3.setText(Html.fromHtml(deta.getPrice()));
					PublicContent img = new PublicContent(textview1);
					img.execute(deta.getContent());
					break;
				case 22 : //农副产品Spinner选择
					spinner.setAdapter(new Supply_Main_Adapter(activity, layoutitem, result));
					spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
							PublicDomin sort =result.get(position); 
							// Same pattern as mode 4, but the refresh targets
							// Specmarket_main_Activity, so the Context must be that class.
							PublicData.sortid = sort.getId();
							((Specmarket_main_Activity)activity).RefreshListview();//调用Specmarket_main_Activity的方法，更新列表。
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
					break;
				 case 23: //供求信息Spinner选择
					spinner.setAdapter(new Supply_Main_Adapter(activity, layoutitem, result));
					spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
							PublicDomin sort =result.get(position); 
							// Writes sortid and calls RefreshListview(1) on Supply_Main_Activity,
							// which the Context must be.
							PublicData.sortid = sort.getId();
							((Supply_Main_Activity)activity).RefreshListview(1);//调用Supply_Main_Activity的方法，更新列表。
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
					break;
				 case 24 : // 供求信息Spinner选择(距离)
					spinner.setAdapter(new Supply_Main_Adapter(activity, layoutitem, result));
					spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
							PublicDomin sort =result.get(position); 
							// Like mode 23 but stores the id in distid.
							PublicData.distid = sort.getId();
							((Supply_Main_Activity)activity).RefreshListview(1);//调用Supply_Main_Activity的方法，更新列表。
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
					break;
			}
		}
		// Called after the mode-specific binding on both the failure and the success path.
		super.onPostExecute(result);
		}
	
		/**
		 * Walks pull-parser events: a RootNodes start tag creates a new record, known child tags
		 * fill its fields, and the RootNodes end tag appends it. Child tags must sit inside a
		 * RootNodes element, because data is null outside one.
		 */
		private List<PublicDomin> parseXML(InputStream is) throws Exception{
		//实例化一个对象
		List<PublicDomin> datalist = new ArrayList<PublicDomin>();
		PublicDomin data = null;
		//得到Xml解析器
		XmlPullParser parser = Xml.newPullParser();
		// The stream is decoded as UTF-8 whatever the server declares in its headers.
		parser.setInput(is, "UTF-8");
		//取得事件类型
		int eventtype = parser.getEventType();
		//设定循环
		while(eventtype != XmlPullParser.END_DOCUMENT){
			switch(eventtype){
			case XmlPullParser.START_TAG:
			    if("RootNodes".equals(parser.getName())){
			    	data = new PublicDomin();
			    	// Takes the first attribute by position, whatever its name: an attribute of
			    	// "7" gives id 7, while a non-numeric value makes Integer.valueOf throw and
			    	// the whole parse fail.
			    	String id = parser.getAttributeValue(0)+"";
			    	data.setId(Integer.valueOf(id));
			    }else if("Titlename".equals(parser.getName())){
					 // nextText reads the element's text and leaves the parser on its end tag, so
					 // the parser.next call at the loop's end moves past it.
					 data.setTitlename(parser.nextText());
				 }else if("Price".equals(parser.getName())){
					 data.setPrice(parser.nextText());
				 }else if("Unit".equals(parser.getName())){
					 data.setUnit(parser.nextText());
				 }else if("Picture".equals(parser.getName())){
					 data.setPicture(parser.nextText());
				 }else if("Trade".equals(parser.getName())){
					 data.setTrade(parser.nextText());
				 }else if("TelePhone".equals(parser.getName())){
					 data.setTelePhone(parser.nextText());
				 }else if("UpDateTime".equals(parser.getName())){
					 data.setUpDateTime(parser.nextText());
				 }else if("Address".equals(parser.getName())){
					 data.setAddress(parser.nextText());
				 }else if("BriefContent".equals(parser.getName())){
					 data.setBriefContent(parser.nextText());
				 }else if("Content".equals(parser.getName())){
					 data.setContent(parser.nextText());
				 }else if("RealName".equals(parser.getName())){
					 data.setRealName(parser.nextText());
				 }else if("PerCapita".equals(parser.getName())){
					 data.setPerCapita(parser.nextText());
				 }else if("Feature".equals(parser.getName())){
					 data.setFeature(parser.nextText());
				 }else if("Logo".equals(parser.getName())){
					 data.setLogo(parser.nextText());
				 }else if("SpecialsName".equals(parser.getName())){
					 data.setSpecialsName(parser.nextText());
				 }else if("PublicID".equals(parser.getName())){
					 data.setPublicID(parser.nextText());
				 }else if("SortName".equals(parser.getName())){
					 data.setSortName(parser.nextText());
				 }
				break;
			case XmlPullParser.END_TAG:
				if("RootNodes".equals(parser.getName())){
					// Clearing data after adding it means a stray child tag before the next
					// RootNodes cannot overwrite the stored record.
					datalist.add(data);
					data = null;
				}
				break;	
			}
			eventtype = parser.next();
		}
		// A document with no RootNodes returns an empty list, not null, which is why several modes
		// check isEmpty before get(0).
		return datalist;
	}
	
}
