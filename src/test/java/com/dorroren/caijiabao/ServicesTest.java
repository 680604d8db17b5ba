/*
 * Drives the service screens end to end through Harness. Each test opens a screen with or without
 * an intent, types and taps as a user would, then opens the screen that the tap started and checks
 * its texts, toasts and view visibility. Before each test Harness.standIns() runs and the city is
 * set to 45, and the expected records, balances and names depend on that setup. The tests cover
 * the services menu, the housing fund query and loan calculator, traffic violations, health care,
 * the workers directory, bill payment and the bank page.
 */
package com.dorroren.caijiabao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorroren.domin.PublicData;
import com.dorroren.utils.MD5;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Services;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Before
    public void setUp() throws Exception {
        Harness.standIns();
        // Set after standIns so every query in these tests is for city 45. The bill test expects
        // this id in the submitted bill, and the worker tests expect only this city's workers.
        PublicData.CityID = 45;
    }

    @Test
    public void servicesMenuOpensEachScreen() {
        Activity menu = Harness.open(Service_main_Activity.class, null);
        Class<?>[] screens = {Service_fund_main_Activity.class, Service_violate_Activity.class,
                Service_HealthCare_Activity.class, Service_Coolie_Activity.class, PublicityActivity.class};
        // These are the BILL_ITEM codes of the last seven menu entries, indexed i - 5.
        String[] bills = {"01003", "01009", "01011", "01001", "01002", "01008", "01006"};
        int[] ids = {R.id.text_01, R.id.text_02, R.id.text_03, R.id.text_04, R.id.text_05, R.id.text_06, R.id.text_07,
                R.id.text_08, R.id.text_09, R.id.text_10, R.id.text_11, R.id.text_12};
        // Entries 0 to 4 open their own screens in order. Entries 5 to 11 all open
        // Service_Payment_web and differ only by BILL_ITEM; for example, i = 7 expects 01011.
        for (int i = 0; i < ids.length; i++) {
            Harness.click(menu, ids[i]);
            // Read after each click, so each started intent is matched against its own menu entry.
            Intent next = Harness.nextStarted();
            String screen = i < 5 ? screens[i].getName() : Service_Payment_web.class.getName();
            assertEquals(screen, next.getComponent().getClassName());
            if (i >= 5) assertEquals(bills[i - 5], next.getStringExtra("BILL_ITEM"));
        }
    }

    @Test
    public void fundQueryShowsTheCardsAccounts() {
        Activity form = Harness.open(Service_fund_main_Activity.class, null);
        Harness.type(form, R.id.edit_01, "2109001001");
        Harness.tap(form, "查询");
        // The form itself only starts the view. The view is opened with that intent, and all its
        // texts are gathered into one string for the contains checks.
        String texts = Harness.texts(Harness.open(Service_fund_view_Activity.class, Harness.nextStarted()));
        // the personal card's deposit account heads the page; its loan follows in the list
        for (String s : new String[] {"DW0012", "ZG100001", "张伟", "35620.50", "开户日期", "2008-07-01", "按月缴存",
                "合同编号", "DK2013-0520", "月还本息", "1897.96"}) {
            assertTrue(s, texts.contains(s));
        }
        // radio_01 switches to the company account query, so the second number is looked up as a
        // company.
        Harness.click(form, R.id.radio_01);
        Harness.type(form, R.id.edit_01, "2109002002");
        Harness.tap(form, "查询");
        texts = Harness.texts(Harness.open(Service_fund_view_Activity.class, Harness.nextStarted()));
        assertTrue(texts.contains("阜新市百货大楼"));
        assertTrue(texts.contains("1286400.00"));
    }

    @Test
    public void fundQueryRefusesEmptyAndUnknownCards() {
        Activity form = Harness.open(Service_fund_main_Activity.class, null);
        Harness.tap(form, "查询");
        // An empty card number gives a toast and starts no screen.
        assertEquals("请输入公积金卡号", Harness.toast());
        assertEquals(null, Harness.nextStarted());
        // a personal card asked as a company account is unknown too
        Harness.click(form, R.id.radio_01);
        // An unknown number and the personal card asked as a company end the same way: the view
        // toasts and finishes itself.
        for (String card : new String[] {"9999999999", "2109001001"}) {
            Harness.type(form, R.id.edit_01, card);
            Harness.tap(form, "查询");
            Activity view = Harness.open(Service_fund_view_Activity.class, Harness.nextStarted());
            assertEquals("查询失败，系统找不到您的公积金卡号，请检查重试", Harness.toast());
            assertTrue(view.isFinishing());
        }
    }

    @Test
    public void loanCalculatorShowsEachLoanType() {
        Activity form = Harness.open(Service_fund_main_Activity.class, null);
        // fund loan: 300000 over 20 years at 4.5%
        Activity credit = calculate(form, R.id.radio_03, "300000", "20", "4.5");
        assertEquals("公积金贷款", text(credit, R.id.text_01));
        // Equal monthly payments on 300000 at 0.375% a month over 240 months come to about
        // 1897.95. The delta of 0.02 allows for rounding on the screen.
        assertEquals(1897.95, number(text(credit, R.id.text_04)), 0.02);
        // equal principal: first month 1250 + 1125, then 1250 * 0.375% less each month
        assertEquals(2375, number(text(credit, R.id.text_09)), 0.01);
        assertEquals(4.6875, decrease(credit), 0.001);
        // The total interest for equal principal is 1125 * (240 + 1) / 2 = 135562.5.
        assertEquals(135562.5, number(text(credit, R.id.text_10)), 0.1);
        // commercial loan: 100000 over 10 years at 6.55%
        credit = calculate(form, R.id.radio_04, "100000", "10", "6.55");
        assertEquals("商业贷款", text(credit, R.id.text_01));
        // 120 months at 6.55% / 12, about 0.5458% a month, give about 1138.03 a month.
        assertEquals(1138.03, number(text(credit, R.id.text_04)), 0.02);
        // 100000 / 120 = 833.33 of principal a month; at 0.5458% that lowers the interest by about
        // 4.5486 each month.
        assertEquals(4.5486, decrease(credit), 0.001);
        // combined: 200000 commercial at 6.55% and 100000 fund at 4.5%, 20 years
        Harness.click(form, R.id.radio_05);
        Harness.type(form, R.id.edit_05, "200000");
        Harness.type(form, R.id.edit_06, "100000");
        Harness.type(form, R.id.edit_07, "4.5");
        // The amount is null because the combined type takes its amounts from edit_05 and edit_06,
        // typed above. Here 6.55 goes into edit_04 as the commercial rate, while edit_07 holds the
        // fund rate of 4.5.
        credit = calculate(form, R.id.radio_05, null, "20", "6.55");
        assertEquals("组合贷款", text(credit, R.id.text_01));
        // text_02 shows the sum of both parts: 200000 + 100000.
        assertEquals(300000, number(text(credit, R.id.text_02)), 0.1);
        assertEquals(2129.69, number(text(credit, R.id.text_04)), 0.05);
        // The first month is 833.33 + 1091.67 on the commercial part plus 416.67 + 375 on the fund
        // part, 2716.67 in all.
        assertEquals(2716.67, number(text(credit, R.id.text_09)), 0.05);
    }

    @Test
    public void loanCalculatorAsksForEachMissingField() {
        Activity form = Harness.open(Service_fund_main_Activity.class, null);
        // Each case leaves one field empty and expects the toast naming it. All three fields are
        // retyped each round, so an earlier case leaves nothing behind.
        String[][] cases = {{"", "20", "4.5", "请输入贷款金额"}, {"300000", "", "4.5", "请输入贷款年限"},
                {"300000", "20", "", "请输入年利率"}};
        for (String[] c : cases) {
            Harness.type(form, R.id.edit_02, c[0]);
            Harness.type(form, R.id.edit_03, c[1]);
            Harness.type(form, R.id.edit_04, c[2]);
            Harness.tap(form, "计算");
            assertEquals(c[3], Harness.toast());
        }
        // In combined mode, the commercial amount alone is not enough. The missing fund amount and
        // fund rate give one combined toast.
        Harness.click(form, R.id.radio_05);
        Harness.type(form, R.id.edit_05, "200000");
        Harness.tap(form, "计算");
        assertEquals("请输入商业贷款金额、公积金贷款金额和公积金利率", Harness.toast());
        // None of the refused calculations started a screen.
        assertEquals(null, Harness.nextStarted());
    }

    @Test
    public void violationsQueryShowsTheVehiclesRecords() {
        Activity form = Harness.open(Service_violate_Activity.class, null);
        Spinner kinds = form.findViewById(R.id.spinner1), regions = form.findViewById(R.id.spinner2);
        assertEquals(2, kinds.getAdapter().getCount());
        assertEquals("辽A", ((TextView) regions.getAdapter().getView(1, null, regions)).getText().toString());
        kinds.setSelection(1);
        // Settled so the effect of the selection is on screen before the texts are read.
        Harness.settle();
        assertTrue(Harness.texts(form).contains("02:小型汽车"));
        Harness.type(form, R.id.editText1, "a12345");
        Harness.type(form, R.id.editText2, "12345");
        EditText engine = form.findViewById(R.id.editText1);
        // The engine field shows its input in capitals through its transformation method, while
        // the text itself stays as typed, as the remembered a12345 below shows.
        assertEquals("A12345", engine.getTransformationMethod().getTransformation(engine.getText(), engine).toString());
        Harness.tap(form, "查询");
        Intent next = Harness.nextStarted();
        // The hm parameter of pathUrl carries the plate, ending in J12345, after the region prefix
        // picked in the spinner.
        assertTrue(next.getStringExtra("pathUrl").contains("hm=%C1%C9J12345"));
        Activity view = Harness.open(service_violate_view_Activity.class, next);
        String texts = Harness.texts(view);
        // The view shows the plate with its region prefix, the engine number as typed, and the
        // details of each record.
        for (String s : new String[] {"辽J12345", "发动机号：a12345", "不按导向车道行驶", "超速行驶", "阜新市迎宾大街", "220", "违章2"}) {
            assertTrue(s, texts.contains(s));
        }
        // When records are found, the image for no record stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.image).getVisibility());
        // the inputs are remembered
        Activity again = Harness.open(Service_violate_Activity.class, null);
        assertEquals("a12345", text(again, R.id.editText1));
        assertEquals("12345", text(again, R.id.editText2));
    }

    @Test
    public void violationsNeedBothInputsAndShowNoRecord() {
        Activity form = Harness.open(Service_violate_Activity.class, null);
        Harness.tap(form, "查询");
        // The engine number is checked before the plate, so an empty form names the engine first.
        assertEquals("请输入完整发动机号码", Harness.toast());
        Harness.type(form, R.id.editText1, "A12345");
        Harness.tap(form, "查询");
        assertEquals("请输入车牌号码", Harness.toast());
        assertEquals(null, Harness.nextStarted());
        // the engine number of another vehicle: no record
        Harness.type(form, R.id.editText1, "B67890");
        Harness.type(form, R.id.editText2, "12345");
        Harness.tap(form, "查询");
        // Another vehicle's engine number finds nothing: the image shows and the list is hidden.
        Activity view = Harness.open(service_violate_view_Activity.class, Harness.nextStarted());
        assertEquals(View.VISIBLE, view.findViewById(R.id.image).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.list_01).getVisibility());
    }

    @Test
    public void healthCareShowsTheBalanceOrNotFound() {
        Activity form = Harness.open(Service_HealthCare_Activity.class, null);
        Harness.tap(form, "查询");
        assertEquals("请输入医保卡号", Harness.toast());
        Harness.type(form, R.id.edit_01, "YB0451001");
        Harness.type(form, R.id.edit_02, "2109021980010");
        Harness.tap(form, "查询");
        // A 13-digit ID number is refused with the ID toast, even though the card number is filled
        // in.
        assertEquals("请输入身份证号码", Harness.toast());
        assertEquals(null, Harness.nextStarted());
        // An 18-character ID ending in a lowercase x is accepted.
        Harness.type(form, R.id.edit_02, "21090219800101123x");
        Harness.tap(form, "查询");
        String texts = Harness.texts(Harness.open(Service_HealthCare_View_Activity.class, Harness.nextStarted()));
        // Name, balance and query time each stand on their own line, in that order.
        assertTrue(texts.contains("姓名：李娜\n余额：1523.60\n查询时间：2014-05-30"));
        // A new form remembers the card number.
        assertEquals("YB0451001", text(Harness.open(Service_HealthCare_Activity.class, null), R.id.edit_01));
        // a wrong ID number: the not-found line
        Harness.type(form, R.id.edit_02, "210902198001011235");
        Harness.tap(form, "查询");
        texts = Harness.texts(Harness.open(Service_HealthCare_View_Activity.class, Harness.nextStarted()));
        assertTrue(texts.contains("没有查询到您的医保信息"));
        assertFalse(texts.contains("姓名"));
    }

    @Test
    public void workersBySortAndCallsAndTheirDetail() {
        Activity workers = Harness.open(Service_Coolie_Activity.class, null);
        // newest first, only this city's
        assertTrue(Harness.texts(workers).contains("赵军\n[搬家]\n太平区\n5人拨打过\n刘梅"));
        assertFalse(Harness.texts(workers).contains("孙涛"));
        // text_02 switches the list to sorts, each with its worker count in parentheses; the third
        // sort has none.
        Harness.click(workers, R.id.text_02);
        assertTrue(Harness.texts(workers).contains("搬家\n(2)人\n保洁\n(1)人\n维修\n(0)人"));
        // Tapping the first sort row starts this same screen with SortID 1.
        Harness.row(workers, R.id.list_01, 0).findViewById(R.id.layout_02).performClick();
        Intent next = Harness.nextStarted();
        assertEquals(1, next.getIntExtra("SortID", 0));
        Activity sort = Harness.open(Service_Coolie_Activity.class, next);
        // text_03 orders by calls, so the worker with more calls comes first, and the worker of
        // the other sort is absent.
        Harness.click(sort, R.id.text_03);
        String texts = Harness.texts(sort);
        assertTrue(texts.indexOf("王强") < texts.indexOf("赵军"));
        assertFalse(texts.contains("刘梅"));
        View first = Harness.row(sort, R.id.list_01, 0);
        // text_04 in a row starts an intent whose data is a tel: URI of that worker's phone.
        first.findViewById(R.id.text_04).performClick();
        assertEquals("tel:13800001111", Harness.nextStarted().getData().toString());
        first.findViewById(R.id.layout_02).performClick();
        // Tapping the body of the row opens the worker's detail.
        Activity detail = Harness.open(Service_coolie_view_Activity.class, Harness.nextStarted());
        texts = Harness.texts(detail);
        assertTrue(texts.contains("王强\n搬家\n13800001111"));
        assertTrue(texts.contains("已有12人觉得很赞\n搬家拉货，随叫随到\n有厢式货车一辆。"));
        // The detail's button places the call with ACTION_CALL and the same number.
        Harness.tap(detail, "拨打电话");
        Intent call = Harness.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800001111", call.getData().toString());
    }

    @Test
    public void workersOfAnEmptySortOrUnknownWorker() {
        // Sort 3 showed (0) workers above, so the list toasts that nothing was found.
        Harness.open(Service_Coolie_Activity.class, intent(Service_Coolie_Activity.class).putExtra("SortID", 3));
        assertEquals("此分类下没有查询到您需要的数据", Harness.toast());
        // worker 4 lives in another city
        Activity detail = Harness.open(Service_coolie_view_Activity.class, intent(Service_coolie_view_Activity.class).putExtra("ID", 4));
        // The detail of a worker outside city 45 still opens, with a like count of 0.
        assertTrue(Harness.texts(detail).contains("已有0人觉得很赞"));
    }

    @Test
    public void aRecycledRowShowsNothingOfItsEarlierRecord() {
        // the loan's row, its last two pairs hidden, recycled for the deposit account shows them again
        Activity form = Harness.open(Service_fund_main_Activity.class, null);
        Harness.type(form, R.id.edit_01, "2109001001");
        Harness.tap(form, "查询");
        Activity fund = Harness.open(Service_fund_view_Activity.class, Harness.nextStarted());
        // Row 1 is the loan and row 0 the deposit account. The view bound to the loan is reused
        // for the deposit account, and its text_29 to text_32 pairs must be visible again.
        View row = Harness.recycle(fund, R.id.list_01, R.id.text_29, 1, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_29).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_32).getVisibility());

        // newest workers 赵军 (no picture), 刘梅, 王强: 刘梅's picture, loaded or still loading, is not shown for 赵军
        Activity workers = Harness.open(Service_Coolie_Activity.class, null);
        row = Harness.recycle(workers, R.id.list_01, R.id.image, 1, 0);
        // After reuse from the second worker to the first, who has no picture, the image is empty
        // at once.
        assertNull(picture(row));
        ListView list = workers.findViewById(R.id.list_01);
        // The same view is bound to row 1 and back to row 0 before the loads settle, so a late
        // picture for row 1 must not land on it.
        list.getAdapter().getView(0, list.getAdapter().getView(1, row, list), list);
        Harness.settle();
        assertNull(picture(row));
        // by calls 刘梅 first, 赵军 last; then the sorts, without wifi
        Harness.click(workers, R.id.text_03);
        // Ordered by calls, reusing row 0's view for row 2, the worker with no picture, again
        // shows nothing.
        assertNull(picture(Harness.recycle(workers, R.id.list_01, R.id.image, 0, 2)));
        Harness.click(workers, R.id.text_02);
        // With wifi off in sort mode, pictures wait for a tap, so the reused view stays empty.
        Harness.wifi(workers, false);
        assertNull(picture(Harness.recycle(workers, R.id.list_01, R.id.image, 0, 1)));
    }

    private static Drawable picture(View row) {
        // Null when no drawable is set on the row's image.
        return ((ImageView) row.findViewById(R.id.image)).getDrawable();
    }

    @Test
    public void billPaymentFromKindToSubmit() throws Exception {
        // These fields are static and outlive a test, so they are reset to keep a city left by
        // another test from being preselected.
        Service_Payment_info_Activity.CityID = 0;
        Service_Payment_info_Activity.CityName = null;
        Activity kinds = Harness.open(Service_Payment_Activity.class, null);
        int[] ids = {R.id.text_01, R.id.text_02, R.id.text_03, R.id.text_04, R.id.text_05, R.id.text_06};
        // The expected hint for each entry: a mobile number, a landline number, then a customer
        // number for the other four.
        String[] hints = {"手机号码", "固话号码，无需区号", "客户号码", "客户号码", "客户号码", "客户号码"};
        for (int i = 0; i < ids.length; i++) {
            Harness.click(kinds, ids[i]);
            Activity form = Harness.open(Service_Payment_info_Activity.class, Harness.nextStarted());
            assertEquals(hints[i], ((EditText) form.findViewById(R.id.edit_01)).getHint().toString());
        }
        // mType 1 is the mobile kind, as the confirm line for mobile bill payment shows.
        Activity form = Harness.open(Service_Payment_info_Activity.class, intent(Service_Payment_info_Activity.class).putExtra("mType", 1));
        Spinner cities = form.findViewById(R.id.spinner_01);
        assertEquals(2, cities.getAdapter().getCount());
        Harness.type(form, R.id.edit_01, "13800000009");
        // The number is typed twice; the test below shows that numbers which differ are refused.
        Harness.type(form, R.id.edit_02, "13800000009");
        Harness.type(form, R.id.edit_03, "50");
        Harness.tap(form, "下一步");
        Activity confirm = Harness.open(Service_Payment_view_Activity.class, Harness.nextStarted());
        // The confirm screen lists the kind, city, number and amount, each on its own line.
        assertTrue(Harness.texts(confirm).contains("手机话费缴费\n缴费城市：阜新市\n手机号码：13800000009\n缴费金额：50"));
        Harness.click(confirm, R.id.button1);
        // button1 submits one bill in city 45, with the number as e1 and the amount as e3,
        // recorded as unpaid.
        assertEquals(1, Services.payments.size());
        JSONObject bill = Services.payments.get(0);
        assertEquals(45, bill.getInt("city"));
        assertEquals("13800000009", bill.getString("e1"));
        assertEquals("50", bill.getString("e3"));
        assertEquals("unpaid", bill.getString("Status"));
    }

    @Test
    public void billPaymentFormRefusesIncompleteInput() {
        Service_Payment_info_Activity.CityID = 0;
        Services.cities.clear(); // the billing service lists no city
        // mType 3 is one of the customer-number kinds.
        Activity form = Harness.open(Service_Payment_info_Activity.class, intent(Service_Payment_info_Activity.class).putExtra("mType", 3));
        Harness.type(form, R.id.edit_01, "880011");
        Harness.tap(form, "下一步");
        // With only the number filled in, the generic fill-in toast appears.
        assertEquals("请按要求填写缴费信息", Harness.toast());
        Harness.type(form, R.id.edit_02, "880012");
        Harness.type(form, R.id.edit_03, "100");
        Harness.tap(form, "下一步");
        // Numbers that differ in their last digit are refused.
        assertEquals("两次输入号码不同，请重新输入!", Harness.toast());
        Harness.type(form, R.id.edit_02, "880011");
        Harness.tap(form, "下一步");
        // With matching fields but no city to pick, the city toast stops the form.
        assertEquals("请选择激费城市!", Harness.toast());
        assertEquals(null, Harness.nextStarted());
    }

    @Test
    public void bankPageOpensTheBillItemWithItsMac() throws Exception {
        Activity web = Harness.open(Service_Payment_web.class, intent(Service_Payment_web.class).putExtra("BILL_ITEM", "01009"));
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl();
        // the transaction carries the date and time it was started at, and the MAC covers them
        java.util.regex.Matcher at = java.util.regex.Pattern.compile("&DATE=(\\d{8})&TIME=(\\d{6})&").matcher(url);
        assertTrue(url, at.find());
        // DATE and TIME are parsed together as yyyyMMddHHmmss in the default time zone and must
        // fall within one minute of now.
        long started = new java.text.SimpleDateFormat("yyyyMMddHHmmss").parse(at.group(1) + at.group(2)).getTime();
        assertEquals(System.currentTimeMillis(), started, 60000);
        // The MAC is the MD5 of the merchant fields plus that date and time, followed by the key,
        // as 32 lowercase hex characters.
        String mac = MD5.get32MD5Str("MERCHANTID=YOUR_MERCHANT_ID&BRANCHID=210000000&MER_CHANNEL=0&DATE=" + at.group(1)
                + "&TIME=" + at.group(2) + "YOUR_MAC_KEY");
        assertTrue(mac.matches("[0-9a-f]{32}"));
        // The URL ends with the bill type, the item and the MAC computed above, so the MAC is the
        // last parameter.
        assertTrue(url, url.endsWith("&BILL_TYPE=010&BILL_ITEM=01009&MAC=" + mac));
    }

    // ---- helpers ----

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the loan type, fills amount (unless null), years and rate, and opens the credit screen it starts. */
    private static Activity calculate(Activity form, int type, String amount, String years, String rate) {
        // The type radio is clicked before typing, since combined mode uses other amount fields.
        Harness.click(form, type);
        if (amount != null) Harness.type(form, R.id.edit_02, amount);
        Harness.type(form, R.id.edit_03, years);
        Harness.type(form, R.id.edit_04, rate);
        Harness.tap(form, "计算");
        return Harness.open(Service_fund_credit_Activity.class, Harness.nextStarted());
    }

    private static double number(String text) {
        // Takes the first number in the text, with an optional minus sign and exponent, so the
        // labels and units around it are ignored; for example, "2375.00元" gives 2375.0.
        Matcher m = Pattern.compile("-?[0-9.]+(E-?[0-9]+)?").matcher(text);
        // When no number is found, the test fails with the whole text as its message.
        assertTrue(text, m.find());
        return Double.parseDouble(m.group());
    }

    private static double decrease(Activity credit) {
        String text = text(credit, R.id.text_09);
        // text_09 also holds the first month's payment, so the decrease is the first number after
        // 每月递减; for example, "…每月递减4.6875" gives 4.6875.
        return number(text.substring(text.indexOf("每月递减")));
    }
}
