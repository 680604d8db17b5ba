/*
 * Robolectric tests for the listing screens: specialties, drinks, life services, community choice
 * and public notices, plus their detail screens. Each test picks a spinner entry, tab or row, then
 * checks the joined screen texts and the intent a row starts. It then opens the detail screen with
 * that same intent. setUp resets the city and the static sort and district ids, so every screen
 * picks its own first entries rather than a selection left by an earlier test.
 */
package com.dorroren.caijiabao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.domin.PublicData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListingsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before the resets below, which then pin the city and filters for every test.
        Harness.standIns();
        PublicData.CityID = 45;
        // 0 for both, so the screens choose their first sort and first district themselves.
        PublicData.sortid = 0;
        PublicData.distid = 0;
        TaskAsync.setCacheFolder("caijiabao"); // the picture cache, as the start screen makes it
    }

    @Test
    public void specialtiesListBySortAndOpenTheDetail() {
        Specmarket_main_Activity main = Harness.open(Specmarket_main_Activity.class, null);
        String texts = Harness.texts(main);
        // city 45's sorts; the first is picked and lists its products (no date: the brief shows)
        assertTrue(texts, texts.contains("杂粮") && texts.contains("彰武小米") && texts.contains("山地荞麦，现磨荞面"));
        // A sort other than the first one, and its products, do not show until that sort is
        // picked.
        assertFalse(texts, texts.contains("海产") || texts.contains("海州大榛子"));
        // Picking position 1 of the sort spinner swaps the list for that sort's products.
        Harness.pick(main, R.id.spinner_01, 1);
        texts = Harness.texts(main);
        assertTrue(texts, texts.contains("海州大榛子") && !texts.contains("彰武小米"));

        // The detail opens from a click on the row's layout_01, not from an item click on the
        // list.
        Harness.row(main, R.id.listview, 0).findViewById(R.id.layout_01).performClick();
        Intent view = Harness.nextStarted();
        assertEquals(Specmarket_View_Activity.class.getName(), view.getComponent().getClassName());
        Specmarket_View_Activity detail = Harness.open(Specmarket_View_Activity.class, view);
        // The detail fetches a picture and shows the product's name, date, brief and description.
        assertNotNull(((ImageView) detail.findViewById(R.id.image)).getDrawable());
        texts = Harness.texts(detail);
        assertTrue(texts, texts.contains("海州大榛子") && texts.contains("2024-05-06") && texts.contains("平榛，个大皮薄")
                && texts.contains("榛子秋季采收，晾晒后出售。"));
    }

    @Test
    public void drinksListBySortAndDistrictAndOpenTheDetail() {
        Drink_main_Activity main = Harness.open(Drink_main_Activity.class, null);
        String texts = Harness.texts(main);
        // sort 茶馆 and district 海州区 picked first; 中山区 is another city's
        assertTrue(texts, texts.contains("茶馆") && texts.contains("海州区") && texts.contains("清风茶社"));
        assertFalse(texts, texts.contains("中山区") || texts.contains("细河茶楼") || texts.contains("街角咖啡"));
        // spin_02 chooses the district and spin_01 the sort. District 1 shows a different tea
        // house from district 0.
        Harness.pick(main, R.id.spin_02, 1);
        texts = Harness.texts(main);
        assertTrue(texts, texts.contains("细河茶楼") && !texts.contains("清风茶社"));
        // Sort 1 in district 1 no longer lists that tea house. Going back to district 0 with sort
        // 1 still picked lists the cafe, so the two filters combine.
        Harness.pick(main, R.id.spin_01, 1);
        assertFalse(Harness.texts(main).contains("细河茶楼"));
        Harness.pick(main, R.id.spin_02, 0);
        assertTrue(Harness.texts(main).contains("街角咖啡"));

        Harness.row(main, R.id.listview, 0).findViewById(R.id.layout_01).performClick();
        Intent view = Harness.nextStarted();
        assertEquals(Drink_View_Activity.class.getName(), view.getComponent().getClassName());
        texts = Harness.texts(Harness.open(Drink_View_Activity.class, view));
        // The cafe detail shows its items, street address and description.
        assertTrue(texts, texts.contains("街角咖啡") && texts.contains("手冲 拿铁") && texts.contains("海州区迎宾大街3号")
                && texts.contains("街角咖啡自家烘焙咖啡豆。"));
    }

    @Test
    public void lifeTabsListTheCommunitysPlacesAndOpenOne() {
        LifeMainActivity main = Harness.open(LifeMainActivity.class, null);
        String texts = Harness.texts(main);
        // no extras, no preference: community 10 and its tab-1 places
        assertTrue(texts, texts.contains("新都四季城") && texts.contains("四季饺子馆") && texts.contains("电话：0418-3300001")
                && texts.contains("12人拨打过"));
        // The tab turns opaque green (0xFF006600) and replaces the list with that tab's places.
        Harness.click(main, R.id.l_text_4);
        texts = Harness.texts(main);
        assertTrue(texts, texts.contains("家电维修") && !texts.contains("四季饺子馆"));
        assertEquals(0xFF006600, ((TextView) main.findViewById(R.id.l_text_4)).getCurrentTextColor());
        Harness.click(main, R.id.l_text_3);
        // Tab l_text_3 has no places in the data, so the adapter count is 0.
        assertEquals(0, ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount());
        // Back on tab l_text_2 before opening a row, so row 0 is that tab's first place.
        Harness.click(main, R.id.l_text_2);

        Harness.row(main, R.id.listView, 0).findViewById(R.id.layout_02).performClick();
        Intent view = Harness.nextStarted();
        // The row passes its record id in the "ID" extra, here 302.
        assertEquals(302, view.getIntExtra("ID", 0));
        texts = Harness.texts(Harness.open(LifeViewActivity.class, view));
        assertTrue(texts, texts.contains("便民开锁") && texts.contains("电话：0418-3300002") && texts.contains("5人拨打过")
                && texts.contains("营业时间：全天") && texts.contains("开锁换锁") && texts.contains("上门50元起")
                && texts.contains("公安备案，随叫随到。"));

        // its join and workers links
        Harness.tap(main, "商家加盟");
        assertEquals(JoinActivity.class.getName(), Harness.next());
        Harness.tap(main, "找苦力");
        assertEquals(Service_Coolie_Activity.class.getName(), Harness.next());
    }

    @Test
    public void changingCommunityReturnsItAndTheSecondTextRemembersIt() {
        LifeMainActivity main = Harness.open(LifeMainActivity.class, null);
        Harness.tap(main, "切换小区");
        // The intent started for the chooser is kept, so the result can be fed back to the main
        // screen for this request.
        Intent request = Harness.nextStarted();
        assertEquals(LifeSelectActivity.class.getName(), request.getComponent().getClassName());

        // city 45's communities by initial: B 北苑小区, B 滨河花园, X 新都四季城, Y 阳光小区 (星海小区 is city 46's)
        LifeSelectActivity select = Harness.open(LifeSelectActivity.class, request);
        ListView list = select.findViewById(R.id.list01);
        // Only city 45's four communities are listed.
        assertEquals(4, list.getAdapter().getCount());
        // The initial letter image shows only on the first row of each initial. Rows 0, 2 and 3
        // start a new letter, while row 1 shares B with row 0 and hides it.
        int[] shown = {View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i], Harness.row(select, R.id.list01, i).findViewById(R.id.image).getVisibility());
        }
        // Row 2 starts the X group and uses the line_x drawable.
        assertEquals(R.drawable.line_x, shadowOf(((ImageView) Harness.row(select, R.id.list01, 2)
                .findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        // the name returns the community without keeping it
        Harness.row(select, R.id.list01, 1).findViewById(R.id.text01).performClick();
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("滨河花园", result.getStringExtra("name"));
        SharedPreferences life = RuntimeEnvironment.getApplication().getSharedPreferences("life", 0);
        assertFalse(life.contains("ID"));
        // On that result the main screen finishes and starts itself again, and the new screen
        // lists the chosen community's places.
        shadowOf(main).receiveResult(request, shadowOf(select).getResultCode(), result);
        assertTrue(main.isFinishing());
        LifeMainActivity again = Harness.open(LifeMainActivity.class, Harness.nextStarted());
        String texts = Harness.texts(again);
        assertTrue(texts, texts.contains("滨河花园") && texts.contains("滨河面馆") && !texts.contains("四季饺子馆"));

        // the second text also keeps it in the "life" preferences, which a plain start then reads
        select = Harness.open(LifeSelectActivity.class, request);
        // Tapping text02 stores the community's id, 12, and its title. A later start without
        // extras reads them back.
        Harness.row(select, R.id.list01, 3).findViewById(R.id.text02).performClick();
        assertEquals(12, life.getInt("ID", 0));
        assertEquals("阳光小区", life.getString("Titlename", null));
        texts = Harness.texts(Harness.open(LifeMainActivity.class, null));
        assertTrue(texts, texts.contains("阳光小区") && !texts.contains("四季饺子馆"));
    }

    @Test
    public void publicityListsTheCitysNoticesAndOpensOne() {
        PublicityActivity main = Harness.open(PublicityActivity.class, null);
        ListView list = main.findViewById(R.id.list01);
        // Only the city's two notices are listed.
        assertEquals(2, list.getAdapter().getCount());
        String texts = Harness.texts(main);
        // newest first; 渔业休渔期公告 is another city's
        assertTrue(texts, texts.indexOf("农村医保缴费提醒") < texts.indexOf("春耕备耕技术讲座通知") && !texts.contains("渔业"));

        // Row 1 is the older notice, and clicking it opens Publicity_view with that notice.
        list.performItemClick(Harness.row(main, R.id.list01, 1), 1, 1);
        Intent view = Harness.nextStarted();
        assertEquals(Publicity_view.class.getName(), view.getComponent().getClassName());
        texts = Harness.texts(Harness.open(Publicity_view.class, view));
        assertTrue(texts, texts.contains("春耕备耕技术讲座通知") && texts.contains("在镇文化站举办春耕备耕技术讲座"));
    }

    @Test
    public void aRecycledRowShowsNoPictureOfItsEarlierPlace() {
        // without wifi a picture loads on a tap; the row scrolled on to the next place shows none
        LifeMainActivity life = Harness.open(LifeMainActivity.class, null);
        // Wifi off, so the picture waits for a tap; the recycled row must show none.
        Harness.wifi(life, false);
        View row = Harness.recycle(life, R.id.listView, R.id.image, 0, 1);
        assertNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        Drink_main_Activity drinks = Harness.open(Drink_main_Activity.class, null);
        // Sort 1 is picked first, and only then is the recycling checked on the drinks list.
        Harness.pick(drinks, R.id.spin_01, 1);
        Harness.wifi(drinks, false);
        row = Harness.recycle(drinks, R.id.listview, R.id.image, 0, 1);
        assertNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void detailOfAnUnknownRecordToastsInsteadOfFailing() {
        // Opened with no intent, so no record is found; each screen shows its error toast instead
        // of failing.
        Harness.open(Publicity_view.class, null);
        assertEquals("获取数据失败,请检查网络", Harness.toast());
        Harness.open(Drink_View_Activity.class, null);
        assertEquals("拉取信息失败，请稍后重试!", Harness.toast());
    }
}
