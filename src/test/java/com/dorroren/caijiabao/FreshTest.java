/*
 * Robolectric tests of the photo wall: paging on Fresh_main_Activity, a login check before the
 * picker, publishing with duplicate and failed uploads on Fresh_photo_Activity, and deletion only
 * by the owner on Fresh_View_Activity. Each test starts through Harness from the Backend's seed
 * data and a set login. openWall, tiles, tapFirst and scrollToEnd drive the wall as a finger
 * would, and openWall first resets the wall's static paging fields.
 */
package com.dorroren.caijiabao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Backend;

/** The photo wall (现场信息): browse, publish, view, delete. */
@RunWith(RobolectricTestRunner.class)
public class FreshTest {

    /**
     * The wall spreads its tiles over these three columns; tiles() joins them column by column, so
     * its order is not the wall's order.
     */
    private static final int[] COLUMNS = {R.id.layout_02_01, R.id.layout_02_02, R.id.layout_02_03};

    @Before
    public void setUp() throws Exception {
        // The reset gives every test the same 18 seeded photos, whatever earlier tests uploaded or
        // deleted; login(0, null) means nobody is signed in.
        Harness.standIns();
        Harness.login(0, null);
    }

    @Test
    public void wallShowsNewestFirstAndLoadsTheNextPageAtTheEnd() {
        Fresh_main_Activity wall = openWall();
        // 15 tiles is the first page. until keeps settling and returns false after about 20
        // seconds, which fails the assertion.
        assertTrue(Harness.until(() -> tiles(wall).size() == 15));
        for (int id : COLUMNS) assertTrue(((ViewGroup) wall.findViewById(id)).getChildCount() > 0);
        String texts = Harness.texts(wall);
        // The newest timestamp shows and the oldest does not, proving newest-first order and the
        // page cut.
        assertTrue(texts, texts.contains("老张\n2024-05-06 12:59\n"));
        assertFalse(texts, texts.contains("2024-05-01 08:00"));
        Intent view = tapFirst(wall);
        assertEquals(Fresh_View_Activity.class.getName(), view.getComponent().getClassName());
        // The first tile of the first column is the newest, photo 18 of member 1; these are the
        // extras the view screen reads.
        assertEquals(18, view.getIntExtra("ID", 0));
        assertEquals("香菜", view.getStringExtra("TitleName"));
        assertEquals(1, view.getIntExtra("MemberID", 0));
        assertEquals("http://www.images.example/pictures/special.png", view.getStringExtra("Picture"));

        scrollToEnd(wall); // page 2 of 2: the last three photos
        assertTrue(Harness.until(() -> tiles(wall).size() == 18));
        assertTrue(Harness.texts(wall).contains("老张\n2024-05-01 08:00\n"));
        // With both pages loaded, another scroll to the end must request nothing more.
        scrollToEnd(wall); // no third page
        assertEquals(18, tiles(wall).size());
    }

    @Test
    public void cameraButtonAsksForLoginThenOpensThePicker() {
        Fresh_main_Activity scrolled = openWall();
        assertTrue(Harness.until(() -> tiles(scrolled).size() == 15));
        // The wall is paged to its end first, so the later reopen can show that paging starts
        // over.
        scrollToEnd(scrolled);
        assertTrue(Harness.until(() -> tiles(scrolled).size() == 18)); // the last page loaded
        Harness.tap(scrolled, "拍照");
        // With nobody logged in, the camera tap opens the login screen and closes the wall.
        assertEquals(Member_Login_Activity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertTrue(scrolled.isFinishing());

        Harness.login(1, "老张");
        Fresh_main_Activity wall = Harness.open(Fresh_main_Activity.class, null); // as home opens it: from page 1 again
        // Harness.open skips openWall's reset, so seeing photo 18 first shows the closed wall left
        // Page and DataNumber at their start.
        assertEquals(18, tapFirst(wall).getIntExtra("ID", 0));
        Harness.tap(wall, "拍照");
        Intent picker = Harness.nextStarted();
        assertEquals(Public_Select_Image_Activity.class.getName(), picker.getComponent().getClassName());
        // The picker gets a callback code of 2 and a .jpg file name to save under.
        assertEquals(2, picker.getIntExtra("Callback", 0));
        assertTrue(picker.getStringExtra("name").endsWith(".jpg"));
    }

    @Test
    public void publishUploadsThePhotoAndPutsItFirstOnTheWall() throws Exception {
        Harness.login(2, "小李");
        // The upload keeps this name, and the wall's picture address ends with it.
        String name = "20240601120000123.jpg";
        Intent intent = taken(name);
        Fresh_photo_Activity photo = Harness.open(Fresh_photo_Activity.class, intent);
        // A decoded bitmap proves the screen read the file that taken() placed.
        assertNotNull(((BitmapDrawable) ((ImageView) photo.findViewById(R.id.image)).getDrawable()).getBitmap());

        Harness.tap(photo, "返回");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back asks for confirmation first; the negative button keeps the screen open.
        assertEquals("确认退出发布吗？", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(photo.isFinishing());

        Harness.type(photo, R.id.edit_01, "早上的萝卜 1元/斤");
        Harness.tap(photo, "上传");
        assertTrue(photo.isFinishing());
        assertEquals("数据处理完成，感谢您的支持.", Harness.toast());
        // A finished upload closes the screen, stores the file under its name and puts the photo
        // first on the wall, owned by member 2.
        assertTrue(new File(Backend.uploads, name).isFile());
        Intent first = tapFirst(openWall());
        assertEquals("早上的萝卜 1元/斤", first.getStringExtra("TitleName"));
        assertEquals("http://www.images.example/UploadFiles/" + name, first.getStringExtra("Picture"));
        assertEquals(2, first.getIntExtra("MemberID", 0));

        photo = Harness.open(Fresh_photo_Activity.class, intent); // the same file again
        Harness.tap(photo, "上传");
        // Uploading a file with the same name again is refused with a toast.
        assertEquals("相片已经存在，请不要重复上传", Harness.toast());

        photo = Harness.open(Fresh_photo_Activity.class, intent);
        Harness.tap(photo, "返回");
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(photo.isFinishing());
    }

    @Test
    public void failedUploadToastsAndKeepsThePhoto() throws Exception {
        Harness.login(2, "小李");
        Intent intent = taken("20240601130000456.jpg");
        String port = System.getProperty("ftp.port");
        try (ServerSocket closed = new ServerSocket(0)) {
            // The port was free a moment ago and has no listener now, so the FTP connection is
            // refused. The finally blocks put the port property back even if the tap throws.
            System.setProperty("ftp.port", String.valueOf(closed.getLocalPort())); // no FTP server there
        }
        Fresh_photo_Activity photo = Harness.open(Fresh_photo_Activity.class, intent);
        try {
            Harness.tap(photo, "上传");
        } finally {
            System.setProperty("ftp.port", port);
        }
        String failed = Harness.toast();
        // Only that some message shows is checked; the text is kept for comparison below.
        assertNotNull(failed);
        assertFalse(photo.isFinishing());

        File blocked = new File(Backend.uploads, "20240601130000456.jpg");
        // A folder under the upload name makes the server fail the store, and that failure must
        // show the same toast as a refused connection.
        assertTrue(blocked.mkdir()); // the server refuses to store over a folder
        photo = Harness.open(Fresh_photo_Activity.class, intent);
        try {
            Harness.tap(photo, "上传");
        } finally {
            blocked.delete();
        }
        assertEquals(failed, Harness.toast());
        assertFalse(photo.isFinishing());
    }

    @Test
    public void viewShowsThePhotoAndOnlyItsOwnerDeletesIt() {
        // Member.asp?type=Del is routed by the supply area's stand-in, which calls Fresh.delete.
        Harness.login(2, "小李");
        Intent intent = tapFirst(openWall()); // photo 18, member 1's
        Fresh_View_Activity view = Harness.open(Fresh_View_Activity.class, intent);
        assertTrue(Harness.texts(view).contains("香菜"));
        assertNotNull(((BitmapDrawable) ((ImageView) view.findViewById(R.id.image)).getDrawable()).getBitmap());
        // The viewer here is member 2 and the photo belongs to member 1, so the delete button is
        // hidden.
        assertEquals(View.GONE, view.findViewById(R.id.button_02).getVisibility());

        Harness.login(1, "老张");
        view = Harness.open(Fresh_View_Activity.class, intent);
        assertEquals(View.VISIBLE, view.findViewById(R.id.button_02).getVisibility());
        Harness.click(view, R.id.button_02);
        assertTrue(view.isFinishing());
        // Once the owner deletes photo 18, the wall's newest is 17.
        assertEquals(17, tapFirst(openWall()).getIntExtra("ID", 0));

        view = Harness.open(Fresh_View_Activity.class, intent); // already gone
        Harness.click(view, R.id.button_02);
        // Deleting a photo already gone shows the error toast and still closes the screen.
        assertEquals("数据链接出错！请返回重试.", Harness.toast());
        assertTrue(view.isFinishing());
    }

    /** Leaves a photo where the camera leaves it and returns the Intent that opens it for publishing. */
    private static Intent taken(String name) throws Exception {
        // The picture is copied into the folder the publish screen reads, under a .jpg name;
        // REPLACE_EXISTING lets reruns overwrite it.
        File folder = new File(Environment.getExternalStorageDirectory(), "Fresh");
        folder.mkdirs();
        Files.copy(new File("stubs/data/pictures/vegetable.png").toPath(), new File(folder, name).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        return new Intent(RuntimeEnvironment.getApplication(), Fresh_photo_Activity.class).putExtra("name", name);
    }

    /** Opens the wall as the home tile does; its paging state starts at 0 as every exit leaves it. */
    private static Fresh_main_Activity openWall() {
        // The wall keeps its paging in static fields, so they are zeroed before each open.
        Fresh_main_Activity.Page = 0;
        Fresh_main_Activity.DataNumber = 0;
        return Harness.open(Fresh_main_Activity.class, null);
    }

    private static List<View> tiles(Activity wall) {
        List<View> tiles = new ArrayList<>();
        for (int id : COLUMNS) {
            ViewGroup column = wall.findViewById(id);
            for (int i = 0; i < column.getChildCount(); i++) tiles.add(column.getChildAt(i));
        }
        return tiles;
    }

    /** Taps the first (newest) photo and returns the Intent it starts. */
    private static Intent tapFirst(Activity wall) {
        // Loading is asynchronous, so this waits until the first column has a tile, then clicks
        // its layout_01, which holds the click listener.
        assertTrue(Harness.until(() -> ((ViewGroup) wall.findViewById(R.id.layout_02_01)).getChildCount() > 0));
        ((ViewGroup) wall.findViewById(R.id.layout_02_01)).getChildAt(0).findViewById(R.id.layout_01).performClick();
        return Harness.nextStarted();
    }

    /** Scrolls the wall to its end and lifts the finger. */
    private static void scrollToEnd(Activity wall) {
        View scroll = wall.findViewById(R.id.My_Scrollview);
        // ScrollView clamps 100000 to its last position; the finger-up event follows, and idleFor
        // runs main-looper work posted with a short delay before settling.
        scroll.scrollTo(0, 100000);
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Harness.settle();
    }

    private static void click(View view) {
        // Settling lets work started by the dialog button finish before the test goes on.
        view.performClick();
        Harness.settle();
    }
}
