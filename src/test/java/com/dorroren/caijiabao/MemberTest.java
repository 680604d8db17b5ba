/*
 * Robolectric tests for the member screens. Each test types into fields, taps buttons by their
 * text, then checks the toast, whether the screen finishes and the next started activity. They
 * also check the Members records and the userInfo preferences a screen writes. setUp clears the
 * static logged-in fields, and each test sets the member it needs itself.
 */
package com.dorroren.caijiabao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.dorroren.domin.PublicData;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Members;

/** Member accounts: register, login, forgotten password, member centre, profile, edits, static pages. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @Before
    public void setUp() throws Exception {
        // The member fields are reset after this call, so every test starts logged out.
        Harness.standIns();
        PublicData.MemberID = 0;
        PublicData.UserName = null;
        PublicData.Nick = null;
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        Member_Reg_Activity reg = Harness.open(Member_Reg_Activity.class, null);
        Harness.type(reg, R.id.etext_01, "wang@example.com");
        // A nick with a space and a plus sign. The login toast must show it unchanged, so it has
        // to survive being sent and stored.
        Harness.type(reg, R.id.etext_02, "菜 农+1");
        Harness.type(reg, R.id.etext_03, "secret");
        Harness.tap(reg, "注册");
        assertEquals("注册成功，感谢您的关注，请您登录", Harness.toast());
        assertTrue(reg.isFinishing());
        Intent next = Harness.nextStarted();
        assertEquals(Member_Login_Activity.class.getName(), next.getComponent().getClassName());

        Member_Login_Activity login = Harness.open(Member_Login_Activity.class, next);
        Harness.type(login, R.id.etext_01, "wang@example.com");
        Harness.type(login, R.id.etext_02, "secret");
        Harness.tap(login, "登录");
        assertEquals("菜 农+1，欢迎您回来", Harness.toast());
        // The new account gets id 3, the id that stays free when a registration is refused.
        assertEquals(3, (int) PublicData.MemberID);
    }

    @Test
    public void registerRefusesEmptyFieldsAndATakenEmail() {
        Member_Reg_Activity reg = Harness.open(Member_Reg_Activity.class, null);
        // Each tap fills one more field, so the messages show in the order the screen checks them:
        // email, nick, password, then an email already taken.
        Harness.tap(reg, "注册");
        assertEquals("请输入邮箱地址", Harness.toast());
        Harness.type(reg, R.id.etext_01, "zhang@example.com");
        Harness.tap(reg, "注册");
        assertEquals("请输入昵称", Harness.toast());
        Harness.type(reg, R.id.etext_02, "张三");
        Harness.tap(reg, "注册");
        assertEquals("请输入密码", Harness.toast());
        Harness.type(reg, R.id.etext_03, "654321");
        Harness.tap(reg, "注册");
        assertEquals("邮箱被占用", Harness.toast());
        assertFalse(reg.isFinishing());
        // A refused registration creates no member 3 and leaves member 1's nick unchanged.
        assertNull(Members.member(3));
        assertEquals("老张", Members.member(1).optString("Nick"));
    }

    @Test
    public void loginKeepsTheMemberAndOpensTheCentre() {
        Member_Login_Activity login = Harness.open(Member_Login_Activity.class, null);
        Harness.type(login, R.id.etext_01, "zhang@example.com");
        Harness.type(login, R.id.etext_02, "123456");
        Harness.tap(login, "登录");
        assertEquals("老张，欢迎您回来", Harness.toast());
        // A successful login stores the member id, user name and nick in the userInfo preferences,
        // then opens the member centre.
        SharedPreferences sp = login.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        assertEquals(1, sp.getInt("MemberID", 0));
        assertEquals("zhang@example.com", sp.getString("UserName", null));
        assertEquals("老张", sp.getString("Nick", null));
        assertEquals(Member_main_Activity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldsUnknownAccountsAndWrongPasswords() {
        Member_Login_Activity login = Harness.open(Member_Login_Activity.class, null);
        // The checks run in order: empty user name, empty password, unknown account, wrong
        // password. Only the email changes between the last two taps.
        Harness.tap(login, "登录");
        assertEquals("请输入用户名", Harness.toast());
        Harness.type(login, R.id.etext_01, "nobody@example.com");
        Harness.tap(login, "登录");
        assertEquals("请输入密码", Harness.toast());
        Harness.type(login, R.id.etext_02, "123456");
        Harness.tap(login, "登录");
        assertEquals("登录失败，系统找不到您的帐号", Harness.toast());
        Harness.type(login, R.id.etext_01, "li@example.com");
        Harness.tap(login, "登录");
        assertEquals("登录失败，密码错误", Harness.toast());
        // A failed login stores no member, keeps the screen open and starts nothing.
        assertEquals(0, login.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getInt("MemberID", 0));
        assertFalse(login.isFinishing());
        assertNull(Harness.nextStarted());
    }

    @Test
    public void forgottenPasswordIsRecordedAndTheScreenCloses() {
        Member_Forget_Password forget = Harness.open(Member_Forget_Password.class, null);
        Harness.type(forget, R.id.edit_01, "li@example.com");
        Harness.tap(forget, "找回密码");
        assertEquals("重置密码邮件已经发送到您的邮箱，\n请单击邮件中链接重置密码", Harness.toast());
        assertTrue(forget.isFinishing());
        // Members.resets records each email a reset was asked for; here there is exactly one.
        assertEquals(List.of("li@example.com"), Members.resets);
    }

    @Test
    public void forgottenPasswordRefusesEmptyAndUnknownEmails() {
        Member_Forget_Password forget = Harness.open(Member_Forget_Password.class, null);
        Harness.tap(forget, "找回密码");
        assertEquals("请输入电子邮件地址", Harness.toast());
        Harness.type(forget, R.id.edit_01, "nobody@example.com");
        Harness.tap(forget, "找回密码");
        assertEquals("用户不存在，请检查后重试", Harness.toast());
        assertFalse(forget.isFinishing());
        // Neither an empty nor an unknown email records a reset.
        assertTrue(Members.resets.isEmpty());
    }

    @Test
    public void centreShowsNickAndRapeseedAndOpensItsEntries() {
        PublicData.MemberID = 2;
        PublicData.Nick = "小李";
        Member_main_Activity centre = Harness.open(Member_main_Activity.class, null);
        assertTrue(Harness.texts(centre).contains("小李\n"));
        // text_03 shows member 2's count, 5, followed by a unit.
        assertEquals("5 个", ((TextView) centre.findViewById(R.id.text_03)).getText().toString());
        List<String> entries = Arrays.asList("个人资料", "账户安全", "广告服务", "实名认证", "我发布的信息");
        List<Class<?>> screens = Arrays.asList(Member_info_Activity.class, Member_security_Activity.class,
                Member_ad_Activity.class, Member_legalize_Activity.class, Member_DataList_Activity.class);
        // Each entry is tapped in turn on the same centre screen, and each tap must start its own
        // screen.
        for (int i = 0; i < entries.size(); i++) {
            Harness.tap(centre, entries.get(i));
            assertEquals(screens.get(i).getName(), Harness.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void profileShowsTheMemberAndOpensTheEditOfEachField() {
        PublicData.MemberID = 1;
        PublicData.UserName = "zhang@example.com";
        PublicData.Nick = "老张";
        Member_info_Activity info = Harness.open(Member_info_Activity.class, null);
        // The even text ids hold the profile values, in the same order as the shown array.
        int[] fields = {R.id.text_02, R.id.text_04, R.id.text_06, R.id.text_08, R.id.text_10, R.id.text_12, R.id.text_14};
        String[] shown = {"zhang@example.com", "老张", "男", "35", "13800000001", "阜新市海州区", "10001"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(shown[i], ((TextView) info.findViewById(fields[i])).getText().toString());
        }
        // Tapping the parent row of a field starts the edit screen with code i+1 and the current
        // value. For example, text_14's row gives code 1 and its value 10001, and text_12's row
        // gives code 2.
        int[] rows = {R.id.text_14, R.id.text_12, R.id.text_10, R.id.text_08};
        String[] values = {"10001", "阜新市海州区", "13800000001", "35"};
        for (int i = 0; i < rows.length; i++) {
            ((View) info.findViewById(rows[i]).getParent()).performClick();
            Intent edit = Harness.nextStarted();
            assertEquals(Member_editinfo_Activity.class.getName(), edit.getComponent().getClassName());
            assertEquals(i + 1, edit.getIntExtra("edit", 0));
            assertEquals(values[i], edit.getStringExtra("value"));
        }
    }

    @Test
    public void editingTheAddressIsStoredAndShownInTheProfile() {
        PublicData.MemberID = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Member_editinfo_Activity.class)
                .putExtra("edit", 2).putExtra("value", "阜新市海州区");
        Member_editinfo_Activity edit = Harness.open(Member_editinfo_Activity.class, intent);
        // Only the class bits of the input type are compared; code 2 edits with plain text input.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) edit.findViewById(R.id.edit_01)).getInputType() & InputType.TYPE_MASK_CLASS);
        // Spaces, '#' and '/' must be stored and shown back unchanged.
        Harness.type(edit, R.id.edit_01, "阜新市太平区 3#楼1/2号");
        Harness.tap(edit, "提交");
        assertEquals("恭喜您!修改成功。", Harness.toast());
        assertTrue(edit.isFinishing());
        Member_info_Activity info = Harness.open(Member_info_Activity.class, null);
        assertEquals("阜新市太平区 3#楼1/2号", ((TextView) info.findViewById(R.id.text_12)).getText().toString());
    }

    @Test
    public void editsAndRapeseedRefuseEmptyValuesAndUnknownMembers() {
        PublicData.MemberID = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Member_editinfo_Activity.class)
                .putExtra("edit", 1).putExtra("value", "10001");
        Member_editinfo_Activity edit = Harness.open(Member_editinfo_Activity.class, intent);
        // A lone space counts as empty. The toast names the field being edited, and the screen
        // stays open.
        Harness.type(edit, R.id.edit_01, " ");
        Harness.tap(edit, "提交");
        assertEquals("QQ号码", Harness.toast());
        assertFalse(edit.isFinishing());
        // An unknown member id makes the update fail, and member 1's stored value stays as it was.
        PublicData.MemberID = 99;
        Harness.type(edit, R.id.edit_01, "12345");
        Harness.tap(edit, "提交");
        assertEquals("数据查询失败，请稍后重试", Harness.toast());
        assertEquals("10001", Members.member(1).optString("QQ"));
        Member_main_Activity centre = Harness.open(Member_main_Activity.class, null);
        // The centre for that unknown member shows a failure text in place of the count.
        assertEquals("数据查询失败", ((TextView) centre.findViewById(R.id.text_03)).getText().toString());
    }

    @Test
    public void staticMemberPagesOpenAndCloseWithTheirBackButton() {
        for (Class<? extends Activity> page : Arrays.asList(Member_security_Activity.class, Member_ad_Activity.class,
                Member_legalize_Activity.class, Member_legalize_view_Activity.class)) {
            Activity screen = Harness.open(page, null);
            // On the certification page, the apply button first opens its view screen before the
            // back button is tried.
            if (page == Member_legalize_Activity.class) {
                Harness.tap(screen, "申请认证");
                assertEquals(Member_legalize_view_Activity.class.getName(), Harness.nextStarted().getComponent().getClassName());
            }
            // Each static page finishes on its back button; the page name is the message when the
            // check fails.
            Harness.tap(screen, "返回");
            assertTrue(page.getSimpleName(), screen.isFinishing());
        }
    }
}
