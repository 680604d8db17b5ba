/*
 * Exercises the supply and demand screens under Robolectric. It covers the post list filtered by
 * city, sort and type and loaded page by page; its picture rows; the add form and its field
 * checks; the chain from picker to camera that saves a scaled photo in the Fresh cache folder; the
 * upload and listing of a new post; and the member's own posts with deletion. Static fields of
 * PublicData and Supply_Main_Activity are reset before each test because they persist across tests
 * in one process. Results are handed back through Robolectric shadows in the order the chain
 * returns them: camera to picker, picker to form.
 */
package com.dorroren.caijiabao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.domin.PublicData;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SupplyTest {

    /**
     * Used to build intents and to register content streams for picked images.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Harness.standIns();
        PublicData.CityID = 45;
        // With MemberID 0 no member is logged in, and the add button then leads to login.
        PublicData.MemberID = 0;
        // The display size is 0 unless a photo test sets it.
        PublicData.DispWidth = 0;
        PublicData.DispHeight = 0;
        // The list's page, sort and type are static, so they are reset to page 1, SortID 0 and
        // typeid 2.
        Supply_Main_Activity.page = 1;
        Supply_Main_Activity.SortID = 0;
        Supply_Main_Activity.typeid = 2;
    }

    @Test
    public void supplyListFiltersByCitySortAndTypeAndPages() {
        Supply_Main_Activity list = Harness.open(Supply_Main_Activity.class, null);
        // Page 1 in the list's order, with only city 45's posts.
        assertTrue(rows(list), rows(list).startsWith("[求购]收购土豆 [供应]新米上市 [供应]精品草莓上市 [求购]求购红富士苹果 [供应]大白菜大量供应 "));
        assertFalse(rows(list).contains("外地海带批发")); // another city's
        // The first page is full at ten rows.
        assertEquals(10, list.<ListView>findViewById(R.id.agrotrade_list).getCount());
        assertEquals("全部分类 蔬菜 水果 粮油", items(list, R.id.spinner_01));
        assertEquals("全部 供应 求购", items(list, R.id.spinner_02));
        // Each scroll to the end loads the next page in place of the current one, so the rows then
        // begin with page 2's first post.
        scrollToEnd(list);
        assertTrue(rows(list), rows(list).startsWith("[求购]求购桃子 [供应]荞麦面供应 "));
        scrollToEnd(list);
        // The third page holds the last five posts.
        assertEquals("[供应]葡萄上市 [求购]求购大豆 [求购]求购西瓜 [供应]玉米供应 [供应]香蕉批发", rows(list));
        // Picking a sort reloads page 1; scrolling on then asks page 2, not the page last shown plus one.
        Harness.pick(list, R.id.spinner_01, 1);
        // Sort 1 on page 1 shows two posts, and narrowing the type to 供应 leaves one.
        assertEquals("[求购]收购土豆 [供应]大白菜大量供应", rows(list));
        Harness.pick(list, R.id.spinner_02, 1);
        assertEquals("[供应]大白菜大量供应", rows(list));
        Harness.pick(list, R.id.spinner_01, 0);
        Harness.pick(list, R.id.spinner_02, 0);
        // With both filters back at 0, page 1 reloads, so this scroll shows page 2 and not page 4.
        scrollToEnd(list);
        assertTrue(rows(list), rows(list).startsWith("[求购]求购桃子 "));
    }

    @Test
    public void aRecycledRowShowsNoPictureOfItsEarlierPost() {
        // without wifi a picture loads on a tap; the row scrolled on to the next post shows none
        Supply_Main_Activity list = Harness.open(Supply_Main_Activity.class, null);
        Harness.wifi(list, false);
        // Row 0's view, reused for row 1, must show no drawable.
        View row = Harness.recycle(list, R.id.agrotrade_list, R.id.image, 0, 1);
        assertNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void addButtonOpensLoginOrTheForm() {
        Supply_Main_Activity list = Harness.open(Supply_Main_Activity.class, null);
        Harness.tap(list, "发布");
        // Without a member, the add button starts login and closes the list.
        assertEquals(Member_Login_Activity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertTrue(list.isFinishing());
        // Once member 1 is logged in, the add button opens the form and the list stays open.
        Harness.login(1, "老张");
        list = Harness.open(Supply_Main_Activity.class, null);
        Harness.tap(list, "发布");
        assertEquals(Supply_Add_Activity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertFalse(list.isFinishing());
    }

    @Test
    public void cameraPhotoGoesBackToTheCaller() throws Exception {
        // On a 100 by 100 display, the 200 by 150 photo is scaled to width 100 and height 150 *
        // 100 / 200 = 75.
        PublicData.DispWidth = 100;
        PublicData.DispHeight = 100;
        Supply_Add_Activity form = Harness.open(Supply_Add_Activity.class, null);
        String name = pickWithCamera(form);
        // The photo is saved in the Fresh cache folder under the name pickWithCamera returned.
        File photo = new File(TaskAsync.setCacheFolder("Fresh"), name);
        BufferedImage saved = ImageIO.read(photo);
        assertEquals(100, saved.getWidth());
        assertEquals(75, saved.getHeight());
        assertTrue(((ImageView) form.findViewById(R.id.image)).getDrawable() != null);
    }

    @Test
    public void galleryPickOpensThePublishScreen() throws Exception {
        // Only the width is set here, yet the picked image still comes out 100 by 75.
        PublicData.DispWidth = 100;
        Fresh_Select_Activity select = Harness.open(Fresh_Select_Activity.class,
                new Intent(app, Fresh_Select_Activity.class).putExtra("name", "wall.jpg"));
        Harness.click(select, R.id.button_02);
        // the camera screen is started for its result, which the select screen hands back and closes on
        assertEquals(2, shadowOf(select).getNextStartedActivityForResult().requestCode);
        Intent cameraIntent = Harness.nextStarted();
        Public_Camera_Activity camera = Harness.open(Public_Camera_Activity.class, cameraIntent);
        Intent pick = Harness.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content URI serves a 200 by 150 PNG when the camera screen opens it.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(200, 150)));
        // Handing back the gallery pick starts the publish screen with the same file name and
        // finishes the camera screen.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Harness.settle();
        Intent next = Harness.nextStarted();
        assertEquals(Fresh_photo_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("wall.jpg", next.getStringExtra("name"));
        assertTrue(camera.isFinishing());
        shadowOf(select).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(select.isFinishing());
        // The gallery image is saved as wall.jpg, scaled the same way as the camera photo.
        BufferedImage saved = ImageIO.read(new File(TaskAsync.setCacheFolder("Fresh"), "wall.jpg"));
        assertEquals(100, saved.getWidth());
        assertEquals(75, saved.getHeight());
    }

    @Test
    public void cancelledPickOrMissingCallbackCloses() {
        Public_Select_Image_Activity select = Harness.open(Public_Select_Image_Activity.class,
                new Intent(app, Public_Select_Image_Activity.class).putExtra("name", "x.jpg").putExtra("Callback", 1));
        Harness.click(select, R.id.button_02);
        Intent cameraIntent = Harness.nextStarted();
        Public_Camera_Activity camera = Harness.open(Public_Camera_Activity.class, cameraIntent);
        // A cancelled capture with no data finishes the camera screen, and the select screen
        // passes RESULT_CANCELED on and closes.
        shadowOf(camera).receiveResult(Harness.nextStarted(), Activity.RESULT_CANCELED, null);
        assertTrue(camera.isFinishing());
        shadowOf(select).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
        // Without the Callback extra, the select screen toasts and finishes at once.
        select = Harness.open(Public_Select_Image_Activity.class,
                new Intent(app, Public_Select_Image_Activity.class).putExtra("name", "x.jpg"));
        assertEquals("参数错误，请重试", Harness.toast());
        assertTrue(select.isFinishing());
    }

    @Test
    public void postIsUploadedStoredAndListed() throws Exception {
        Harness.login(1, "老张");
        Supply_Add_Activity form = Harness.open(Supply_Add_Activity.class, null);
        // The four values are title, content, contact and phone.
        fill(form, "小葱批发", "每天早上到货", "王先生", "13900000009");
        // text_02 picks the direction that appears as [求购] in the list.
        Harness.click(form, R.id.text_02);
        Harness.pick(form, R.id.spinner_01, 1);
        // Spinner item 1 sets the static DishesID to 1.
        assertEquals(1, (int) Supply_Add_Activity.DishesID);
        String name = pickWithCamera(form);
        Harness.tap(form, "发布信息");
        // The form finishes once publishing completes, and until must see it do so.
        assertTrue(Harness.until(form::isFinishing));

        Supply_Main_Activity list = Harness.open(Supply_Main_Activity.class, null);
        assertTrue(rows(list), rows(list).startsWith("[求购]小葱批发 "));
        // The picture served under the upload URL must equal the cached file byte for byte.
        try (InputStream in = new URL("http://www.images.example/UploadFiles/" + name).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(TaskAsync.setCacheFolder("Fresh"), name).toPath()), in.readAllBytes());
        }
        Member_DataList_Activity mine = Harness.open(Member_DataList_Activity.class, null);
        // The member's list numbers the posts from 1, with the new post first.
        assertEquals("1 小葱批发 2 新米上市 3 大白菜大量供应", rows(mine));
    }

    @Test
    public void releaseChecksEachFieldInOrder() {
        Harness.login(1, "老张");
        Supply_Add_Activity form = Harness.open(Supply_Add_Activity.class, null);
        // Each step fills one more field, and the toast names the next missing one: title,
        // content, contact name, phone, then direction.
        String[][] steps = {{"", "", "", ""}, {"t", "", "", ""}, {"t", "c", "", ""}, {"t", "c", "n", ""}, {"t", "c", "n", "1"}};
        String[] toasts = {"请输入信息标题", "请输入信息内容", "请输入联系人姓名", "请输入联系电话", "请选择供求方向"};
        for (int i = 0; i < steps.length; i++) {
            fill(form, steps[i]);
            Harness.tap(form, "发布信息");
            assertEquals(toasts[i], Harness.toast());
        }
        // With direction text_01 picked, the category is still missing; picking category 2 leaves
        // only the picture.
        Harness.click(form, R.id.text_01);
        Harness.tap(form, "发布信息");
        assertEquals("请选择供求类别", Harness.toast());
        Harness.pick(form, R.id.spinner_01, 2);
        Harness.tap(form, "发布信息");
        assertEquals("请选择上传一张图片吧！", Harness.toast());
        // No refused step closed the form.
        assertFalse(form.isFinishing());
    }

    @Test
    public void myPostsListAndDelete() {
        Harness.login(1, "老张");
        Member_DataList_Activity mine = Harness.open(Member_DataList_Activity.class, null);
        assertEquals("1 新米上市 2 大白菜大量供应", rows(mine));
        ListView list = mine.findViewById(R.id.list_01);
        // The first post's row view is kept so its delete button can be clicked again after the
        // list changes.
        View first = list.getAdapter().getView(0, null, list);
        first.findViewById(R.id.text_03).performClick();
        Harness.settle();
        // After the first post is deleted, one remains and is renumbered 1.
        assertEquals("1 大白菜大量供应", rows(mine));
        // The stale row again: that post is no longer the member's, the stand-in answers 1001.
        first.findViewById(R.id.text_03).performClick();
        Harness.settle();
        // The error answer gives a toast and closes the list.
        assertEquals("数据链接出错！请返回重试.", Harness.toast());
        assertTrue(mine.isFinishing());
        // Deleting the last post: the reload finds none, toasts and closes.
        mine = Harness.open(Member_DataList_Activity.class, null);
        list = mine.findViewById(R.id.list_01);
        // Deleting the only remaining post leaves the reload empty.
        list.getAdapter().getView(0, null, list).findViewById(R.id.text_03).performClick();
        Harness.settle();
        assertEquals("您还没有发布过信息哟！", Harness.toast());
        assertTrue(mine.isFinishing());
    }

    // ---- helpers ----

    /** Picks a picture for the form through the picker and the phone's camera; returns its file name. */
    private String pickWithCamera(Supply_Add_Activity form) throws Exception {
        // The picture button starts the picker. Its button_01 starts the camera screen, which in
        // turn starts ACTION_IMAGE_CAPTURE.
        Harness.tap(form, "上传图片");
        Intent selectIntent = Harness.nextStarted();
        Public_Select_Image_Activity select = Harness.open(Public_Select_Image_Activity.class, selectIntent);
        Harness.click(select, R.id.button_01);
        Intent cameraIntent = Harness.nextStarted();
        Public_Camera_Activity camera = Harness.open(Public_Camera_Activity.class, cameraIntent);
        Intent capture = Harness.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the photo where EXTRA_OUTPUT points.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The 200 by 150 PNG is written to that path before the result is handed back, so the
        // camera screen finds it there.
        Files.write(new File(out.getPath()).toPath(), png(200, 150));
        // RESULT_OK carries no data, so the photo has to be read from the EXTRA_OUTPUT file.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        shadowOf(select).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(select.isFinishing());
        // Results are passed back in order, camera to picker and then picker to form, and each
        // screen finishes after passing its result on.
        shadowOf(form).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Harness.settle();
        // The returned name is the one the form gave the picker in its intent.
        String name = shadowOf(select).getResultIntent().getStringExtra("name");
        assertEquals(selectIntent.getStringExtra("name"), name);
        return name;
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A black RGB image of the given size, encoded as PNG bytes.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static void fill(Activity form, String... values) {
        int[] ids = {R.id.edit_01, R.id.edit_02, R.id.edit_03, R.id.edit_04};
        // values needs at least four entries, in field order edit_01 to edit_04; an empty string
        // clears a field.
        for (int i = 0; i < ids.length; i++) Harness.type(form, ids[i], values[i]);
    }

    /** The rows of the screen's list, their texts joined by spaces. */
    private static String rows(Activity activity) {
        // The post list uses agrotrade_list, and every other screen here uses list_01.
        ListView list = activity.findViewById(activity instanceof Supply_Main_Activity ? R.id.agrotrade_list : R.id.list_01);
        StringBuilder sb = new StringBuilder();
        // With no adapter set the loop ends at once, giving an empty string.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            TextView first = row.findViewById(R.id.text_01);
            sb.append(sb.length() > 0 ? " " : "").append(first.getText());
            if (activity instanceof Member_DataList_Activity) {
                // Member rows add text_02 after text_01, so a row reads as its number then its
                // title, for example "1 小葱批发".
                sb.append(' ').append(((TextView) row.findViewById(R.id.text_02)).getText());
            }
        }
        return sb.toString();
    }

    private static String items(Activity activity, int spinner) {
        Spinner s = activity.findViewById(spinner);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            View item = s.getAdapter().getView(i, null, s);
            // Each spinner item contributes its text_01, joined by single spaces.
            sb.append(i > 0 ? " " : "").append(((TextView) item.findViewById(R.id.text_01)).getText());
        }
        return sb.toString();
    }

    /** The user scrolls the list to its end and lets go. */
    private static void scrollToEnd(Activity activity) {
        ListView list = activity.findViewById(R.id.agrotrade_list);
        // Selecting the last row puts the list at its end before the idle state is sent.
        list.setSelection(list.getCount() - 1);
        Harness.settle();
        // The listener is read from the private mOnScrollListener field of the ListView and called
        // directly with SCROLL_STATE_IDLE, as if the user let go.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Settled again so the next page reaches the list before the rows are read.
        Harness.settle();
    }
}
