/*
 * Robolectric tests drive the file-circulation screens through ARouter routes and check the result
 * both on screen and in the fake server's tables. Each test logs in by mobile number, then calls
 * OtherModules.install for the logged-in user, then opens a route and lets the AppDriver settle.
 * It then clicks or types and awaits a condition on the screen or on server.data(). Several tests
 * read or change the seeded record 601, and the forward test calls reseed on fileCirculations once
 * it has added pictures to that record.
 */
package com.talrivex.modulenotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulenotice.mvp.ui.activity.FilecirculDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.AppDriver;
import standin.AppTestBase;

/** File circulation: the list (read one, delete, search), starting one, its detail and reminder. */
@RunWith(RobolectricTestRunner.class)
public class FileCirculationTest extends AppTestBase {

    @Before
    public void setUp() {
        // Realm is initialised on the Robolectric application before each test, ahead of any
        // screen being opened.
        io.realm.Realm.init(RuntimeEnvironment.getApplication());
    }

    /**
     * The order matters: install acts for whoever is logged in, so loginAs runs first. The
     * isSendFile flag makes the shared notice list route show circulated files.
     */
    private static AppDriver openList(String mobile) throws ReflectiveOperationException {
        loginAs(mobile);
        OtherModules.install();
        ARouter.getInstance().build("/notice/NoticeListActivity").withBoolean("isSendFile", true)
                .navigation(RuntimeEnvironment.getApplication());
        return new AppDriver().settle(2000);
    }

    @Test
    public void readCirculatedFileFromList() throws ReflectiveOperationException {
        AppDriver app = openList("13800000001");
        // showRow scrolls every list on screen until some text contains the title, then returns
        // that text in full, so the click below matches the row's exact text.
        String row = OtherModules.showRow(app, "关于印发年度预算编制要求的通知");
        app.click(row);
        // Opening the row counts only once the detail activity is on top and lists the attachment
        // duty.txt.
        await("detail", () -> app.top() instanceof FilecirculDetailActivity && app.describe().contains("duty.txt"));
        // Reading adds the reader's id "1" to record 601's readBy list, which readers fetches from
        // the server.
        await("read", () -> NoticeTest.readers("fileCirculations", "601").contains("1"));
    }

    @Test
    public void searchFiltersTheList() throws ReflectiveOperationException {
        AppDriver app = openList("13800000001");
        OtherModules.showRow(app, "关于印发年度预算编制要求的通知");
        // The search view is taken from the first root window, and a query that matches nothing
        // must remove the row.
        me.jessyan.armscomponent.commonres.view.CustomSearchView search = AppDriver.roots().get(0).findViewById(R.id.custom_search_view);
        search.setSearchInputText("没有这样的文件");
        await("filtered", () -> !app.describe().contains("关于印发年度预算编制要求的通知"));
    }

    @Test
    public void deleteCirculatedFiles() throws ReflectiveOperationException {
        AppDriver app = openList("13800000003");
        OtherModules.showRow(app, "关于印发年度预算编制要求的通知");
        // btn_select switches the list into selection mode, which the select-all, delete and
        // confirm clicks need.
        AppDriver.roots().get(0).findViewById(R.id.btn_select).performClick();
        app.settle(300).click("全选").click("删除").click("确定");
        // Deleting removes only this user's id "3" from the record's receivers; the record itself
        // stays.
        await("deleted", () -> !((List<?>) server.data().first("fileCirculations", "recordId", "601").get("receivers")).contains("3"));
    }

    @Test
    public void startFileCirculation() throws Exception {
        loginAs("13800000001");
        OtherModules.install();
        // areaUrl points the screen at the fake server, and isAlreadyInterceptor is passed as
        // true.
        ARouter.getInstance().build("/notice/PublishFileCirculActivity").withBoolean("isPublish", true).withBoolean("isAlreadyInterceptor", true)
                .withString("curBookId", "7001").withString("areaUrl", server.url()).navigation(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver().settle(1500);
        // The contacts picker opens from choice_group_linear, and two people are ticked in it.
        OtherModules.pick(app, R.id.choice_group_linear, "李娜", "王强");
        app.type("public_notic_edit", "请传阅第四季度工作计划").click("发送");
        await("published", () -> !server.data().find("fileCirculations", f -> "请传阅第四季度工作计划".equals(f.get("content"))).isEmpty());
        Map<String, Object> f = server.data().find("fileCirculations", x -> "请传阅第四季度工作计划".equals(x.get("content"))).get(0);
        assertEquals("1", f.get("senderId"));
        // Receiver ids are expected in the order the two people were picked.
        assertEquals(Arrays.asList("2", "3"), f.get("receivers"));
    }

    @Test
    public void aCirculationWithFourPicturesIsForwarded() throws ReflectiveOperationException {
        // Four image paths are put on record 601 before the detail screen loads it.
        server.data().first("fileCirculations", "recordId", "601").put("imgUrls", Arrays.asList("/files/a.png", "/files/b.png", "/files/c.png", "/files/d.png"));
        loginAs("13800000002");
        OtherModules.install();
        ARouter.getInstance().build("/notice/FilecirculDetailActivity").withString("noticId", "601")
                .navigation(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver().settle(2000);
        await("detail", () -> app.describe().contains("关于印发年度预算编制要求的通知"));
        app.click("转发给他人");
        // Forwarding must open the contacts module's SelectContact3Activity.
        await("the picker the forward opens", () -> app.top() instanceof com.talrivex.modulecontacts.mvp.ui.activity.SelectContact3Activity);
        app.click("组织架构").click("展开");
        com.talrivex.modulecontacts.ContactsTestBase.tick(app, "张伟").click("完成(");
        app.click("发送");
        // A forwarded copy shows up as a new row carrying isForward true.
        await("forwarded", () -> !server.data().find("fileCirculations", f -> Boolean.TRUE.equals(f.get("isForward"))).isEmpty());
        // Record 601 and any forwarded rows go back to their seeded state for later tests.
        reseed("fileCirculations");
    }

    @Test
    public void senderRemindsUnreaders() throws ReflectiveOperationException {
        loginAs("13800000002");
        OtherModules.install();
        ARouter.getInstance().build("/notice/FilecirculDetailActivity").withString("noticId", "601")
                .navigation(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver().settle(2000);
        await("detail", () -> app.describe().contains("关于印发年度预算编制要求的通知"));
        // Pushes are counted before the click, because the record may already have some, and only
        // a larger count proves a new push.
        List<Map<String, Object>> before = server.data().find("noticePushes", p -> "601".equals(p.get("RecordId")));
        app.click("再次推送");
        await("pushed", () -> server.data().find("noticePushes", p -> "601".equals(p.get("RecordId"))).size() > before.size());
        // After the push, the detail still shows the unread section.
        assertTrue(app.describe().contains("未读"));
    }
}
