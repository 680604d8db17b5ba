/*
 * Robolectric tests drive the start, guide, home, message, navigation and static screens end to
 * end, then read the results through the Harness helper and Robolectric shadows. Every test first
 * runs setUp, which calls Harness.standIns, grants phone-state permission, fixes the device id and
 * resets the static PublicData fields. Each test opens activities with Harness.open and acts on
 * their views. It then checks the next started activity, the latest AlertDialog, the joined screen
 * texts or the SharedPreferences a screen wrote. Several tests open the same screen twice to
 * compare a first launch with a repeated one, or a logged-out state with a logged-in one.
 */
package com.dorroren.caijiabao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.domin.PublicData;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Home;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set as the telephony device id in setUp. The message and badge tests expect three messages
     * listed for this device while no member is logged in.
     */
    private static final String PHONE = "860000000000001"; // the seed's device with messages
    /**
     * The application of the current Robolectric run. The tests use it for shadows and for reading
     * the preferences that screens write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The lines after this call pin the phone and the static PublicData fields. Those fields
        // belong to the class, not to a test, so without the reset a MemberID or Nick left by one
        // test, such as after a login, would show up in the next.
        Harness.standIns();
        // On Android, reading the device id needs READ_PHONE_STATE. Without the grant, the
        // platform refuses the telephony lookup with a SecurityException.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(PHONE);
        // MemberID 0 is the logged-out state; the navigation test expects MemberID to be 0 again
        // after a logout.
        PublicData.MemberID = 0;
        PublicData.Nick = null;
        // City 45's specials are the ones the home test expects. Pictures are expected to load 480
        // pixels wide, which matches DispWidth.
        PublicData.CityID = 45;
        PublicData.DispWidth = 480;
        // Screens opened here directly, without Start_Activity, still load pictures through the
        // TaskAsync cache, so the folder is set up front.
        TaskAsync.setCacheFolder("caijiabao"); // as the start does
    }

    /**
     * Returns the most recent AlertDialog of this run, or null when none was shown. Callers read
     * it right after the action that should show one.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startRegistersTheDeviceAndOpensTheGuideOnTheFirstLaunchThenHome() {
        // A device id other than PHONE, so Start_Activity takes the first-launch path for a device
        // it has not seen.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000002");
        Start_Activity start = Harness.open(Start_Activity.class, null);
        // A first launch goes to the guide, not to home, and Start_Activity finishes itself.
        assertEquals(GuideActivity.class.getName(), Harness.next());
        assertTrue(start.isFinishing());
        assertTrue(Home.devices.contains("860000000000002"));
        // The "imei" preference is 1 after registering. The second open below then skips the guide
        // and goes straight to Main_Activity.
        assertEquals(1, app.getSharedPreferences("imei", Context.MODE_PRIVATE).getInt("imei", 0));
        Harness.open(Start_Activity.class, null);
        assertEquals(Main_Activity.class.getName(), Harness.next());
    }

    @Test
    public void startWithoutNetworkAsksToCheckItAndNoCloses() {
        // A null active network info means no connection, so the network dialog is shown in place
        // of any navigation.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Start_Activity start = Harness.open(Start_Activity.class, null);
        AlertDialog asked = dialog();
        assertEquals("网络提示", shadowOf(asked).getTitle().toString());
        // The negative button closes the dialog and finishes the start screen without starting any
        // other activity.
        asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Harness.settle();
        assertFalse(asked.isShowing());
        assertTrue(start.isFinishing());
        assertNull(Harness.next());
    }

    @Test
    public void guidePagesThroughToHome() {
        GuideActivity guide = Harness.open(GuideActivity.class, null);
        // Each click on the flipper shows the next page and starts nothing. Clicks 1, 2 and 3 show
        // children 1, 2 and 3. The fourth click, past the last page, opens Main_Activity and
        // finishes the guide.
        for (int page = 1; page < 4; page++) {
            Harness.click(guide, R.id.viewFlipper);
            assertEquals(page, ((android.widget.ViewFlipper) guide.findViewById(R.id.viewFlipper)).getDisplayedChild());
            assertNull(Harness.next());
        }
        Harness.click(guide, R.id.viewFlipper);
        assertEquals(Main_Activity.class.getName(), Harness.next());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstallerOrPutOff() throws Exception {
        // Returns the bytes served for the published newer version. The downloaded file is
        // compared with them further down.
        byte[] served = Home.publish(4, "1.3");
        Harness.open(Start_Activity.class, null);
        AlertDialog offer = dialog();
        assertTrue(shadowOf(offer).getMessage().toString().contains("1.3"));
        assertNull(Harness.next()); // neither the guide nor home while the update is offered
        // The positive button starts the download, which shows a progress dialog with the updating
        // title.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Harness.settle();
        AlertDialog progress = dialog();
        assertEquals("正在更新", shadowOf(progress).getTitle().toString());
        // The installer intent is started only once the download ends, so the test waits with
        // Harness.until for a started activity instead of reading it at once.
        assertTrue(Harness.until(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent install = Harness.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file named by the intent's data path must hold exactly the served bytes, so a short
        // or altered download fails here.
        assertArrayEquals(served, Files.readAllBytes(Paths.get(install.getData().getPath())));
        // Once done, the bar stands at 100 and the progress dialog has been dismissed.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.update_progress)).getProgress());
        assertFalse(progress.isShowing());

        // The update is still published, so a second launch offers it again; this time the
        // negative button puts it off.
        Start_Activity start = Harness.open(Start_Activity.class, null);
        AlertDialog later = dialog();
        later.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Harness.settle();
        assertFalse(later.isShowing());
        assertEquals(Main_Activity.class.getName(), Harness.next()); // on into the app, as without an update
        assertTrue(start.isFinishing());
    }

    @Test
    public void homeShowsTheCitysSpecialsTheAdsAndTheUnreadBadge() {
        // Logged out, so the badge counts only PHONE's unread messages.
        Main_Activity main = Harness.open(Main_Activity.class, null);
        String texts = Harness.texts(main);
        // The special expected first must appear earlier in the joined texts than the second one,
        // which checks their order as well as their presence.
        assertTrue(texts, texts.indexOf("新鲜黄瓜上市") < texts.indexOf("花园市场草莓特价"));
        assertTrue(texts.contains("本地大棚黄瓜"));
        assertFalse(texts.contains("朝阳小米促销")); // another city's
        // text01 is the unread badge; it reads 2 for PHONE with MemberID 0.
        assertEquals("2", ((TextView) main.findViewById(R.id.text01)).getText().toString());

        ListView list = main.findViewById(R.id.list01);
        // Clicking row 1 starts the detail screen. The intent carries the title, time and image
        // address, and the content as raw HTML.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent special = Harness.nextStarted();
        assertEquals(Specials_view_Activity.class.getName(), special.getComponent().getClassName());
        assertEquals("花园市场草莓特价", special.getStringExtra("title"));
        assertEquals("2026-12-15", special.getStringExtra("time"));
        // The image extra is a full address, while the HTML content keeps its relative src
        // unchanged.
        assertEquals("http://www.images.example/pictures/special.png", special.getStringExtra("image"));
        assertTrue(special.getStringExtra("context").contains("<img src=\"/pictures/special.png\"/>"));
        Specials_view_Activity detail = Harness.open(Specials_view_Activity.class, special); // the list loaded it at 52
        // The detail draws the picture at DispWidth, 480, whatever size the list used.
        assertEquals(480, ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.image_01)).getDrawable()).getBitmap().getWidth());

        ViewGroup ads = main.findViewById(R.id.layout_04_02);
        // All three ad slots hold loaded bitmaps. Clicking the third slot passes that ad's picture
        // address to Main_Ads_Activity.
        for (int i = 0; i < 3; i++) {
            assertTrue(((ImageView) ads.getChildAt(i)).getDrawable() instanceof BitmapDrawable);
        }
        ads.getChildAt(2).performClick();
        Intent ad = Harness.nextStarted();
        assertEquals(Main_Ads_Activity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://www.images.example/pictures/ad3.png", ad.getStringExtra("Picture"));
    }

    @Test
    public void eachTileOpensItsScreen() {
        Main_Activity main = Harness.open(Main_Activity.class, null);
        // The tiles are listed in the order they are clicked: the children of layout_02, then
        // those of layout_03. The index i runs on across both groups.
        Class<?>[] screens = {Vege_main_Activity.class, Supply_Main_Activity.class, Specmarket_main_Activity.class,
                LifeMainActivity.class, Drink_main_Activity.class, Service_main_Activity.class,
                Fresh_main_Activity.class, WxActivity.class, Message_Activity.class, Navigation_Activity.class};
        int i = 0;
        for (int id : new int[] {R.id.layout_02, R.id.layout_03}) {
            ViewGroup tiles = main.findViewById(id);
            for (int t = 0; t < tiles.getChildCount(); t++) {
                tiles.getChildAt(t).performClick();
                assertEquals(screens[i++].getName(), Harness.next());
            }
        }
        // A surplus tile would already have overrun the array, and a missing one fails this check,
        // so the two groups must hold exactly ten tiles together.
        assertEquals(screens.length, i);
        assertEquals(View.GONE, main.findViewById(R.id.text01).getVisibility()); // the message tile hides the badge
    }

    @Test
    public void adPictureAndSpecialDetailLoadTheirPictures() {
        // Only the picture address is passed, so the screen must fetch and scale it by itself.
        Main_Ads_Activity ad = Harness.open(Main_Ads_Activity.class, new Intent(app, Main_Ads_Activity.class)
                .putExtra("Picture", "http://www.images.example/pictures/ad2.png"));
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) ad.findViewById(R.id.image_01)).getDrawable();
        // Scaled to DispWidth from setUp.
        assertEquals(480, picture.getBitmap().getWidth()); // the screen's width

        // The content is HTML with one inline img whose src is relative, the same form the home
        // list passes on.
        Specials_view_Activity view = Harness.open(Specials_view_Activity.class,
                new Intent(app, Specials_view_Activity.class).putExtra("title", "花园市场草莓特价")
                        .putExtra("time", "2026-12-15").putExtra("image", "http://www.images.example/pictures/special.png")
                        .putExtra("context", "<p>每斤<b>八元</b>。</p><img src=\"/pictures/special.png\"/>"));
        String texts = Harness.texts(view);
        // The HTML tags are dropped in the shown text. Title, time and body come out on
        // consecutive lines of the joined texts.
        assertTrue(texts, texts.contains("花园市场草莓特价\n2026-12-15\n每斤八元。"));
        assertTrue(((ImageView) view.findViewById(R.id.image_01)).getDrawable() instanceof BitmapDrawable);
        Spanned content = (Spanned) ((TextView) view.findViewById(R.id.text_03)).getText();
        ImageSpan[] inline = content.getSpans(0, content.length(), ImageSpan.class);
        // Exactly one ImageSpan, for the one img tag in the content.
        assertEquals(1, inline.length);
        assertEquals(480, ((BitmapDrawable) inline[0].getDrawable()).getBitmap().getWidth()); // fetched, not the placeholder
    }

    @Test
    public void listingTheMessagesMarksThemReadSoTheBadgeFalls() {
        // MemberID is 0, so only the device's messages are listed.
        Message_Activity messages = Harness.open(Message_Activity.class, null);
        ListView list = messages.findViewById(R.id.list01);
        assertEquals(3, list.getAdapter().getCount()); // the device's, not member 1's or 2's
        // Rows 0 and 2 are bound first, and Harness.settle runs before their texts are read,
        // because a row's content loads after getView returns.
        View newest = list.getAdapter().getView(0, null, list);
        View read = list.getAdapter().getView(2, null, list);
        Harness.settle();
        assertEquals("今日菜价已更新", ((TextView) newest.findViewById(R.id.text02)).getText().toString());
        // The shown content is compared after trim(), so whitespace around it does not matter.
        assertEquals("花园市场今日菜价已更新。", ((TextView) newest.findViewById(R.id.text03)).getText().toString().trim());
        // Unread rows use the darker grey rgb(51, 51, 51), and read ones the lighter rgb(153, 153,
        // 153).
        assertEquals(Color.rgb(51, 51, 51), ((TextView) newest.findViewById(R.id.text01)).getCurrentTextColor());
        assertEquals(Color.rgb(153, 153, 153), ((TextView) read.findViewById(R.id.text01)).getCurrentTextColor());
        Harness.tap(messages, "返回");
        assertTrue(messages.isFinishing());

        Main_Activity main = Harness.open(Main_Activity.class, null);
        // Listing the messages marked all three read, so a new home screen counts zero.
        assertEquals("0", ((TextView) main.findViewById(R.id.text01)).getText().toString()); // none left: as laid out
        PublicData.MemberID = 1; // logged in: the member's unread one counts too
        main = Harness.open(Main_Activity.class, null);
        // Logged in as member 1, the badge also counts the member's one unread message.
        assertEquals("1", ((TextView) main.findViewById(R.id.text01)).getText().toString());
    }

    @Test
    public void aRecycledRowShowsNothingOfItsEarlierItem() {
        // without wifi a special's picture loads on a tap; the row scrolled on to the next special shows none
        Main_Activity main = Harness.open(Main_Activity.class, null);
        // Turns wifi off for the screen, so pictures load only on a tap.
        Harness.wifi(main, false);
        // Harness.recycle gets positions 0 and 1 and the image id. The row returned is the one
        // reused for position 1, and it must not keep position 0's picture.
        View row = Harness.recycle(main, R.id.list01, R.id.image, 0, 1);
        assertNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        // a message's content is not shown under the next message's title while that one's loads
        Message_Activity messages = Harness.open(Message_Activity.class, null);
        row = Harness.recycle(messages, R.id.list01, R.id.text03, 0, 1);
        // An empty text, not the earlier message's content, while the next content loads.
        assertEquals("", ((TextView) row.findViewById(R.id.text03)).getText().toString());
    }

    @Test
    public void navigationOffersLoginLoggedOutAndLogoutLoggedIn() {
        // Logged out, so the screen offers login and registration and no logout.
        Navigation_Activity out = Harness.open(Navigation_Activity.class, null);
        assertTrue(Harness.texts(out).contains("您还没有登录\n登录\n免费注册\n"));
        assertFalse(Harness.texts(out).contains("注销"));
        // textv_03 opens registration and textv_02 opens login. After the login click the
        // navigation screen finishes.
        Harness.click(out, R.id.textv_03);
        assertEquals(Member_Reg_Activity.class.getName(), Harness.next());
        Harness.click(out, R.id.textv_02);
        assertEquals(Member_Login_Activity.class.getName(), Harness.next());
        assertTrue(out.isFinishing());

        // Logs in member 1 with the given nick, which the screen then shows in place of the login
        // links.
        Harness.login(1, "老张");
        Navigation_Activity in = Harness.open(Navigation_Activity.class, null);
        String texts = Harness.texts(in);
        assertTrue(texts, texts.contains("老张\n会员中心\n注销\n") && !texts.contains("免费注册"));
        // textv_04 opens the member centre.
        Harness.click(in, R.id.textv_04);
        assertEquals(Member_main_Activity.class.getName(), Harness.next());
        // textv_05 logs out: MemberID goes back to 0 and the userInfo preferences are cleared. It
        // then starts Navigation_Activity again, and that screen shows the logged-out links.
        Harness.click(in, R.id.textv_05);
        assertTrue(in.isFinishing());
        assertEquals(0, (int) PublicData.MemberID);
        assertTrue(app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent again = Harness.nextStarted();
        assertEquals(Navigation_Activity.class.getName(), again.getComponent().getClassName());
        assertTrue(Harness.texts(Harness.open(Navigation_Activity.class, again)).contains("登录\n免费注册\n"));
    }

    @Test
    public void staticPagesCloseByTheirButtons() {
        WxActivity wx = Harness.open(WxActivity.class, null);
        // WxActivity closes by its back button.
        Harness.tap(wx, "返回");
        assertTrue(wx.isFinishing());
        // A new ConstructionActivity is opened for each button, because the first tap already
        // finishes the screen.
        for (String button : new String[] {"返回", "关闭"}) {
            ConstructionActivity page = Harness.open(ConstructionActivity.class, null);
            Harness.tap(page, button);
            assertTrue(button, page.isFinishing());
        }
    }
}
