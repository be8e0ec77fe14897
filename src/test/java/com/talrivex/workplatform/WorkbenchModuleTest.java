/*
 * Checks what each tile and link of the work tab opens: web modules and the URL they load, native
 * screens reached by route, the unit chooser, refusals for modules a unit lacks, statistics lists
 * and the all-functions screens. The AppDriver field follows the screens a test opens, and
 * openWorkTab mounts the tab and waits until it has loaded. webView and loadedUrl find a page's
 * WebView and read the last URL it loaded. The web bridge is reached by the name the page
 * registered it under and called directly. Refusal dialogs are looked up on the last window root,
 * the one most recently added.
 */
package com.talrivex.workplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulebusinessplatform.mvp.ui.activity.StatusCountListActivity;
import com.talrivex.modulecontacts.ContactsTestBase;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectBookActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SmsNetRecordActivity;
import com.talrivex.workplatform.mvp.ui.activity.SwjAllFuncModuleActivity;
import com.talrivex.workplatform.mvp.ui.activity.WorkPlatformWebActivityActivity;
import com.talrivex.workplatform.mvp.ui.activity.WorkplatformAllActivity;
import com.talrivex.workplatform.web.WorkPlatformJsBridge;

import io.realm.Realm;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.AppDriver;
import standin.AppTestBase;

/** What the work tab opens: modules from their tiles, web modules and their bridge, statistics, all functions. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchModuleTest extends AppTestBase {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    private View openWorkTab() {
        loginAs("13800000001");
        View tab = WorkbenchTabTest.showWorkTab();
        // Waits for both a group label and the statistics label, so the module list and the
        // statistics have both arrived before a test clicks anything.
        await("the workbench", () -> viewWithText(tab, "文件管理") != null && texts(tab).contains("待办"));
        return tab;
    }

    /**
     * Depth-first, pre-order search that returns the first WebView under the given view, or null
     * if there is none; the loop condition stops at once on a view that is not a ViewGroup.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String loadedUrl(Activity activity) {
        WebView web = webView(activity.getWindow().getDecorView());
        // Returns "" when no WebView is found, so a startsWith check fails as an assertion and
        // does not throw; otherwise returns the last URL given to loadUrl as recorded by
        // Robolectric.
        return web == null ? "" : shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void aWebModuleTileOpensTheModulePageTheServerNames() {
        openWorkTab();
        app.click("理论学习").settle(1500);
        assertTrue(app.top() instanceof WorkPlatformWebActivityActivity);
        // The page URL comes from the server's module data and carries the session token as a
        // query parameter.
        assertTrue(loadedUrl(app.top()).startsWith(server.url() + "/Html/study/index.html?token="));
    }

    @Test
    public void aNativeModuleTileOpensItsScreenByRoute() {
        View tab = openWorkTab();
        // Expands the notice group so its tiles are on screen before one is tapped by its label.
        tab.findViewById(R.id.rlNotice).performClick();
        app.settle(300).click("通知消息").settle(1500);
        // app.describe() is the failure message, so a wrong screen shows what actually opened.
        assertTrue(app.describe(), app.top().getClass().getSimpleName().startsWith("NoticeList"));
    }

    /** The unit's tiles, each by its own branch of the tile click (some ask the server first), on the seed's data. */
    @Test
    @Config(qualifiers = "h1200dp") // a group's second row of tiles on screen
    public void eachTileOpensItsModulesScreenWithItsData() {
        loginAs("13800000001");
        Realm.init(RuntimeEnvironment.getApplication());
        // The finished contacts tab is kept only for the data it loaded into the app.
        ContactsTestBase.contactsTabOf(app).top().finish(); // the user's books, one 短信列表 tab each, as the contacts tab loads them
        View tab = openWorkTab();
        // Each row holds the group header id, the tile label, the simple class name of the
        // expected activity, and a seeded text that screen must show.
        Object[][] tiles = {{R.id.rlWork, "工作报告", "WorkDynamicActivity", "审核东城区一网通办推进方案"},
                {R.id.rlWork, "用车管理", "QingJiaListActivity", "浙A12345限乘5人"}, {R.id.rlWork, "值班表", "ZhiBanBiaoNewActivity", "张伟;李娜"},
                {R.id.rlNotice, "文件传阅", "NoticeListNewActivity", "关于印发年度预算编制要求的通知"},
                {R.id.rlNotice, "短信列表", "ReceiveSmsNetActivity", "明早八点半在三楼会议室召开值班工作会议"}, {R.id.rlNotice, "群发短信", "SendSmsPhoneActivity", "发送"},
                {R.id.rlOther, "收文管理", "GwdbListActivity", "关于做好2027年元旦春节期间值班工作的通知"}};
        for (Object[] tile : tiles) {
            tab.findViewById((Integer) tile[0]).performClick();
            app.settle(300);
            View item = viewWithText(tab, (String) tile[1]);
            // Climbs from the label to its nearest clickable ancestor, the tile item itself,
            // because the label's own view takes no clicks.
            while (!item.isClickable()) {
                item = (View) item.getParent();
            }
            item.performClick();
            // String.valueOf of the text list is searched, so the expected text may be only part
            // of a longer label.
            await(tile[1] + "'s screen", () -> app.settle(100).top() != null && tile[2].equals(app.top().getClass().getSimpleName())
                    && String.valueOf(texts(app.top().getWindow().getDecorView())).contains((String) tile[3]));
        }
    }

    @Test
    public void aGatedModuleGoesThroughTheBookChooserAndOpensWithTheChosenBook() {
        View tab = openWorkTab();
        // An empty header unit makes the gated module go through the chooser instead of opening
        // directly.
        AppPrefs.setHeaderGovId(""); // no unit chosen yet: the chooser lists the units
        tab.findViewById(R.id.rlNotice).performClick();
        app.settle(300).click("平台短信").settle(1500);
        assertTrue(app.describe(), app.top() instanceof SelectBookActivity);
        app.click("示范市人民政府办公室").settle(1500);
        assertTrue(app.describe(), app.top() instanceof SmsNetRecordActivity);
        // The chosen unit reaches the module as its govid extra and is also saved as the header
        // unit for later gated modules.
        assertEquals("7001", app.top().getIntent().getStringExtra("govid"));
        assertEquals("7001", AppPrefs.getHeaderGovId());
    }

    @Test
    public void aModuleTheUnitHasNotSwitchedOnIsRefused() {
        View tab = openWorkTab();
        tab.findViewById(R.id.rlMeeting).performClick();
        app.settle(300).click("投票管理");
        // The refusal is a dialog in its own window, hence the lookup on the last root and not on
        // the activity's view.
        assertNotNull(viewWithText(AppDriver.roots().get(AppDriver.roots().size() - 1), "您所在单位未开通此功能，请联系单位管理员开通此功能！"));
    }

    @Test
    public void theWebModuleBridgeOpensNativeDetailsAndClosesThePage() {
        loginAs("13800000001");
        // Opens the web module by route without any tile, with selectBookType naming the module
        // and isAlreadyInterceptor set.
        ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "lilunxuexi")
                .withBoolean("isAlreadyInterceptor", true).navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        Activity page = app.top();
        WorkPlatformJsBridge bridge = (WorkPlatformJsBridge) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("androidBridge");
        // Jumping to a detail of type "7" opens the vote page on the server with the user's token
        // in its URL.
        bridge.jumpToPageDetail("7", 77, "");
        app.settle(1500);
        assertTrue(loadedUrl(app.top()).startsWith(server.url() + "/Html/toupiao/index.html?token=" + AppPrefs.getUserToken()));
        bridge.closePage();
        // closePage finishes the page that owns the bridge, not only the page opened from it.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aMapCallWithoutCoordinatesLeavesThePageOpen() {
        openWorkTab();
        app.click("理论学习").settle(1500);
        Activity page = app.top();
        WorkPlatformJsBridge bridge = (WorkPlatformJsBridge) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("androidBridge");
        bridge.toMap("", "");
        app.settle(500);
        // Empty coordinates open nothing: the same page stays on top and keeps running.
        assertTrue(app.top() == page && !page.isFinishing());
    }

    @Test
    public void aStatisticsTileOpensTheItemsInThatState() {
        openWorkTab();
        app.click("待办").settle(1500);
        assertTrue(app.top() instanceof StatusCountListActivity);
        await("the items", () -> viewWithText(app.top().getWindow().getDecorView(), "李娜的年假申请") != null);
        assertTrue(texts(app.top().getWindow().getDecorView()).contains("年度先进评选投票"));
        // The to-do list shows only items in that state; the other leave request in the seed must
        // not be listed.
        assertFalse(texts(app.top().getWindow().getDecorView()).contains("王强的事假申请"));
    }

    @Test
    public void allFunctionsListsEveryGroupAndAGroupTitleListsItsOwn() {
        View tab = openWorkTab();
        tab.findViewById(R.id.rlOther).performClick();
        app.settle(300).click("全部应用");
        assertTrue(app.top() instanceof WorkplatformAllActivity);
        await("the groups", () -> texts(app.top().getWindow().getDecorView()).contains("通知公告"));
        app.click("通知公告");
        await("one group", () -> texts(app.top().getWindow().getDecorView()).contains("平台短信"));
        // A group title opens that group alone, so a label from another group must be absent.
        assertFalse(texts(app.top().getWindow().getDecorView()).contains("日常办公"));
    }

    @Test
    public void allFunctionsByModuleShowPermissionsAndRefuseWithoutTheUnit() {
        loginAs("13800000001");
        app.start(SwjAllFuncModuleActivity.class.getName());
        await("the modules", () -> texts(app.top().getWindow().getDecorView()).contains("投票管理"));
        app.click("投票管理");
        // With the logged-in user's unit, the vote module is refused as not switched on.
        assertNotNull(viewWithText(AppDriver.roots().get(AppDriver.roots().size() - 1), "您所在单位未开通此功能，请联系单位管理员开通此功能！"));
        // With an unknown current unit, every module is listed, and opening one is refused for
        // lack of address-book authorisation.
        AppPrefs.setCurBookId("9999");
        app.start(SwjAllFuncModuleActivity.class.getName());
        await("every module", () -> texts(app.top().getWindow().getDecorView()).contains("用车管理"));
        app.click("用车管理");
        assertNotNull(viewWithText(AppDriver.roots().get(AppDriver.roots().size() - 1), "无通讯录授权，请先开通通讯录。如需帮助请拨打技术支持电话！"));
    }
}
