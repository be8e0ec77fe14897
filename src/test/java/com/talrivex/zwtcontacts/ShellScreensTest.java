/*
 * Robolectric tests that drive the app shell's screens, either through their ARouter paths or by
 * building an activity directly, and then check what each screen shows, starts or hands back, and
 * what the server data from AppTestBase records. open fills a route with string extras and lets
 * the app settle. run sets up an activity and keeps its controller in BUILT, so the @After step
 * can pause, stop and destroy it. find searches a view tree, and toast reads the latest toast's
 * text. Before each test Realm is initialised and the overlay permission reads as not granted.
 * After each test the camera-picture system property is cleared.
 */
package com.talrivex.zwtcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.zwtcontacts.app.Service.CallListenerService;
import com.talrivex.zwtcontacts.mvp.ui.activity.BrowserActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.CaptureCustomActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.FileReadActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.FunctionIntroductionActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.ReportResultActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.AppDriver;
import standin.AppTestBase;
import standin.server.DataStore;

/** The app shell's screens: guide, browser, file preview, scanner, server switch, experience report, demos. */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest extends AppTestBase {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own driver.
     * BUILT and the server data are not per instance.
     */
    final AppDriver app = new AppDriver();

    /**
     * Realm.init must run before any Realm.getDefaultInstance call in these tests. The overlay
     * setting is reset to not granted for every test, whatever an earlier test set.
     */
    @Before
    public void device() {
        Realm.init(RuntimeEnvironment.getApplication());
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
    }

    /**
     * Without clearing the property, a picture set by one scanner test would still be on the next
     * test's camera. destroyBuilt ends every activity that run brought up.
     */
    @After
    public void noCameraPicture() {
        System.clearProperty("standin.camera.picture");
        destroyBuilt();
    }

    /** Activities a test brings up by hand (to read what they hand back); ended after the test. */
    static final List<ActivityController<? extends Activity>> BUILT = new ArrayList<>();

    /**
     * setup() takes the activity through create, start and resume, so its views exist and
     * onCreate's work has run. The controller is stored so teardown can end the activity. The live
     * activity is returned so its result and started intents can be read through its shadow.
     */
    static <T extends Activity> T run(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        BUILT.add(controller);
        return controller.get();
    }

    /**
     * Each controller is taken through pause, stop and destroy in build order. The list is static
     * and outlives the test instance, so it is cleared; otherwise the next teardown would destroy
     * the same activities again.
     */
    static void destroyBuilt() {
        for (ActivityController<? extends Activity> c : BUILT) {
            c.pause().stop().destroy();
        }
        BUILT.clear();
    }

    /**
     * Gives null when no toast was shown. A toast with its own view is read by joining every text
     * found in that view. A plain toast is read through ShadowToast's text.
     */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", texts(t.getView()));
    }

    /**
     * extras are read as key/value pairs. For example, ("newsId", "n1", "newsTitle", "t") becomes
     * withString("newsId", "n1") and withString("newsTitle", "t"). An odd count makes the last key
     * read past the array and throw. Navigation uses the application context, and the driver then
     * settles so the started screen is on top.
     */
    AppDriver open(String path, String... extras) {
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        // The step of two keeps each key next to its value.
        for (int i = 0; i < extras.length; i += 2) {
            card.withString(extras[i], extras[i + 1]);
        }
        card.navigation(RuntimeEnvironment.getApplication());
        return app.settle(2000);
    }

    /**
     * The search is depth-first, with the root checked before its children and children taken in
     * index order. The first match wins. It returns null when nothing in the tree is of the type.
     * A root that is the type itself is returned without looking further.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The four guide pages, then the main tabs. */
    @Test
    public void firstInstallGuideLeadsToTheMainTabs() {
        // The guide is opened by its route and is not reached through a first launch.
        open("/app/FirstInstallActivity");
        // The first guide page's text must be in the top activity's window.
        assertNotNull(viewWithText(app.top().getWindow().getDecorView(), "引导页1"));
        // The guide's experience button leads straight to the main tabs.
        app.click("立即体验").settle(1000);
        assertTrue(app.top() instanceof MainTabActivity);
    }

    /** A news article in the browser; its bookmark is set, seen and cancelled on the server. */
    @Test
    public void browserShowsTheArticleAndBookmarksIt() {
        // The bookmark is stored on the server under this phone number, so a login must come
        // first.
        loginAs("13800000002");
        open("/app/BrowserActivity", "domainUrl", server.url() + "/news/n1.html", "newsId", "n1", "newsTitle", "示范市召开全市政务服务工作会议");
        Activity browser = app.top();
        assertTrue(browser instanceof BrowserActivity);
        // The WebView must load the domainUrl extra exactly as it was given.
        assertEquals(server.url() + "/news/n1.html", shadowOf(find(browser.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // The bookmark icon is the ivLeft view inside the title bar's right custom view. Its tag
        // holds the bookmarked state as a Boolean.
        View bookmark = ((TitleBar) browser.findViewById(R.id.public_toolbar)).getRightCustomView().findViewById(R.id.ivLeft);
        // The tag starts as Boolean false, not null, so an unset tag fails here.
        assertEquals(false, bookmark.getTag());
        bookmark.performClick();
        // The request is asynchronous. The test first waits for the server record and then for the
        // icon's tag, which flips only after the reply.
        await("the bookmark on the server", () -> !server.data().find("newsBookmarks", b -> "13800000002".equals(b.get("Phone"))).isEmpty());
        await("the bookmark shown", () -> Boolean.TRUE.equals(bookmark.getTag()));

        // A second click on a bookmarked article cancels it, and the server record for the phone
        // must disappear.
        bookmark.performClick();
        await("the bookmark cancelled", () -> server.data().find("newsBookmarks", b -> "13800000002".equals(b.get("Phone"))).isEmpty());
        // The close button in the title bar finishes the browser.
        app.click("关闭");
        assertTrue(browser.isFinishing());
    }

    /** A bookmark without a login opens the login first. */
    @Test
    public void bookmarkWithoutLoginOpensTheLogin() {
        // No login has been done, so the bookmark click must send the user to the login screen
        // first.
        open("/app/BrowserActivity", "domainUrl", server.url() + "/news/n1.html", "newsId", "n1");
        ((TitleBar) app.top().findViewById(R.id.public_toolbar)).getRightCustomView().findViewById(R.id.ivLeft).performClick();
        app.settle(1500);
        // The login screen lives in another module, so it is matched by its class name string.
        assertEquals("com.talrivex.modulelogin.mvp.ui.activity.LoginActivity", app.top().getClass().getName());
    }

    /** A file opened through the app provider goes to the served X5 reader, which offers the apps that open it. */
    @Test
    public void filePreviewThroughX5() throws Exception {
        // The file only needs a PDF header and a .pdf name to be offered to apps that open PDFs.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "工作安排.pdf");
        Files.write(file.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        // A main activity on top gives openFileByX5 an activity to work from.
        app.start(MainActivity.class.getName());
        // The app provider is looked up by its ARouter service path and cast to the shared
        // AppInfoService interface.
        AppInfoService service = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
        service.openFileByX5(app.top(), file.getPath());
        app.settle(500);
        // The latest dialog must be the app chooser, and it must offer the one-time choice.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertTrue(texts(chooser.getWindow().getDecorView()).contains("仅此一次"));
    }

    /** The reader screen: without an X5 core on the device a web file goes to the browser. */
    @Test
    public void fileReaderWithoutX5CoreHandsTheFileToTheBrowser() {
        // The query string must reach the browser intent unchanged.
        String url = server.url() + "/files/news-1.png?isShare=true";
        // Navigating from the application context only records the started intent. Robolectric
        // does not create the activity, so the test takes the intent and runs the activity itself.
        ARouter.getInstance().build("/app/FileReadActivity").withString("fileUrl", url).navigation(RuntimeEnvironment.getApplication());
        AppTestBase.settle(1500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FileReadActivity.class.getName(), next.getComponent().getClassName());
        // Running the reader with the very intent ARouter built gives it the same fileUrl extra.
        Activity reader = run(FileReadActivity.class, next);
        // With no reader core, the reader hands the web address to a VIEW intent and finishes.
        Intent view = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        assertTrue(reader.isFinishing());
    }

    /** The reader screen: without an X5 core a local file that has no web address just closes it. */
    @Test
    public void fileReaderWithoutX5CoreClosesOnALocalFile() {
        // A bare path has no scheme, so no browser can be handed the file and the reader just
        // finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileReadActivity.class).putExtra("fileUrl", "/sdcard/工作安排.pdf");
        assertTrue(run(FileReadActivity.class, intent).isFinishing());
    }

    /** The camera sees a QR code; the scanner hands its text back and closes. */
    @Test
    public void scannerReturnsTheCodeText() throws Exception {
        // A QR image holding a known text is written as PNG to the cache. Its path goes in the
        // system property the camera reads, so the scanner decodes that picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        Bitmap code = CodeUtils.createImage("zwt-login:7f3a", 300, 300, null);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("standin.camera.picture", picture.getPath());
        // The intent is null because the scanner needs no extras.
        Activity scanner = run(CaptureCustomActivity.class, null);
        AppTestBase.settle(300);
        assertTrue(scanner.isFinishing());
        // The scanner finishes on its own once it decodes a code, with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // As these two scanner tests expect, result_type is 1 for a decoded code and 2 for a
        // failed scan. The default of 0 makes a missing extra fail.
        assertEquals(1, shadowOf(scanner).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("zwt-login:7f3a", shadowOf(scanner).getResultIntent().getStringExtra("result_string"));
    }

    /** A picture without a code is reported as a failed scan. */
    @Test
    public void scannerReportsAPictureWithoutCode() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A new ARGB_8888 bitmap is blank, so it holds no code to decode.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("standin.camera.picture", picture.getPath());
        Activity scanner = run(CaptureCustomActivity.class, null);
        AppTestBase.settle(300);
        // Only the failure type is checked here. The scanner still hands back a result intent for
        // a failed scan.
        assertEquals(2, shadowOf(scanner).getResultIntent().getIntExtra("result_type", 0));
    }

    /** A custom server address is kept, the login and the cached address books are cleared. */
    @Test
    public void switchingTheServerClearsTheCachedData() {
        // A Book is cached in Realm first, so the test can see that the server switch clears the
        // cache.
        loginAs("13800000002");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Book book = new Book();
        book.setId("7001");
        realm.insertOrUpdate(book);
        realm.commitTransaction();

        open("/app/ServiceSetActivity");
        // An address that is not a URL is refused with the error toast, and nothing is saved.
        app.type("etCurServiceUrl", "not a url").click("确定");
        assertEquals("请输入正确url地址", toast());
        String other = server.url() + "/other";
        app.type("etCurServiceUrl", other).click("确定");
        // The cache is cleared asynchronously, so the test polls until no Book is left.
        await("the cache cleared", () -> Realm.getDefaultInstance().where(Book.class).count() == 0);
        assertEquals(other, AppPrefs.getAreaUrl());
        assertEquals("", AppPrefs.getUserToken());
        // The global domain can come back with a trailing slash, so it is stripped before
        // comparing. For example, ".../other/" becomes ".../other".
        assertEquals(other, RetrofitUrlManager.getInstance().getGlobalDomain().toString().replaceAll("/$", ""));
    }

    /** The report is filled in, stored on the server and its result shows the share of each option. */
    @Test
    public void experienceReportIsSubmittedAndItsResultShown() {
        // The returned user map supplies the Id that the answers are stored under.
        Map<String, Object> user = loginAs("13800000002");
        open("/app/ReportFillActivity");
        assertTrue(texts(app.top().getWindow().getDecorView()).contains("1.(单选)您对通讯录功能是否满意？"));
        // One option for each of the three questions plus a remark makes a complete report.
        app.click("满意").click("通讯录").click("通知公告").type("etRemark", "很好用").click("提交");

        // One answer is expected for each question, so exactly 3 rows for this user.
        await("the answers on the server", () -> server.data().find("experienceAnswers", a -> user.get("Id").equals(a.get("UserId"))).size() == 3);
        // The remark is stored on the answer to question 101.
        assertEquals("很好用", server.data().find("experienceAnswers", a -> user.get("Id").equals(a.get("UserId"))
                && "101".equals(a.get("QuestionId"))).get(0).get("Remark"));
        app.settle(1500);
        assertTrue(app.top() instanceof ReportResultActivity);
        // The result line for option A shows its percentage and the mark for the user's own
        // choice.
        assertTrue(texts(app.top().getWindow().getDecorView()).contains("A.满意(50%)-我已选"));
    }

    /** A question without a chosen option stops the submission. */
    @Test
    public void anUnansweredQuestionIsRefused() {
        loginAs("13800000001");
        open("/app/ReportFillActivity");
        // Only the first question is answered, so the report is incomplete.
        app.click("满意").click("提交");
        assertEquals("请完整填写体验报告", toast());
        // The server must hold no answers for this user's Id after the refusal.
        assertTrue(server.data().find("experienceAnswers", a -> "1".equals(a.get("UserId"))).isEmpty());
    }

    /** A feature's introduction, closed by a tap. */
    @Test
    public void featureIntroductionClosesOnTap() {
        // The type extra picks which feature's introduction is shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FunctionIntroductionActivity.class).putExtra("type", "考勤");
        Activity intro = run(FunctionIntroductionActivity.class, intent);
        // A tap anywhere on the main container closes the screen.
        intro.findViewById(R.id.rl_main_container).performClick();
        settle(100);
        assertTrue(intro.isFinishing());
    }

    /** The template page, and the app provider starting the call listener. */
    @Test
    public void templatePageAndAppProvider() {
        open("/app/MainActivity");
        // The template page's demo button starts disabled.
        assertFalse(((Button) app.top().findViewById(R.id.bt_gank)).isEnabled());

        // Caller ID is switched on before the provider is asked to start the listener.
        AppPrefs.setAlertWindowCanShow(true);
        AppInfoService service = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
        service.startCallListenerService(RuntimeEnvironment.getApplication());
        // Robolectric only records the started service and does not run it, so the test checks the
        // component's class name.
        assertEquals(CallListenerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
