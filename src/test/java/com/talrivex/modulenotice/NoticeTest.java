/*
 * Robolectric tests cover the notice screens (list, detail, publish, supervision page) and the
 * notice provider service, checking what lands in the fake server's tables. Most tests go through
 * the as() helper: it logs in, installs the other modules' state, opens a route and waits. They
 * then act through the AppDriver and await a condition. readers and pickResult are package-level
 * helpers, and FileCirculationTest also uses readers.
 */
package com.talrivex.modulenotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.duke.dfileselector.activity.DefaultSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import me.jessyan.armscomponent.commonservice.notice.service.NoticeInfoService;
import standin.AppDriver;
import standin.AppTestBase;

/** Notices: browse and read, delete, push again to those who have not read, publish; the notice provider. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends AppTestBase {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Realm is initialised on the Robolectric application before each test.
        io.realm.Realm.init(RuntimeEnvironment.getApplication());
    }

    /**
     * This helper logs in, then installs, then opens the route with isAlreadyInterceptor set and
     * gives the screen 2000 ms to settle; install must follow login because it acts for the
     * logged-in user.
     */
    private static AppDriver as(String mobile, String route) throws ReflectiveOperationException {
        loginAs(mobile);
        OtherModules.install();
        ARouter.getInstance().build(route).withBoolean("isAlreadyInterceptor", true).navigation(RuntimeEnvironment.getApplication());
        return new AppDriver().settle(2000);
    }

    /**
     * This returns the readBy list of the first row in the table whose recordId matches, so tests
     * can check whether a user id has been marked as having read it.
     */
    static List<String> readers(String table, String recordId) {
        @SuppressWarnings("unchecked")
        List<String> readBy = (List<String>) server.data().first(table, "recordId", recordId).get("readBy");
        return readBy;
    }

    /** Hands a result to the top activity as the file picker (or signature pad) would. */
    static void pickResult(AppDriver app, int requestCode, Intent data) throws ReflectiveOperationException {
        // The method is looked up on Activity because onActivityResult is protected there;
        // Method.invoke still dispatches to the top activity's override.
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        // The result is always delivered as RESULT_OK, with whichever request code and data the
        // caller passes.
        m.invoke(app.top(), requestCode, Activity.RESULT_OK, data);
        app.settle(300);
    }

    @Test
    public void browseNoticesAndReadOne() throws ReflectiveOperationException {
        AppDriver app = as("13800000001", "/notice/NoticeListActivity");
        await("list", () -> app.describe().contains("请各科室于本周五前报送第三季度工作总结。"));
        app.click("请各科室于本周五前报送第三季度工作总结。");
        // Opening notice 501 adds user "1" to its readBy, and the detail activity must then be on
        // top.
        await("read", () -> readers("notices", "501").contains("1"));
        assertTrue(app.top() instanceof com.talrivex.modulenotice.mvp.ui.activity.NoticeDetailActivity);
    }

    @Test
    public void deleteNoticesFromList() throws ReflectiveOperationException {
        AppDriver app = as("13800000003", "/notice/NoticeListActivity");
        await("list", () -> app.describe().contains("国庆假期值班安排已发布"));
        // btn_select turns on selection mode, so that select all, delete and confirm can act on
        // the rows.
        AppDriver.roots().get(0).findViewById(R.id.btn_select).performClick();
        app.settle(300).click("全选").click("删除").click("确定");
        // Deleting takes user "3" out of notice 502's receivers; the notice row itself is kept.
        await("deleted", () -> !((List<?>) server.data().first("notices", "recordId", "502").get("receivers")).contains("3"));
    }

    @Test
    public void senderPushesAgainToUnreaders() throws ReflectiveOperationException {
        loginAs("13800000002");
        OtherModules.install();
        // areaUrl points the detail screen at the fake server, whose pushes are recorded in
        // noticePushes.
        ARouter.getInstance().build("/notice/NoticeDetailActivity").withString("noticId", "502")
                .withString("areaUrl", server.url()).navigation(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver().settle(2000);
        await("detail", () -> app.describe().contains("国庆假期值班安排已发布"));
        app.click("再次推送");
        // A push is stored with the key RecordId, spelled with a capital R.
        await("pushed", () -> !server.data().find("noticePushes", p -> "502".equals(p.get("RecordId"))).isEmpty());
    }

    @Test
    public void publishNoticeWithAttachment() throws Exception {
        AppDriver app = as("13800000001", "/notice/PublishActivity");
        OtherModules.pick(app, R.id.choice_group_linear, "李娜", "王强");
        // A real file is written into the app's files directory, so the path in the picker result
        // exists.
        File doc = new File(RuntimeEnvironment.getApplication().getFilesDir(), "议程.txt");
        Files.write(doc.toPath(), "上午九点开会".getBytes(StandardCharsets.UTF_8));
        // The result has the same shape as one from the file selector: its request code and a
        // selectedFilePaths array list holding the one path.
        pickResult(app, DefaultSelectorActivity.FILE_SELECT_REQUEST_CODE, new Intent().putStringArrayListExtra("selectedFilePaths", new ArrayList<>(Arrays.asList(doc.getAbsolutePath()))));
        app.type("public_notic_edit", "下周一召开全体会议");
        // Publishing is triggered by the title bar's right view.
        app.top().findViewById(R.id.public_titleBar_id_right_view).performClick();
        await("published", () -> !server.data().find("notices", n -> "下周一召开全体会议".equals(n.get("content"))).isEmpty());
        Map<String, Object> n = server.data().find("notices", x -> "下周一召开全体会议".equals(x.get("content"))).get(0);
        assertEquals("1", n.get("senderId"));
        assertEquals(Arrays.asList("2", "3"), n.get("receivers"));
        // The single picked file must come through as exactly one attachment.
        assertEquals(1, ((List<?>) n.get("attachFiles")).size());
    }

    @Test
    public void publishNeedsReceivers() throws Exception {
        AppDriver app = as("13800000001", "/notice/PublishActivity");
        app.type("public_notic_edit", "没有接收人的通知");
        // No one has been picked, so publishing must stop with a toast asking for contacts, and no
        // notice row may be stored.
        app.top().findViewById(R.id.public_titleBar_id_right_view).performClick();
        app.settle(500);
        assertTrue(OtherModules.toast().contains("请先选择联系人"));
        assertTrue(server.data().find("notices", n -> "没有接收人的通知".equals(n.get("content"))).isEmpty());
    }

    @Test
    public void providerCountsUnreadCirculationsAndNamesDetailScreen() throws ReflectiveOperationException {
        loginAs("13800000001");
        // The provider is looked up through ARouter by its interface.
        NoticeInfoService service = ARouter.getInstance().navigation(NoticeInfoService.class);
        assertEquals("NoticeDetailActivity", service.getNoticeDetailActivityClass().getSimpleName());
        // The count starts at -1, so the await below ends only after the handler has put msg.arg1
        // into it.
        AtomicInteger count = new AtomicInteger(-1);
        service.getUnReadFileListFromNet(new Handler(Looper.getMainLooper(), msg -> {
            count.set(msg.arg1);
            return true;
        }));
        await("count", () -> count.get() >= 0);
        // The expected number is computed from the server data: circulation rows whose receivers
        // include "1" but whose readBy does not.
        assertEquals(server.data().find("fileCirculations", f -> ((List<?>) f.get("receivers")).contains("1")
                && !((List<?>) f.get("readBy")).contains("1")).size(), count.get());
        // The count must not be zero; otherwise matching a count of zero would prove nothing about
        // the counting.
        assertFalse(count.get() == 0);
    }

    @Test
    public void supervisionPageOpensGovernmentInfo() throws ReflectiveOperationException {
        AppDriver app = as("13800000001", "/notice/DudaoDubanActivity");
        // The click on vDudaoDuban starts an activity, which Robolectric records instead of
        // launching.
        AppDriver.roots().get(0).findViewById(R.id.vDudaoDuban).performClick();
        settle(1000);
        Intent browser = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent must carry the government-info page address in its domainUrl extra.
        assertEquals("http://wap.portal.example/zwxx.asp", browser.getStringExtra("domainUrl"));
    }
}
