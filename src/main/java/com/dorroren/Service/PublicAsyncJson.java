/*
 * Fetches JSON over HTTP GET on a worker thread, has ParserJson turn the response into a list of
 * PublicDomin records, then on the UI thread picks a branch by type to fill views, move between
 * screens or update stored state. Each constructor stores only the context, the views one screen
 * needs, the URL-independent coding and the two switches resolve and type; the branch chosen by
 * type then writes straight into those fields, so it must be paired with a constructor that set
 * them. Results also flow into static fields on PublicData and several activities, into
 * SharedPreferences files, and into follow-up tasks such as image loaders and the update manager.
 * A failed request comes back as null and ends in a single toast.
 */
package com.dorroren.Service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorroren.Async.TaskAsync;
import com.dorroren.adapter.Member_DataList_Adapter;
import com.dorroren.adapter.Message_Adapter;
import com.dorroren.adapter.PlateViewAdapter;
import com.dorroren.adapter.Service_coolie_list_adapter;
import com.dorroren.adapter.Service_coolie_sort_adapter;
import com.dorroren.adapter.Service_coolie_update_adapter;
import com.dorroren.adapter.Service_fund_view_Adapter;
import com.dorroren.adapter.Service_payment_info_city;
import com.dorroren.adapter.Supply_Main_Adapter;
import com.dorroren.adapter.Supply_Mainlist_Adapter;
import com.dorroren.adapter.Vege_main_market_Adapter;
import com.dorroren.adapter.Vege_main_price_Adapter;
import com.dorroren.adapter.Vege_market_Adapter;
import com.dorroren.caijiabao.Fresh_main_Activity;
import com.dorroren.caijiabao.GuideActivity;
import com.dorroren.caijiabao.Main_Activity;
import com.dorroren.caijiabao.Member_DataList_Activity;
import com.dorroren.caijiabao.Member_Login_Activity;
import com.dorroren.caijiabao.Member_main_Activity;
import com.dorroren.caijiabao.R;
import com.dorroren.caijiabao.Service_Payment_info_Activity;
import com.dorroren.caijiabao.Supply_Add_Activity;
import com.dorroren.caijiabao.Supply_Main_Activity;
import com.dorroren.caijiabao.UpdateManager;
import com.dorroren.domin.PublicData;
import com.dorroren.domin.PublicDomin;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

// 自定义异步任务，用来请求Json数据
public class PublicAsyncJson extends
        AsyncTask<String, Integer, List<PublicDomin>> {
    /**
     * Used for toasts, adapters, SharedPreferences and startActivity; several branches cast it to
     * Activity, and types 22 and 23 cast it to Supply_Main_Activity, so for those types the caller
     * must pass that exact kind of object or the cast throws ClassCastException.
     */
    private Context activity;

    /**
     * Handed unchanged to ParserJson.parserjson together with resolve; this class reads it nowhere
     * else.
     */
    private String coding;

    /**
     * resolve picks how ParserJson reads the stream, while type picks the branch in onPostExecute;
     * keeping them apart lets one parse mode feed different screens.
     */
    private int resolve, type;

    /**
     * Which of these are set depends on the constructor used; the branches call setText and
     * setVisibility on them without null checks.
     */
    private TextView text01, text02, text03, text04, text05;

    /**
     * Read by type 2, where it is shown in place of the list when there is no data, and by type
     * 13, where it is the target of PublicLoadImage.
     */
    private ImageView image;

    /**
     * Receives a fresh adapter built from the whole result list in the list-based branches.
     */
    private ListView list01;

    /**
     * Set only by the progress bar plus four layouts constructor; type 20 hands all four to each
     * PublicLoadGallery task and type 202 passes only layout to TaskAsync.setMainconfigAds.
     */
    private LinearLayout layout, layout01, layout02, layout03;

    /**
     * Branches that use it set it to GONE once data has arrived; on a null result it is left as it
     * was.
     */
    private ProgressBar bar;

    /**
     * Filled by types 22, 23, 25 and 31, each of which also attaches a selection listener that
     * indexes the same result list.
     */
    private Spinner spinner01;

    // 只传单个参数
    public PublicAsyncJson(Context activity, String Coding, int Type, int Ther,
                           int Resolve) {

        // Stores no view, which fits types whose branch touches only the context, such as 1, 14,
        // 27 and 28.
        this.activity = activity;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 只下拉插件
    public PublicAsyncJson(Context activity, Spinner spinner_01, String Coding,
                           int Type, int Ther, int Resolve) {

        this.activity = activity;
        // Spinner-only form, matching what types 22, 23, 25 and 31 read.
        this.spinner01 = spinner_01;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 含有单文本list视图
    public PublicAsyncJson(Context activity, ListView List01, String Coding,
                           int Type, int Ther, int Resolve) {
        this.activity = activity;
        // List-only form, matching type 10, which reads nothing but list01.
        this.list01 = List01;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 含有一个list和一个图片的视图
    public PublicAsyncJson(Context activity, ListView List01,
                           ImageView image, String Coding, int Type, int Ther, int Resolve) {
        this.activity = activity;
        // List plus image, the pair type 2 needs to swap the list for the empty-state image.
        this.list01 = List01;
        this.image = image;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 含有一个list和文本框
    public PublicAsyncJson(Context activity, ListView List01,
                           TextView text01, String Coding, int Type, int Ther,
                           int Resolve) {
        this.activity = activity;
        // Keeps a list and one text view; the shown branches that read list01 and text01 together
        // also need bar or more text views.
        this.list01 = List01;
        this.text01 = text01;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 含有一个进度条和list
    public PublicAsyncJson(Context activity, ProgressBar Bar, ListView List01,
                           String Coding, int Type, int Ther,
                           int Resolve) {
        this.activity = activity;
        // Progress bar plus list, matching types 6, 8, 9, 24 and 26, which hide the bar and then
        // set an adapter.
        this.list01 = List01;
        this.bar = Bar;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 只含有一个进度条
    public PublicAsyncJson(Context activity, ProgressBar Bar, String Coding,
                           int Type, int Ther, int Resolve) {
        this.activity = activity;
        // Progress bar only, matching the login (3) and registration (15) branches.
        this.bar = Bar;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 含有一个文本框
    public PublicAsyncJson(Context activity, TextView text01, String Coding,
                           int Type, int Ther, int Resolve) {
        this.activity = activity;
        // Single text view, matching types 5, 7 and 17.
        this.text01 = text01;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 含有进度条和(LinearLayout1,2,3布局)
    public PublicAsyncJson(Context activity, ProgressBar bar,
                           LinearLayout layout, LinearLayout layout01, LinearLayout layout02,
                           LinearLayout layout03, String Coding, int Type, int Resolve) {
        // Takes no Ther argument, unlike the other constructors, so calls with this shape line up
        // with the nine-argument signature; it supplies everything types 20 and 202 read.
        this.bar = bar;
        this.activity = activity;
        this.layout = layout;
        this.layout01 = layout01;
        this.layout02 = layout02;
        this.layout03 = layout03;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 含有文本框和图片
    public PublicAsyncJson(Context activity, ImageView image, TextView text01,
                           TextView text02, TextView text03, String Coding, int Type, int Ther, int Resolve) {
        this.activity = activity;
        // Image plus three texts, the set that type 13 writes: the picture, the like count, the
        // brief and the full content.
        this.image = image;
        this.text01 = text01;
        this.text02 = text02;
        this.text03 = text03;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 含有图片和五个文本
    public PublicAsyncJson(Context activity, ImageView image, TextView text01,
                           TextView text02, TextView text03, TextView text04, TextView text05,
                           String Coding, int Type, int Ther, int Resolve) {
        this.activity = activity;
        // Image plus five texts; types 18 and 29 read text views from this set.
        this.image = image;
        this.text01 = text01;
        this.text02 = text02;
        this.text03 = text03;
        this.text04 = text04;
        this.text05 = text05;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    // 含有进度条list视图和文本
    public PublicAsyncJson(Context activity, ProgressBar bar, ListView list01,
                           TextView text01, TextView text02, TextView text03, TextView text04,
                           TextView text05, String Coding, int Type, int Ther, int Resolve) {
        this.activity = activity;
        // Progress bar, list and five texts, the full set type 11 writes for the fund details and
        // its list.
        this.list01 = list01;
        this.text01 = text01;
        this.text02 = text02;
        this.text03 = text03;
        this.text04 = text04;
        this.text05 = text05;
        this.bar = bar;
        this.coding = Coding;
        this.type = Type;
        this.resolve = Resolve;
    }

    /**
     * Runs on the worker thread with params[0] as the full request URL; it returns the parsed list
     * only for an HTTP 200 reply and null for any other status or any exception, so onPostExecute
     * has one failure signal.
     */
    @Override
    protected List<PublicDomin> doInBackground(String... params) {

        // The connect timeout of 5000 ms bounds only the connection attempt; the request is sent
        // as GET and no body is written.
        try {
            // 1:创建一个URL对象；
            URL url = new URL(params[0]);

            // 2:通过URL对象获取到一个连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // 3:设置连接超时时间；
            conn.setConnectTimeout(5000);

            // 4:设置请求方式，默认是get;
            conn.setRequestMethod("GET");

            // 5:连接网络
            conn.connect();

            // 6：判断请求码
            int code = conn.getResponseCode();

            // Any other status, for example 404 or 500, skips parsing and falls through to the
            // final return null.
            if (code == HttpURLConnection.HTTP_OK) {

                // 7:如果请求成功的话，获取一个输入流。
                InputStream is;

                is = conn.getInputStream();

                // 8：解析数据返回
                return ParserJson.parserjson(is, resolve, coding);

            }

        } catch (MalformedURLException e) {
            // MalformedURLException must come before IOException because it is a subclass, and a
            // later catch for it would not compile; the final Exception catch also takes runtime
            // errors thrown while parsing.
            System.out.println("请求URL出错1" + params[0]);
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("请求URL出错2" + params[0]);
            e.printStackTrace();
        } catch (Exception e) {
            System.out.println("请求URL出错3" + params[0]);
            e.printStackTrace();
        }

        // Reached on a non-200 status or after any caught exception.
        return null;
    }

    // 当子线程执行后UI处理
    @Override
    protected void onPostExecute(final List<PublicDomin> result) {

        // 获得一个Json值
        if (result == null) {

            // A null result, for any failure in doInBackground, shows only this toast; no branch
            // runs, so progress bars stay visible and lists stay empty.
            Toast.makeText(this.activity, "拉取信息失败，请稍后重试!", Toast.LENGTH_LONG).show();

        } else {

            // Almost every branch reads result.get(0), so it relies on the parser returning at
            // least one element; a type value with no matching case changes nothing. Most branches
            // compare the trimmed success code with "1000", "1001" or "9999", and any other code
            // leaves the screen unchanged.
            switch (type) {
                // Version check at start-up: the first record's id is compared with the installed
                // version code.
                case 1:
                    // 查看最新版本
                    PublicDomin app = result.get(0);

                    // A larger id means a newer build on the server, so UpdateManager takes over
                    // with the version name and download URL; in that path the launch counter is
                    // not touched and this screen is not finished.
                    if (app.getId() > TaskAsync.getVersionCode(activity)) {
                        // 创建 UpdateManager
                        UpdateManager manager = new UpdateManager(
                                this.activity, app.getVersion(),
                                app.getUpdateUrl());

                        // 自动更新
                        manager.checkUpdate();
                    } else {

                        // 获取sp对象
                        SharedPreferences sp = activity
                                .getSharedPreferences("count",
                                        Context.MODE_PRIVATE);

                        // 取出count
                        int count = sp.getInt("count", 0);

                        // 重新存储count
                        SharedPreferences.Editor editor = sp.edit();

                        // 将count增加1
                        count++;
                        // The counter lives in the private "count" preferences file under the key
                        // "count"; it starts at 0 when absent, so the first launch stores 1.
                        editor.putInt("count", count);

                        // commit writes synchronously, so the new count is on disk before the
                        // screen is left.
                        editor.commit();

                        // 最新蔬菜市场默认市场
                        PublicData.MarketType = 1;
                        // These static defaults select market type 1, city 45 and market 16 with
                        // its display name; they stay in PublicData until other code assigns new
                        // values.
                        PublicData.CityID = 45;
                        PublicData.MarketID = 16;
                        PublicData.MarketName = "花园市场";

                        // Only the launch that raised the count from 0 to 1 opens GuideActivity;
                        // the second launch stores 2 and goes to Main_Activity, and so do all
                        // later ones.
                        if (count == 1) {

                            Intent mainIntent = new Intent(
                                    this.activity,
                                    GuideActivity.class);
                            activity.startActivity(mainIntent);
                        } else {
                            // 跳转到首页
                            Intent mainIntent = new Intent(this.activity,
                                    Main_Activity.class);
                            activity.startActivity(mainIntent);
                        }
                        // 结束启动界面
                        ((Activity) activity).finish();
                    }
                    break;
                // An id of 0 in the first record marks "no data": the list is hidden and the image
                // shown; any other id binds the whole result to PlateViewAdapter.
                case 2:
                    // 下拉列表
                    if (result.get(0).getId() == 0) {
                        list01.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        list01.setAdapter(new PlateViewAdapter(this.activity,
                                R.layout.item_plate_view, result));
                    }
                    break;
                case 3:
                    // 登录检测
                    bar.setVisibility(View.GONE);
                    // Codes 1000 (unknown account), 1001 (wrong password) and 9999 (success) are
                    // handled; the bar is hidden first, so it is gone whatever the code.
                    PublicDomin login = result.get(0);
                    if ("1000".equals(login.getSuccess().toString().trim())) {
                        Toast.makeText(this.activity, "登录失败，系统找不到您的帐号",
                                Toast.LENGTH_SHORT).show();
                    } else if ("1001".equals(login.getSuccess().toString()
                            .trim())) {
                        Toast.makeText(this.activity, "登录失败，密码错误",
                                Toast.LENGTH_SHORT).show();
                    } else if ("9999".equals(login.getSuccess().toString()
                            .trim())) {
                        // A nickname of "0" means none was set, so the greeting falls back to the
                        // user name; with nick "0" and user name "lee" the toast reads
                        // "lee，欢迎您回来".
                        String toasts = "0".equals(login.getNick().toString()
                                .trim()) ? login.getUserName() : login.getNick();
                        Toast.makeText(this.activity, toasts + "，欢迎您回来",
                                Toast.LENGTH_SHORT).show();
                        // 给以下常量赋值
                        PublicData.MemberID = login.getId();
                        // The member id, user name and nickname go into PublicData statics and
                        // then into the private "userInfo" preferences under the keys MemberID,
                        // UserName and Nick.
                        PublicData.UserName = login.getUserName();
                        PublicData.Nick = login.getNick();
                        // 存储登录信息
                        SharedPreferences.Editor editor = activity.getSharedPreferences(
                                "userInfo", Context.MODE_PRIVATE).edit();
                        editor.putInt("MemberID", PublicData.MemberID);
                        editor.putString("UserName", PublicData.UserName);
                        editor.putString("Nick", PublicData.Nick);
                        // Committed before the member centre starts, so the saved login is on disk
                        // when that screen opens.
                        editor.commit();

                        // 跳转到用户中心
                        Intent intent = new Intent(this.activity,
                                Member_main_Activity.class);
                        activity.startActivity(intent);
                        // 结束登录界面
                        ((Activity) activity).finish();

                    }

                    break;
                case 5:
                    // 系统未消息
                    PublicDomin num = result.get(0);
                    // A count of zero leaves text01 as it was, so the badge text is only ever
                    // replaced by a positive number.
                    if (num.getMemNewNum() != 0) {
                        text01.setText(String.valueOf(num.getMemNewNum()));
                    }
                    break;
                case 6:
                    // 消息
                    bar.setVisibility(View.GONE);
                    // Message list: the bar is hidden and every record becomes one row of
                    // item_message.
                    list01.setAdapter(new Message_Adapter(this.activity,
                            R.layout.item_message, result));
                    break;
                case 7:
                    // UI菜市场更新时间
                    PublicDomin time = result.get(0);
                    // The update time is shown and also cached in PublicData.time for other
                    // screens to read.
                    text01.setText(time.getUpDateTime());
                    PublicData.time = time.getUpDateTime();
                    break;
                case 8:
                    // 市场蔬菜行情左侧市场
                    bar.setVisibility(View.GONE);
                    // Left column of the market prices screen; the right column comes from a
                    // separate task with type 9.
                    list01.setAdapter(new Vege_main_market_Adapter(
                            this.activity, R.layout.item_vege_main_left, result));
                    break;
                case 9:
                    // 市场蔬菜行情右侧价格
                    bar.setVisibility(View.GONE);
                    list01.setAdapter(new Vege_main_price_Adapter(this.activity,
                            R.layout.item_vege_main_right, result));
                    break;
                case 10:
                    // 菜市场位置选择
                    list01.setAdapter(new Vege_market_Adapter(this.activity,
                            R.layout.select_market_item, result));
                    break;
                case 11:
                    // 公积金信息
                    bar.setVisibility(View.GONE);
                    // Fund lookup: 1000 means the card number was not found, so a toast is shown
                    // and the screen closes; on 9999 the record type picks which five fields fill
                    // text01 to text05.
                    PublicDomin fund = result.get(0);
                    if ("1000".equals(fund.getSuccess().toString().trim())) {
                        Toast.makeText(this.activity, "查询失败，系统找不到您的公积金卡号，请检查重试",
                                Toast.LENGTH_SHORT).show();
                        ((Activity) activity).finish();
                    } else if ("9999".equals(fund.getSuccess().toString()
                            .trim())) {
                        // "gj" fills account fields and "dk" fills loan fields; any other type
                        // leaves the texts untouched, but the list adapter below is still set.
                        if ("gj".equals(fund.getType())) {
                            text01.setText(fund.getUnitNo());
                            text02.setText(fund.getWorkNo());
                            text03.setText(fund.getWorkName());
                            text04.setText(fund.getAccount());
                            text05.setText(fund.getUnitName());
                        } else if ("dk".equals(fund.getType())) {
                            text01.setText(fund.getRealName());
                            text02.setText(fund.getAmount());
                            text03.setText(fund.getEndTime());
                            text04.setText(fund.getWorkName());
                            text05.setText(fund.getFundcard());
                        }
                        list01.setAdapter(new Service_fund_view_Adapter(
                                this.activity, R.layout.item_service_fund_view,
                                result));
                    }
                    break;
                case 12:
                    // 苦力信息列表
                    bar.setVisibility(View.GONE);
                    // Coolie listings: 1000 means the category has no entries; on 9999 the first
                    // record's type picks one of three adapters.
                    PublicDomin coolie = result.get(0);
                    if ("1000".equals(coolie.getSuccess().toString().trim())) {
                        Toast.makeText(this.activity, "此分类下没有查询到您需要的数据",
                                Toast.LENGTH_SHORT).show();
                    } else if ("9999".equals(coolie.getSuccess().toString()
                            .trim())) {
                        // getType must be a numeric string, or Integer.valueOf throws
                        // NumberFormatException; a number other than 0, 1 or 2 sets no adapter.
                        // Case 2 reuses the list row layout with the update adapter.
                        switch (Integer.valueOf(coolie.getType())) {
                            // 最新苦力
                            case 0:
                                list01.setAdapter(new Service_coolie_list_adapter(
                                        this.activity,
                                        R.layout.item_service_coolie_list,
                                        result));
                                break;
                            // 苦力分类
                            case 1:
                                list01.setAdapter(new Service_coolie_sort_adapter(
                                        this.activity,
                                        R.layout.item_service_coolie_sort,
                                        result));
                                break;
                            // 点赞变更数量，和赞，顶数量
                            case 2:
                                list01.setAdapter(new Service_coolie_update_adapter(
                                        this.activity,
                                        R.layout.item_service_coolie_list,
                                        result));
                                break;
                        }
                    }
                    break;
                case 13:
                    // 苦力信息查看
                    final PublicDomin coolieview = result.get(0);
                    // 1000 clears the detail texts and shows a like count of zero.
                    if ("1000".equals(coolieview.getSuccess().toString().trim())) {
                        text01.setText("已有0人觉得很赞");
                        text02.setText("");
                        text03.setText("");
                    } else if ("9999".equals(coolieview.getSuccess().toString()
                            .trim())) {
                        // On wifi the picture is fetched at once at 100 by 100; otherwise the
                        // download waits for a tap on the image, and an empty picture path starts
                        // no download either way.
                        if (TaskAsync.isWifiEnable(activity)) {
                            // wifi加载图片
                            if (!"".equals(coolieview.getPicture().toString()
                                    .trim())) {
                                PublicLoadImage loadimage = new PublicLoadImage(
                                        activity, image, 100, 100);
                                loadimage.execute(coolieview.getPicture());
                            }
                        } else {
                            // 仅在非wifi环境按点击事件
                            image.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // 仅在非wifi环境按点击事件加载图片
                                    if (!"".equals(coolieview.getPicture()
                                            .toString().trim())) {
                                        PublicLoadImage loadimage = new PublicLoadImage(
                                                activity, image, 100, 100);
                                        loadimage.execute(coolieview
                                                .getPicture());
                                    }
                                }
                            });
                        }

                        // Like count, brief and full content are filled whatever the network
                        // state.
                        text01.setText("已有" + coolieview.getCallNumber()
                                + "人觉得很赞");
                        text02.setText(coolieview.getBriefContent());
                        text03.setText(coolieview.getContent());
                    }
                    break;
                case 14:
                    // 设备提交服务器
                    PublicDomin imei = result.get(0);
                    // Only success sets the flag imei=1 in the private "imei" preferences; any
                    // other code leaves it unset.
                    if ("9999".equals(imei.getSuccess().toString().trim())) {
                        SharedPreferences.Editor editor = activity.getSharedPreferences("imei",
                                Context.MODE_PRIVATE).edit();
                        editor.putInt("imei", 1);
                        editor.commit();
                    }
                    break;
                case 15:
                    PublicDomin reg = result.get(0);
                    // 会员注册
                    if ("1001".equals(reg.getSuccess().toString().trim())) {
                        bar.setVisibility(View.GONE);
                        Toast.makeText(this.activity, "邮箱被占用", Toast.LENGTH_LONG)
                                .show();
                    } else if ("9999".equals(reg.getSuccess().toString().trim())) {
                        // finish only marks the screen to close after this callback returns, so
                        // startActivity below still runs with this context.
                        Toast.makeText(this.activity, "注册成功，感谢您的关注，请您登录",
                                Toast.LENGTH_LONG).show();
                        ((Activity) activity).finish();
                        // 跳转到登录页面
                        Intent intent = new Intent(this.activity,
                                Member_Login_Activity.class);
                        activity.startActivity(intent);
                    }
                    break;
                case 16:
                    PublicDomin forget = result.get(0);
                    // 忘记密码
                    if ("1001".equals(forget.getSuccess().toString().trim())) {
                        Toast.makeText(this.activity, "用户不存在，请检查后重试",
                                Toast.LENGTH_LONG).show();
                    } else if ("9999".equals(forget.getSuccess().toString()
                            .trim())) {
                        Toast.makeText(
                                this.activity,
                                "重置密码邮件已经发送到您的邮箱，\n请单击邮件中链接重置密码",
                                Toast.LENGTH_LONG).show();
                        ((Activity) activity).finish();
                    }
                    break;
                case 17:
                    PublicDomin rap = result.get(0);
                    // 个人中心菜籽
                    if ("1001".equals(rap.getSuccess().toString().trim())) {
                        text01.setText("数据查询失败");
                    } else if ("9999".equals(rap.getSuccess().toString()
                            .trim())) {
                        // The rapeseed count is shown with the unit suffix " 个"; on 1001 a failure
                        // text replaces it.
                        text01.setText(rap.getRapeseed() + " 个");
                    }
                    break;
                case 18:
                    PublicDomin info = result.get(0);
                    // 个人中心资料
                    if ("9999".equals(info.getSuccess().toString().trim())) {

                        text01.setText(info.getSex());
                        // Age is passed through String.valueOf because setText with an int would
                        // be taken as a string resource id.
                        text02.setText(String.valueOf(info.getAge()));
                        text03.setText(info.getMobile());
                        text04.setText(info.getAddress());
                        text05.setText(info.getQQ());

                    }
                    break;
                case 19:
                    PublicDomin edit = result.get(0);
                    // 修改个人资料
                    if ("1001".equals(edit.getSuccess().toString().trim())) {
                        Toast.makeText(this.activity, "数据查询失败，请稍后重试",
                                Toast.LENGTH_LONG).show();
                    } else if ("9999".equals(edit.getSuccess().toString()
                            .trim())) {
                        Toast.makeText(this.activity, "恭喜您!修改成功。",
                                Toast.LENGTH_LONG).show();
                    }
                    ((Activity) activity).finish();
                    break;
                case 20:
                    PublicDomin fresh = result.get(0);
                    //个人信息自采购.
                    String success = fresh.getSuccess().toString().trim();
                    if ("1001".equals(success)) {
                        bar.setVisibility(View.GONE);
                    } else if ("9999".equals(success)) {
                        bar.setVisibility(View.GONE);
                        //获取总翻页数量
                        Fresh_main_Activity.DataNumber = fresh.getDataNum();
                        //获取初始化默认页数
                        Fresh_main_Activity.Page = fresh.getPage();
                        // 数据生成图片循环展示.
                        for (int i = 0; i < result.size(); i++) {
                            PublicDomin galllist = result.get(i);
                            // 异步任务获取图片
                            PublicLoadGallery gall = new PublicLoadGallery(
                                    activity, layout, layout01, layout02,
                                    layout03, galllist.getNick(),
                                    galllist.getSatrtTime(),
                                    galllist.getPicture(),
                                    galllist.getTitlename(), galllist.getId(),
                                    galllist.getStatus());
                            gall.execute(galllist.getPicture());
                        }

                    }
                    break;
                case 21:
                    // 上传相片信息.
                    String succ = result.get(0).getSuccess().toString().trim();
                    if ("1001".equals(succ)) {
                        Toast.makeText(this.activity, "相片已经存在，请不要重复上传",
                                Toast.LENGTH_LONG).show();
                    } else if ("9999".equals(succ)) {
                        Toast.makeText(this.activity, "数据处理完成，感谢您的支持.",
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                case 22:
                    // 给服务类目下拉加载数据
                    spinner01
                            .setAdapter(new Supply_Main_Adapter(this.activity,
                                    R.layout.public_textivew, result));
                    // Positions map straight into result because the adapter was built from the
                    // same list; a selection stores the record id in Supply_Main_Activity.SortID
                    // and reloads page 1.
                    spinner01
                            .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent,
                                                           View view, int position, long id) {
                                    // 获取service结果
                                    PublicDomin sort = result.get(position);
                                    // 给静态ID赋值
                                    Supply_Main_Activity.SortID = sort.getId();
                                    // 刷新列表
                                    ((Supply_Main_Activity) activity)
                                            .RefreshListview(1);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }

                            });
                    break;
                case 23:
                    // 给服务类目下拉加载数据
                    spinner01
                            .setAdapter(new Supply_Main_Adapter(this.activity,
                                    R.layout.public_textivew, result));
                    // Same as type 22 but the id goes into Supply_Main_Activity.typeid before the
                    // reload of page 1.
                    spinner01
                            .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent,
                                                           View view, int position, long id) {
                                    PublicDomin sort = result.get(position);
                                    Supply_Main_Activity.typeid = sort.getId();
                                    // 刷新listview
                                    ((Supply_Main_Activity) activity)
                                            .RefreshListview(1);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }

                            });
                    break;
                case 24:
                    // 给主页加载服务列表
                    bar.setVisibility(View.GONE);
                    // Service list for the main page; the bar is hidden and every record becomes
                    // one row.
                    list01.setAdapter(new Supply_Mainlist_Adapter(
                            this.activity, R.layout.item_list_public, result));
                    break;
                case 25:
                    // 指定菜式加载下拉
                    spinner01
                            .setAdapter(new Supply_Main_Adapter(this.activity,
                                    R.layout.public_textivew, result));
                    // Dish picker: a selection only stores the id in Supply_Add_Activity.DishesID,
                    // with no refresh.
                    spinner01
                            .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent,
                                                           View view, int position, long id) {
                                    // 获取service结果
                                    PublicDomin sort = result.get(position);
                                    // 给静态ID赋值
                                    Supply_Add_Activity.DishesID = sort.getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }

                            });
                    break;
                case 26:
                    // 发布信息列表
                    String success1 = result.get(0).getSuccess().toString()
                            .trim();
                    // 1001 means the member has posted nothing, so the screen closes after the
                    // toast; 9999 shows the list.
                    if ("1001".equals(success1)) {
                        Toast.makeText(this.activity, "您还没有发布过信息哟！",
                                Toast.LENGTH_LONG).show();
                        ((Activity) activity).finish();
                    } else if ("9999".equals(success1)) {
                        bar.setVisibility(View.GONE);
                        list01.setAdapter(new Member_DataList_Adapter(
                                this.activity, R.layout.item_member_datalist,
                                result));
                    }
                    break;
                case 27:
                    // 删除列表信息
                    String success11 = result.get(0).getSuccess().toString()
                            .trim();
                    if ("1001".equals(success11)) {
                        Toast.makeText(this.activity, "数据链接出错！请返回重试.",
                                Toast.LENGTH_LONG).show();
                        ((Activity) activity).finish();
                    } else if ("9999".equals(success11)) {
                        // RefreshList is called statically, so no reference to that screen is
                        // needed to reload it after a delete.
                        Member_DataList_Activity.RefreshList();
                    }
                    break;
                case 28:
                    String success2 = result.get(0).getSuccess().toString()
                            .trim();
                    // 发布信息后返回
                    if ("1001".equals(success2)) {
                        Toast.makeText(this.activity, "数据链接出错！请返回重试.",
                                Toast.LENGTH_LONG).show();
                        ((Activity) activity).finish();
                    } else if ("9999".equals(success2)) {
                        ((Activity) activity).finish();
                    }
                    break;
                case 29:
                    // 养生馆会员信息
                    final PublicDomin heal = result.get(0);
                    String success3 = heal.getSuccess().toString().trim();
                    // 1001 hides the three detail texts and shows text04 instead; 9999 fills name,
                    // balance and query time with their labels.
                    if ("1001".equals(success3)) {
                        text01.setVisibility(View.GONE);
                        text02.setVisibility(View.GONE);
                        text03.setVisibility(View.GONE);
                        text04.setVisibility(View.VISIBLE);
                    } else if ("9999".equals(success3)) {
                        text01.setText("姓名：" + heal.getRealName());
                        text02.setText("余额：" + heal.getPrice());
                        text03.setText("查询时间：" + heal.getUpDateTime());
                    }
                    break;
                case 31:
                    // 水电费城市名称加载
                    spinner01.setAdapter(new Service_payment_info_city(
                            this.activity, R.layout.public_textivew, result));
                    // City picker: a selection stores the city id and name on
                    // Service_Payment_info_Activity statics and triggers no reload.
                    spinner01
                            .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent,
                                                           View view, int position, long id) {
                                    PublicDomin item_city = result.get(position);
                                    Service_Payment_info_Activity.CityID = item_city
                                            .getId();
                                    Service_Payment_info_Activity.CityName = item_city
                                            .getCityName();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }

                            });
                    break;
                // 这个是主页轮播广告的加载。
                case 202:
                    // Carousel ads: the whole result and the single layout are handed to
                    // TaskAsync.setMainconfigAds.
                    TaskAsync.setMainconfigAds(activity, layout, result);
                    break;
            }
        }

        // Reached for both the null and the non-null result.
        super.onPostExecute(result);
    }

    /**
     * AsyncTask skips onPostExecute for a cancelled task, so after cancel no view, preference or
     * static field here is changed.
     */
    @Override
    protected void onCancelled() {
        // 接收到取消的信息你返回这个状态
        super.onCancelled();
    }

}
