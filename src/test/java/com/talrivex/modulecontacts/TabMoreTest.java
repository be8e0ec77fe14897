/*
 * Covers the contacts tab's web QR login, the phone's own contacts, help content from the server,
 * the forced logout when a number moves to another device, and the template login screen. The
 * phone's contacts come from PhoneBook, a provider the test registers under the platform contacts
 * authority. Where the driver has no label to click, tests reach views or private fields directly:
 * the title bar's right view, the video button, the scanner's callback. The forced-logout test
 * changes the shared devices data and reseeds it at its end.
 */
package com.talrivex.modulecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.talrivex.modulecontacts.mvp.ui.activity.ContactsActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.MobileContactActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.MobileContactDetailActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchMobileContactActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.CaptureCustomActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import standin.AppDriver;
import standin.server.DataStore;

/** QR login on the web, the phone's contacts, help, forced logout, the template login. */
@RunWith(RobolectricTestRunner.class)
public class TabMoreTest extends ContactsTestBase {

    @Test
    public void aScannedWebLoginCodeIsConfirmedToTheServer() throws Exception {
        AppDriver app = contactsTab("13800000001");
        // CAMERA is granted so the scan button opens the scanner instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pass(app.click("扫一扫"), 1500);
        assertTrue(app.describe(), app.top() instanceof CaptureCustomActivity);
        // the camera reads the code the web page shows
        java.lang.reflect.Field scan = CaptureCustomActivity.class.getDeclaredField("scanCallback");
        // The scanner's callback is private, so reflection opens it. It then gets a null bitmap
        // and the decoded text, as a camera read would give.
        scan.setAccessible(true);
        ((com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback) scan.get(app.top())).onAnalyzeSuccess(null, "zwt_qr_login_web42");
        pass(app, 2500);
        // The server must record exactly one confirmation, for code web42, the part after the
        // text's prefix.
        assertEquals(1, rows("qrLogins", "code", "web42").size());
        assertEquals("成功", toast());
    }

    /** The phone's own address book, as the platform's contacts provider answers. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are the ones asked for, so the rows line up with whatever order
            // the query names.
            MatrixCursor c = new MatrixCursor(projection);
            // Only a query for exactly five columns gets the two people. Any other query gets an
            // empty cursor.
            if (projection.length == 5) {
                // Numbers carry spaces and dashes. The detail screen must show 13900001111 without
                // them, and searching 2222 must match 137-0000-2222.
                c.addRow(new Object[]{"1", "王阿姨", "139 0000 1111", 2, null});
                c.addRow(new Object[]{"2", "李师傅", "137-0000-2222", 2, null});
            }
            return c;
        }

        /**
         * The provider holds no data: writes change nothing and report zero rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void thePhonesContactsAreListedAndSearched() {
        // Registering PhoneBook under com.android.contacts sends the app's contact reads to it.
        // READ_CONTACTS is granted so the screen queries at all.
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        loginAs("13800000001");
        AppDriver app = new AppDriver().start(MobileContactActivity.class.getName());
        pass(app, 1500);
        assertTrue(app.describe(), app.describe().contains("王阿姨") && app.describe().contains("李师傅"));
        pass(app.click("王阿姨"), 1500);
        assertTrue(app.top() instanceof MobileContactDetailActivity);
        assertTrue(app.describe(), app.describe().contains("13900001111"));
        app.back();
        ((TitleBar) app.top().findViewById(R.id.public_toolbar)).getRightView().performClick();
        pass(app, 1500);
        assertTrue(app.top() instanceof SearchMobileContactActivity);
        // Typing 2222 must keep 李师傅, whose number holds it, and drop 王阿姨.
        find(app.top().getWindow().getDecorView(), CustomSearchView.class).getSearchEditView().setText("2222");
        pass(app, 2000);
        java.util.List<String> found = texts(app.top().getWindow().getDecorView());
        assertTrue(found.toString(), found.contains("李师傅") && !found.contains("王阿姨"));
    }

    @Test
    public void hotQuestionsAndTheHelpVideoComeFromTheServer() {
        AppDriver app = contactsTab("13800000001");
        String screen = app.describe();
        // The hot question and the service line are texts from the server, shown on the tab.
        assertTrue(screen, screen.contains("如何修改我的联系方式") && screen.contains("市民服务热线"));
        pass(app.click("如何修改我的联系方式"), 2000);
        // The question opens the server's help page. Its URL is read from the page the top screen
        // loaded.
        assertEquals(server.url() + "/help/edit-info.html", com.talrivex.workplatform.WorkbenchModuleTest.loadedUrl(app.top()));
        AppPrefs.setUserToken(""); // the help video is offered on the tab of a user not logged in
        AppDriver guest = contactsTabOf(new AppDriver());
        pass(guest, 1500);
        // The video button starts a view intent whose data is the server's guide video.
        guest.top().findViewById(R.id.cls_video).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(server.url() + "/help/guide.mp4", String.valueOf(video.getData()));
    }

    /**
     * 张伟 logs in from the tabs, then his number logs in on another phone: the contact detail he opens is
     * refused, the app finds his device moved, ends the session and asks him, over the tabs, to log in again.
     */
    @Test
    public void theForcedLogoutClearsTheBooksAndAsksForANewLogin() {
        // Removing this number's device rows first means the row read later is the one this login
        // creates.
        server.data().delete("devices", d -> "13800000001".equals(d.get("Mobile")));
        AppDriver app = new AppDriver().start("").click("同意").click("我的").click("点击登录").click("密码登录")
                .type("et_login_input_phonenum", "13800000001").type("et_login_input_password", "123456")
                .click("同意服务条款").click("登录");
        // The SMS code is read from the server's smsCodes row for the number, and the step after
        // it is skipped.
        app.type("etVerifyCode", DataStore.text(server.data().first("smsCodes", "Mobile", "13800000001").get("Code"))).click("跳过");
        pass(app, 2000);
        ((android.view.ViewGroup) app.top().findViewById(com.talrivex.zwtcontacts.R.id.ll_main_tabs)).getChildAt(1).performClick();
        tapHint(pass(app, 1500), "快速搜索你的联系人");
        typeAtHint("搜索全部联系人及值班电话", "李");
        pass(app, 2000);
        // the same number logs in on another phone: the server moves its device and ends this session
        server.data().first("devices", "Mobile", "13800000001").put("DeviceId", "another-phone");
        server.data().logout(AppPrefs.getUserToken());
        // Opening 李娜 now sends a request with the ended session, which must bring the logout.
        pass(app.click("李娜"), 3000);
        assertTrue(app.describe(), app.top() instanceof MainTabActivity);
        assertTrue(app.describe(), app.describe().contains("用户登录已失效,请重新登录"));
        // The stored token must be empty, not left with the old value.
        assertEquals("", AppPrefs.getUserToken());
        // the tab's frequent contacts page went away: the address book alone, with its not-logged-in hint
        assertTrue(app.describe(), app.describe().contains("以下是演示通讯录，点击登录获取通讯录") && !app.describe().contains("常用联系人"));
        // with its help footer once, not once more for each time the page's view was made again
        assertEquals(app.describe(), 1, app.describe().split("热点问题", -1).length - 1);
        // No User rows may remain in Realm after the logout. The instance is closed after
        // counting.
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(User.class).count());
        realm.close();
        // Confirming the dialog must lead to a screen of the login module.
        pass(app.click("确定"), 1500);
        assertTrue(app.describe(), app.top().getClass().getName().startsWith("com.talrivex.modulelogin"));
        // The devices data is restored because this test moved the number's device.
        reseed("devices");
    }

    @Test
    public void theTemplateLoginChecksThePassword() {
        // The template login is opened by its route. A wrong password gives a toast; the right one
        // opens ContactsActivity and stores user id 2 and a non-empty token.
        AppDriver app = new AppDriver().start("/contacts/HomeActivity");
        app.type("etPhone", "13800000002").type("etPwd", "badpass").click("登录");
        pass(app, 1500);
        assertEquals("手机号或密码错误", toast());
        app.type("etPwd", "123456").click("登录");
        pass(app, 2000);
        assertTrue(app.describe(), app.top() instanceof ContactsActivity);
        assertEquals("2", AppPrefs.getUserId());
        assertFalse(AppPrefs.getUserToken().isEmpty());
    }
}
