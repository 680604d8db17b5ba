package com.dorroren.caijiabao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.domin.PublicData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VegTest {

    @Before
    public void setUp() throws Exception {
        Harness.standIns();
        market(45, 16, "花园市场");
    }

    private static void market(int city, int id, String name) {
        PublicData.CityID = city;
        PublicData.MarketType = 1;
        PublicData.MarketID = id;
        PublicData.MarketName = name;
        PublicData.time = null;
    }

    /** Hands the picker's answer (its tapped row) back to the screen that opened it. */
    private static String pick(Activity caller, Intent picker, int marketType, String name) {
        assertEquals(Vege_market_Activity.class.getName(), picker.getComponent().getClassName());
        assertEquals(marketType, picker.getIntExtra("MarketType", 0));
        Vege_market_Activity list = Harness.open(Vege_market_Activity.class, picker);
        String texts = Harness.texts(list);
        for (int i = 0; ; i++) {
            View row = Harness.row(list, R.id.marlistView1, i);
            TextView tv = row.findViewById(R.id.market_item);
            if (tv.getText().toString().equals(name)) {
                tv.performClick();
                break;
            }
        }
        assertTrue(list.isFinishing());
        ShadowActivity shadow = shadowOf(list);
        shadowOf(caller).receiveResult(picker, shadow.getResultCode(), shadow.getResultIntent());
        Harness.settle();
        assertTrue(caller.isFinishing());
        return texts;
    }

    @Test
    public void pricesShowMarketTimeLogosAndTabs() {
        Vege_main_Activity main = Harness.open(Vege_main_Activity.class, null);
        String texts = Harness.texts(main);
        assertTrue(texts, texts.contains("返回\n花园市场\n选择市场\n菜亭子\n2025-06-18\n"));
        assertTrue(texts, texts.contains("白菜\n1.20\n元 /斤\n土豆\n1.50\n"));
        assertFalse(texts, texts.contains("苹果"));
        assertEquals("2025-06-18", PublicData.time);

        // the city's shops: 71 and 72 (73 lies in another city), each logo loaded and opening its shop
        assertEquals(2, ((AdapterView<?>) main.findViewById(R.id.list01)).getAdapter().getCount());
        View logo = Harness.row(main, R.id.list01, 1).findViewById(R.id.image);
        Harness.settle();
        assertNotNull(((ImageView) logo).getDrawable());
        logo.performClick();
        Intent shop = Harness.nextStarted();
        assertEquals(Vege_shop_Activity.class.getName(), shop.getComponent().getClassName());
        assertEquals(72, shop.getIntExtra("MarketID", 0));
        assertEquals("细河菜店", shop.getStringExtra("MarketName"));

        // tab 3 (index 2) shows category 3 and alone is highlighted
        Harness.click(main, R.id.tab3);
        texts = Harness.texts(main);
        assertTrue(texts, texts.contains("猪肉\n13.00\n元 /斤\n牛肉\n"));
        assertFalse(texts, texts.contains("白菜"));
        assertEquals(Color.rgb(102, 204, 51), ((TextView) main.findViewById(R.id.tab3)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.tab1)).getCurrentTextColor());
        Harness.click(main, R.id.tab6);
        assertTrue(Harness.texts(main).contains("鸡蛋\n4.60\n"));
    }

    @Test
    public void marketPickerSwitchesThePriceScreen() {
        Vege_main_Activity main = Harness.open(Vege_main_Activity.class, null);
        Harness.tap(main, "选择市场");
        String markets = pick(main, Harness.nextStarted(), 1, "新华市场");
        assertTrue(markets, markets.startsWith("返回\n选择市场\n花园市场\n新华市场\n蔬菜价格与本地服务\n"));

        Intent again = Harness.nextStarted();
        assertEquals(Vege_main_Activity.class.getName(), again.getComponent().getClassName());
        String texts = Harness.texts(Harness.open(Vege_main_Activity.class, again));
        assertTrue(texts, texts.contains("新华市场\n选择市场\n菜亭子\n2025-06-17\n"));
        assertTrue(texts, texts.contains("黄瓜\n2.10\n元 /斤\n茄子\n"));
        assertFalse(texts, texts.contains("白菜"));
    }

    @Test
    public void shopShowsSpecialsTimePricesAndSwitchesShop() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Vege_shop_Activity.class)
                .putExtra("MarketID", 71).putExtra("MarketType", 2).putExtra("MarketName", "海州果蔬店");
        Vege_shop_Activity shop = Harness.open(Vege_shop_Activity.class, intent);
        String texts = Harness.texts(shop);
        assertTrue(texts, texts.contains("海州果蔬店\n切换市场\n2025-06-19发布\n"));
        assertTrue(texts, texts.contains("西红柿特价\n今日西红柿每斤1.99元\n西瓜买二送一\n"));
        assertFalse(texts, texts.contains("菠菜"));
        assertTrue(texts, texts.contains("西红柿\n2.60\n元 /斤\n"));
        View special = Harness.row(shop, R.id.list_01, 0);
        Harness.settle();
        assertNotNull(((ImageView) special.findViewById(R.id.shop_spec_item_image)).getDrawable());

        ((AdapterView<?>) shop.findViewById(R.id.list_01)).performItemClick(special, 0, 0);
        Intent view = Harness.nextStarted();
        assertEquals(Specials_view_Activity.class.getName(), view.getComponent().getClassName());
        assertEquals("西红柿特价", view.getStringExtra("title"));
        assertEquals("2025-06-18", view.getStringExtra("time"));
        assertEquals("<p>西红柿特价，每斤1.99元。</p>", view.getStringExtra("context"));
        assertEquals("http://www.images.example/pictures/special.png", view.getStringExtra("image"));

        Harness.click(shop, R.id.tab2);
        assertTrue(Harness.texts(shop).contains("西瓜\n1.80\n"));

        Harness.tap(shop, "切换市场");
        String shops = pick(shop, Harness.nextStarted(), 2, "细河菜店");
        assertTrue(shops, shops.contains("海州果蔬店\n细河菜店\n") && !shops.contains("和平菜店"));
        Intent other = Harness.nextStarted();
        assertEquals(72, other.getIntExtra("MarketID", 0));
        texts = Harness.texts(Harness.open(Vege_shop_Activity.class, other));
        assertTrue(texts, texts.contains("细河菜店\n") && texts.contains("菠菜半价\n") && texts.contains("菠菜\n3.20\n"));
        assertFalse(texts, texts.contains("西红柿"));
    }

    @Test
    public void aSpecialsRowHiddenForOneWithoutPictureShowsTheNextOnesPicture() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Vege_shop_Activity.class)
                .putExtra("MarketID", 72).putExtra("MarketType", 2).putExtra("MarketName", "细河菜店");
        Vege_shop_Activity shop = Harness.open(Vege_shop_Activity.class, intent);
        // 菠菜半价 has a picture, 韭菜特价 none
        View row = Harness.recycle(shop, R.id.list_01, R.id.shop_spec_item_image, 1, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.shop_spec_item_image).getVisibility());
    }

    @Test
    public void kioskShowsTimeSalesPricesAndLinks() {
        VegkoiskActivity kiosk = Harness.open(VegkoiskActivity.class, null);
        String texts = Harness.texts(kiosk);
        assertTrue(texts, texts.contains("小白菜\n0.99\n元/斤\n胡萝卜\n1.10\n元/斤\n2025-06-19发布\n"));
        assertFalse(texts, texts.contains("冬瓜")); // an older day's sale
        assertTrue(texts, texts.contains("豆角\n3.00\n元/斤\n青椒\n2.50\n元/斤\n"));
        assertFalse(texts, texts.contains("葡萄")); // category 2
        String[][] links = {{"特价菜", "Kiosk_Special"}, {"关于菜亭子", "Vegkoisk_About_Activity"}, {"门店列表", "Vegkiosk_shoplist"}};
        for (String[] link : links) {
            Harness.tap(kiosk, link[0]);
            assertEquals(getClass().getPackage().getName() + "." + link[1], Harness.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void kioskSpecialsGridAndLinks() {
        Kiosk_Special specials = Harness.open(Kiosk_Special.class, null);
        String texts = Harness.texts(specials);
        assertTrue(texts, texts.contains("木耳\n45.00\n元/斤\n香菇\n38.00\n"));
        assertFalse(texts, texts.contains("西红柿特价"));
        Harness.tap(specials, "门店列表");
        assertEquals(Vegkiosk_shoplist.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertTrue(specials.isFinishing());
        specials = Harness.open(Kiosk_Special.class, null);
        Harness.tap(specials, "关于菜亭子");
        assertEquals(Vegkoisk_About_Activity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertTrue(specials.isFinishing());
    }

    @Test
    public void kioskShopListShowsTheKiosksShops() {
        Vegkiosk_shoplist list = Harness.open(Vegkiosk_shoplist.class, null);
        String texts = Harness.texts(list);
        assertTrue(texts, texts.contains("菜亭子海州店\n0418-2800101\n海州区中华路12号\n菜亭子细河店\n"));
        assertFalse(texts, texts.contains("菜亭子和平店")); // another city's
    }

    @Test
    public void kioskAboutShowsTheKioskAndNothingInACityWithoutIt() {
        Vegkoisk_About_Activity about = Harness.open(Vegkoisk_About_Activity.class, null);
        String texts = Harness.texts(about);
        assertTrue(texts, texts.startsWith("返回\n关于菜亭子\n菜亭子\n营业时间:06:00-19:00\n  0418-2800075\n王经理\n阜新市海州区解放大街75号\n"));
        assertTrue(texts, texts.contains("菜亭子平价直销，每日新鲜到货。"));
        Harness.settle();
        assertNotNull(((ImageView) about.findViewById(R.id.imageview)).getDrawable());

        market(46, 30, "太原街市场"); // the kiosk is not in this city: an empty answer
        assertEquals("返回\n关于菜亭子\n蔬菜价格与本地服务\n", Harness.texts(Harness.open(Vegkoisk_About_Activity.class, null)));
    }

    @Test
    public void otherCityAndBackingOutOfThePicker() {
        market(46, 30, "太原街市场");
        Vege_main_Activity main = Harness.open(Vege_main_Activity.class, null);
        String texts = Harness.texts(main);
        assertTrue(texts, texts.contains("太原街市场\n选择市场\n菜亭子\n2025-06-20\n") && texts.contains("芹菜\n1.90\n"));
        assertEquals(1, ((AdapterView<?>) main.findViewById(R.id.list01)).getAdapter().getCount());
        Harness.row(main, R.id.list01, 0).findViewById(R.id.image).performClick();
        assertEquals(73, Harness.nextStarted().getIntExtra("MarketID", 0));

        // backing out of the picker leaves the screen as it is
        Harness.tap(main, "选择市场");
        shadowOf(main).receiveResult(Harness.nextStarted(), Activity.RESULT_CANCELED, null);
        Harness.settle();
        assertFalse(main.isFinishing());
        assertNull(Harness.nextStarted());
    }
}
