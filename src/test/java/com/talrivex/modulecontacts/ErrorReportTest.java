/*
 * Drives the error-report flow end to end. 李娜 opens her own entry, corrects her position in a
 * dialog and submits it with a reason. The resulting errorRecords row is found by the new
 * position. 张伟, as the book's manager, then opens that record in review mode by its route and
 * agrees to it. The user's Position and the change-record page must then reflect the change. The
 * tests also check that a report without a reason is not sent and that another person's entry has
 * no report link. The one test that changes shared user data puts the old position back in a
 * finally block.
 */
package com.talrivex.modulecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulecontacts.mvp.ui.activity.SendErrorInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.AppDriver;
import standin.server.DataStore;

/** A contact reports that his entry is wrong; the book's manager audits the report. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest extends ContactsTestBase {

    /** 李娜 opens her own entry and corrects her position, with this reason (or none). */
    private AppDriver reportPosition(String position, String reason) {
        // 13800000002 is 李娜. Her own department and name are tapped so that the 纠错 link is
        // offered.
        AppDriver app = contactsTab("13800000002");
        pass(app.click("秘书科"), 1500);
        pass(app.click("李娜"), 2000);
        pass(app.click("信息有误？点击纠错"), 1500);
        assertTrue(app.top() instanceof SendErrorInfoActivity);
        pass(app.click("修改职务"), 500);
        // The new position is typed into the input of the dialog that 修改职务 opens, then confirmed.
        typeInDialog(position);
        pass(app.click("确定"), 500);
        // A null reason leaves the field empty, to check that such a report is refused.
        if (reason != null) {
            app.type("etReason", reason);
        }
        return pass(app.click("提交"), 2500);
    }

    /**
     * Each test uses its own new position, so its query finds only the report that test sent.
     */
    private static List<Map<String, Object>> reports(String position) {
        return rows("errorRecords", "position", position);
    }

    @Test
    public void aContactReportsHerWrongPosition() {
        reportPosition("副科长", "职务已调整");
        List<Map<String, Object>> sent = reports("副科长");
        assertEquals(1, sent.size());
        // The report targets contact 2 and starts with status "1". After agreement the status
        // becomes "2".
        assertEquals("2", DataStore.text(sent.get(0).get("targetContactId")));
        assertEquals("1", DataStore.text(sent.get(0).get("status")));
        assertEquals("职务已调整", sent.get(0).get("remark"));
    }

    @Test
    public void anotherPersonsEntryOffersNoReport() {
        AppDriver app = contactsTab("13800000002");
        pass(app.click("信息科"), 1500);
        pass(app.click("王强"), 2000);
        assertTrue(app.describe().contains("wangqiang@example.gov"));
        // The email shows that 王强's detail really opened; only the report link is absent.
        assertTrue(viewWithText(app.top().getWindow().getDecorView(), "信息有误？点击纠错") == null);
    }

    @Test
    public void aReportWithoutAReasonIsNotSent() {
        reportPosition("科长助理", null);
        assertEquals("请填写变更理由", toast());
        assertTrue(reports("科长助理").isEmpty());
    }

    @Test
    public void theManagerAgreesAndTheEntryChanges() throws java.io.IOException {
        reportPosition("秘书科副科长", "任命");
        // The record's id is what the review screen needs to load this report.
        String id = DataStore.text(reports("秘书科副科长").get(0).get("id"));
        // 张伟 manages the book; the mine tab's list of reports to audit opens one this way
        loginAs("13800000001");
        AppDriver app = new AppDriver();
        // The route opens the record in review mode for book 7001, where 张伟 is the manager.
        ARouter.getInstance().build("/contacts/SendErrorInfoActivity").withString("recordId", id)
                .withBoolean("isReviewOperate", true).withString("bookId", "7001").navigation(RuntimeEnvironment.getApplication());
        pass(app, 2000);
        String screen = app.describe();
        assertTrue(screen, screen.contains("秘书科副科长"));
        java.util.Map<String, Object> user = server.data().first("users", "Mobile", "13800000002");
        // The old position is kept for two reasons: to restore it in the finally block, and to
        // build the expected change line, "职务：old → 秘书科副科长".
        Object position = user.get("Position");
        try {
            pass(app.click("同意"), 2000);
            assertEquals("2", DataStore.text(reports("秘书科副科长").get(0).get("status")));
            assertEquals("秘书科副科长", user.get("Position"));
            // the mine tab's 通讯录成员信息变更 shows the change on its 变更记录 page
            ARouter.getInstance().build("/news/CollectNewsActivity").navigation(RuntimeEnvironment.getApplication());
            pass(app, 2000).click("变更记录");
            // The change-record page is fetched from the URL that WorkbenchModuleTest.loadedUrl
            // returns for the top screen, and its text is searched for the change line.
            try (java.io.InputStream page = new java.net.URL(com.talrivex.workplatform.WorkbenchModuleTest.loadedUrl(app.top())).openStream()) {
                assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("职务：" + position + " → 秘书科副科长"));
            }
        } finally {
            // the server's data is shared by the later test classes
            user.put("Position", position);
        }
    }
}
