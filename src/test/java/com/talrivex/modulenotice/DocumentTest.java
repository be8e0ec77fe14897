/*
 * Robolectric tests of the notice module's document screens: circulation lists, creating a
 * document, its detail and opinions, flow and instruction history, and the received, sent and
 * petition document screens. setUp puts the officialDocs and docInstructionLogs tables back to a
 * snapshot taken on its first run, so each test starts from the same documents. open logs in,
 * installs the other modules, navigates an ARouter route with its extras and settles. The tests
 * then act through the UI and check the screen texts, toasts and the server rows read through doc
 * and step. Changes made to other tables, such as units, must be undone by the test that makes
 * them.
 */
package com.talrivex.modulenotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbLiuChengActivity;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbSearchActivity;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbTongGuoActivity;
import com.talrivex.modulenotice.mvp.ui.activity.BanjieDescriptionActivity;
import com.talrivex.modulenotice.mvp.ui.activity.InstructionRecordActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SWGLDetailNewActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SWGLMineListActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SwglLiuChengActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SwglTongGuoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import standin.AppDriver;
import standin.AppTestBase;

/**
 * Official documents: circulation lists, create, detail, opinions, flow, instruction history; received,
 * sent and petition documents: lists, registering one, handling and completing it.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentTest extends AppTestBase {

    /**
     * A JSON snapshot of the two document tables as they were first seen. It stays null until the
     * first setUp and is then shared by every later test in the run.
     */
    private static String seedDocs;

    /** Each test starts from the documents of seed.json. */
    @Before
    public void setUp() {
        // Realm is initialised before any screen is opened.
        io.realm.Realm.init(RuntimeEnvironment.getApplication());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // (a request the last test's screens left in flight may be answered meanwhile)
        synchronized (server.data()) {
            List<Map<String, Object>> docs = server.data().table("officialDocs");
            List<Map<String, Object>> logs = server.data().table("docInstructionLogs");
            if (seedDocs == null) {
                // The snapshot is serialised only once. Because it is kept as JSON and not as the
                // live maps, later changes to nested rows, such as the puts made through step,
                // cannot reach it.
                seedDocs = gson.toJson(Arrays.asList(docs, logs));
            }
            // Each test parses a fresh copy. Gson reads untyped numbers as Double, which is why
            // the tests read statuses through Number.intValue and compare ids with String.valueOf.
            List<List<Map<String, Object>>> seed = gson.fromJson(seedDocs, new com.google.gson.reflect.TypeToken<List<List<Map<String, Object>>>>() {
            }.getType());
            // The lists are cleared and refilled in place, so any holder of these same list
            // objects sees the restored rows.
            docs.clear();
            docs.addAll(seed.get(0));
            logs.clear();
            logs.addAll(seed.get(1));
        }
    }

    /**
     * extras are name and value pairs and must come in an even count. An Integer value goes in
     * with withInt and any other value as its String.valueOf: for example "pageType", 1 becomes an
     * int, while "noticId", "701" stays a string.
     */
    static AppDriver open(String mobile, String route, Object... extras) throws ReflectiveOperationException {
        loginAs(mobile);
        OtherModules.install();
        // The isAlreadyInterceptor flag is set to true on every route opened this way.
        com.alibaba.android.arouter.facade.Postcard p = ARouter.getInstance().build(route).withBoolean("isAlreadyInterceptor", true);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                p.withInt((String) extras[i], (Integer) extras[i + 1]);
            } else {
                p.withString((String) extras[i], String.valueOf(extras[i + 1]));
            }
        }
        p.navigation(RuntimeEnvironment.getApplication());
        // The 2000 ms settle gives the opened screen time for its first load before the test looks
        // at it.
        return new AppDriver().settle(2000);
    }

    static Map<String, Object> doc(Object id) {
        return server.data().first("officialDocs", "id", id);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> step(Object docId, String field, String userId) {
        for (Map<String, Object> s : (List<Map<String, Object>>) doc(docId).get(field)) {
            if (userId.equals(s.get("userId"))) {
                return s;
            }
        }
        return null;
    }

    /** The texts of the top activity's window. */
    static String screen(AppDriver app) {
        // The text list is turned into one string, so contains matches a substring of any shown
        // text.
        return String.valueOf(texts(app.top().getWindow().getDecorView()));
    }

    static void click(AppDriver app, int id) {
        app.top().findViewById(id).performClick();
        // Each click by id is followed by 1500 ms of settling so requests and screen changes can
        // finish.
        app.settle(1500);
    }

    /** The signature pad's answer: a drawn PNG. */
    static Intent signature() throws Exception {
        // Writes a 40 by 20 PNG filled with one colour into the app's files directory. The
        // returned intent carries its absolute path under "path".
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sign.png");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFCE2A20);
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().putExtra("path", png.getAbsolutePath());
    }

    @Test
    public void circulationListsTabsAndSearch() throws ReflectiveOperationException {
        AppDriver app = open("13800000001", "/notice/GwdbListActivity");
        // Both tab labels carry the counts from the seeded documents before the list is used.
        await("counts", () -> screen(app).contains("我申请的(1)") && screen(app).contains("我已审(1)"));
        OtherModules.showRow(app, "关于做好节前安全检查工作的请示");
        click(app, R.id.ivSearch);
        await("search page", () -> app.top() instanceof GwdbSearchActivity);
        CustomSearchView search = app.top().findViewById(R.id.custom_search_view);
        search.setSearchInputText("值班");
        // Sending IME_ACTION_SEARCH to the search field runs the search the same way the
        // keyboard's search key would.
        search.getSearchEditView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The check needs both the matching title to appear and the other document to leave the
        // list, so a page that simply adds results would fail it.
        await("found", () -> screen(app).contains("关于调整值班表的报告") && !screen(app).contains("节前安全检查"));
    }

    @Test
    public void circulationListFilteredByState() throws ReflectiveOperationException {
        AppDriver app = open("13800000001", "/notice/GwdbListActivity");
        OtherModules.showRow(app, "关于做好节前安全检查工作的请示");
        click(app, R.id.ivFitler);
        // Choosing the ended state and confirming removes the open document from the list.
        app.click("结束");
        click(app, R.id.tvConfirm);
        await("filtered", () -> !screen(app).contains("关于做好节前安全检查工作的请示"));
        // The tab is found by its label, which includes its count of one.
        app.click("我已审(1)");
        OtherModules.showRow(app, "关于调整值班表的报告");
    }

    @Test
    public void createCirculation() throws Exception {
        AppDriver app = open("13800000001", "/notice/GwdbListActivity");
        app.click("新建公文流转");
        await("create page", () -> app.top() instanceof com.talrivex.modulenotice.mvp.ui.activity.PublishGwdbActivity);
        OtherModules.pick(app, R.id.choice_group_linear, "李娜");
        app.type("public_notic_edit", "关于第四季度工作安排的请示");
        click(app, R.id.btnSubmit);
        // The new document is found by its title. The same lookup is repeated next to read the row
        // once it exists.
        await("created", () -> !server.data().find("officialDocs", d -> "关于第四季度工作安排的请示".equals(d.get("title"))).isEmpty());
        Map<String, Object> d = server.data().find("officialDocs", x -> "关于第四季度工作安排的请示".equals(x.get("title"))).get(0);
        // The creator is user "1", and the approver picked on the create page has a node with
        // status 0.
        assertEquals("1", d.get("originatorId"));
        assertEquals(0, ((Number) step(d.get("id"), "nodes", "2").get("status")).intValue());
    }

    @Test
    public void filePickerExplanationGoesOnceStorageIsAnswered() throws Exception {
        AppDriver app = open("13800000001", "/notice/PublishGwdbActivity", "curBookId", "7001");
        click(app, R.id.layFile);
        app.click("文件选择");
        // With 400 ms of idling, the explanation popup has appeared when the describe check runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // the popup shows after 300 ms
        assertTrue(app.describe().contains("用于选择文件进行上传"));
        ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(42, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // The permission answer is denied, and after another 400 ms the toast asking to turn
        // storage on shows while the explanation is gone.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(OtherModules.toast().contains("请开启本地存储权限后重试"));
        assertFalse(app.describe().contains("用于选择文件进行上传"));
    }

    /** Once answered, the explanation keeps nothing of its screen: the next screen's explanation is its own. */
    @Test
    public void filePickerExplanationOfANewScreenIsThatScreens() throws Exception {
        AppDriver first = open("13800000001", "/notice/PublishGwdbActivity", "curBookId", "7001");
        click(first, R.id.layFile);
        first.click("文件选择");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        ((androidx.fragment.app.FragmentActivity) first.top()).getSupportFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(42, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // The first screen is closed and allowed to settle before a second one is opened.
        first.top().finish();
        first.settle(500);

        AppDriver second = open("13800000001", "/notice/PublishGwdbActivity", "curBookId", "7001");
        click(second, R.id.layFile);
        second.click("文件选择");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // The explanation is looked up among all root views by its text; get() requires that one
        // is found.
        android.view.View explanation = AppDriver.roots().stream().filter(r -> texts(r).contains("用于选择文件进行上传")).findFirst().get();
        // The popup's context must be the second screen itself, not the closed first one.
        assertTrue(explanation.getContext() == second.top());
    }

    /** A screen closed before its explanation shows gets none over its dead window. */
    @Test
    public void filePickerExplanationOfAScreenClosedMeanwhileIsNotShown() throws Exception {
        me.jessyan.armscomponent.commonres.dialog.PermissionPopup.getInstance().dismiss(); // (one an earlier test's screen left open)
        AppDriver app = open("13800000001", "/notice/PublishGwdbActivity", "curBookId", "7001");
        click(app, R.id.layFile);
        app.click("文件选择");
        // The screen is closed before the popup's delay has passed.
        app.top().finish();
        app.settle(500);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // the popup's 300 ms
        // No root view shows the explanation after the delay has run out.
        assertFalse(AppDriver.roots().stream().anyMatch(r -> texts(r).contains("用于选择文件进行上传")));
    }

    @Test
    public void createCirculationNeedsApprover() throws Exception {
        AppDriver app = open("13800000001", "/notice/PublishGwdbActivity", "curBookId", "7001");
        app.type("public_notic_edit", "没有审批人的请示");
        click(app, R.id.btnSubmit);
        // Without an approver the submit is refused with a toast, and no document is stored.
        assertTrue(OtherModules.toast().contains("请先选择联系人"));
        assertTrue(server.data().find("officialDocs", d -> "没有审批人的请示".equals(d.get("title"))).isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void createCirculationNeedsTheUnitsFunction() throws Exception {
        // Finds the first powerlist entry of the unit's papercirculation function and switches it
        // off. The function must exist, or create stays null and the put throws.
        Map<String, Object> create = null;
        for (Map<String, Object> f : (List<Map<String, Object>>) server.data().first("units", "id", "7001").get("newapplicationpowerList")) {
            if ("papercirculation".equals(f.get("id"))) {
                create = ((List<Map<String, Object>>) f.get("powerlist")).get(0);
            }
        }
        create.put("isOnOff", false);
        try {
            AppDriver app = open("13800000001", "/notice/PublishGwdbActivity", "curBookId", "7001");
            OtherModules.pick(app, R.id.choice_group_linear, "李娜");
            app.type("public_notic_edit", "未开通时的请示");
            click(app, R.id.btnSubmit);
            assertTrue(OtherModules.toast().contains("未开通"));
            assertTrue(server.data().find("officialDocs", d -> "未开通时的请示".equals(d.get("title"))).isEmpty());
        } finally {
            create.put("isOnOff", true);
        }
    }

    @Test
    public void detailForwardAndFinish() throws Exception {
        AppDriver app = open("13800000001", "/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW", "noticId", "701");
        // The wait needs both the originator's name and the finish button to be shown, so the
        // detail has loaded with the originator's actions.
        await("detail", () -> screen(app).contains("张伟") && app.top().findViewById(R.id.tvBanJie).isShown());
        OtherModules.pick(app, R.id.tvZhuanFa, "李娜");
        app.click("确定");
        // The forward is stored as a transmits entry for user "2".
        await("forwarded", () -> step(701, "transmits", "2") != null);
        click(app, R.id.tvBanJie);
        app.click("确定");
        // Finishing the document sets its status to 3.
        await("finished", () -> ((Number) doc(701).get("status")).intValue() == 3);
    }

    @Test
    public void changeOwnOpinionKeepsHistory() throws Exception {
        AppDriver app = open("13800000001", "/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW", "noticId", "702");
        app.click("流程记录");
        await("opinion", () -> screen(app).contains("同意调整"));
        app.click("修改");
        // The latest dialog is the opinion editor, and its input field takes the new text.
        android.widget.EditText input = ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getInputEditText();
        input.setText("同意调整，请按新表执行");
        app.click("确定");
        await("changed", () -> "同意调整，请按新表执行".equals(step(702, "nodes", "1").get("opinion")));
        await("shown", () -> screen(app).contains("同意调整，请按新表执行"));
        // Two instruction log rows for process 7021, the seeded one and the change, show that the
        // old opinion is kept. processId goes through intValue because Gson reads it as a Double.
        assertEquals(2, server.data().find("docInstructionLogs", l -> "7021".equals(String.valueOf(((Number) l.get("processId")).intValue()))).size());
    }

    @Test
    public void approverPassesWithSignature() throws Exception {
        AppDriver app = open("13800000002", "/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW", "noticId", "701");
        await("approver buttons", () -> app.top().findViewById(R.id.tvTongGuo).isShown());
        click(app, R.id.tvTongGuo);
        await("opinion page", () -> app.top() instanceof GwdbTongGuoActivity);
        app.type("etDealContent", "同意开展检查");
        // Delivers the signature intent to the opinion page under request code 101, in place of
        // the signature pad.
        NoticeTest.pickResult(app, 101, signature());
        click(app, R.id.btnSubmit);
        app.click("确定");
        await("passed", () -> ((Number) step(701, "nodes", "2").get("status")).intValue() == 1);
        Map<String, Object> node = step(701, "nodes", "2");
        assertEquals("同意开展检查", node.get("opinion"));
        // The signature has been uploaded, so the node stores a path beginning with /files/.
        assertTrue(String.valueOf(node.get("signature")).startsWith("/files/"));
    }

    @Test
    public void opinionNeedsSignature() throws Exception {
        AppDriver app = open("13800000002", "/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW", "noticId", "701");
        await("approver buttons", () -> app.top().findViewById(R.id.tvBoHui).isShown());
        click(app, R.id.tvBoHui);
        app.type("etDealContent", "请补充材料");
        click(app, R.id.btnSubmit);
        // Submitting without a signature is refused, and user "2"'s node stays pending with status
        // 0.
        assertTrue(OtherModules.toast().contains("请手写签名"));
        assertEquals(0, ((Number) step(701, "nodes", "2").get("status")).intValue());
    }

    @Test
    public void readerGivesFeedback() throws Exception {
        AppDriver app = open("13800000003", "/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW", "noticId", "701");
        await("feedback button", () -> app.top().findViewById(R.id.tvBanli2).isShown());
        click(app, R.id.tvBanli2);
        app.type("etDealContent", "已组织科室自查");
        NoticeTest.pickResult(app, 101, signature());
        click(app, R.id.btnSubmit);
        await("feedback", () -> step(701, "feedback", "3") != null);
        // Giving feedback also marks user "3"'s transmit entry as read.
        assertEquals(true, step(701, "transmits", "3").get("read"));
    }

    @Test
    public void flowShowsWhoAnsweredAndReminds() throws Exception {
        AppDriver app = open("13800000001", "/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW", "noticId", "701");
        app.click("流程记录");
        app.click("流程状态");
        await("flow", () -> app.top() instanceof GwdbLiuChengActivity && screen(app).contains("李娜"));
        app.click("催办");
        // The reminder adds an entry to the document's warns list.
        await("reminded", () -> !((List<?>) doc(701).get("warns")).isEmpty());
    }

    /** 李娜 answered and passed the circulation on to 王强: only his row names her as the one who passed it on. */
    @Test
    @SuppressWarnings("unchecked")
    public void flowRowsNameOnlyTheirOwnForwarder() throws Exception {
        // User "2"'s node is marked answered, and a pending node for user "3" is added with fromId
        // "2", so only that node names a forwarder.
        step(701, "nodes", "2").put("status", 1);
        ((List<Map<String, Object>>) doc(701).get("nodes")).add(new java.util.HashMap<>(Map.of("id", 7013, "userId", "3", "fromId", "2", "status", 0, "type", 0, "time", "2026-10-08 11:00:00")));
        AppDriver app = open("13800000001", "/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW", "noticId", "701");
        app.click("流程记录");
        app.click("流程状态");
        await("flow", () -> app.top() instanceof GwdbLiuChengActivity && screen(app).contains("李娜"));
        app.click("未提交");
        // In the pending tab the first row is user "3"'s, and it names user "2" as its forwarder.
        assertEquals("李娜", firstRowForwarder(app));
        app.click("已提交");
        assertFalse(screen(app).contains("王强"));
        // In the submitted tab the first row has no forwarder, and user "3" is not listed there.
        assertEquals("", firstRowForwarder(app));
    }

    static String firstRowForwarder(AppDriver app) {
        androidx.recyclerview.widget.RecyclerView list = app.top().findViewById(R.id.rcvList);
        // Reads the forwarder text of the first child the list currently shows, which is the top
        // row after a tab switch.
        return String.valueOf(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_transfer)).getText());
    }

    /** A reload after a reminder that answers without a result leaves the tiles and their lists as they were. */
    @Test
    public void flowKeepsItsListsWhenAReloadBringsNothing() throws Exception {
        AppDriver app = open("13800000001", "/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW", "noticId", "701");
        app.click("流程记录");
        app.click("流程状态");
        await("flow", () -> app.top() instanceof GwdbLiuChengActivity && screen(app).contains("李娜"));
        ((GwdbLiuChengActivity) app.top()).initUserListView(null);
        app.click("未查看");
        assertTrue(screen(app).contains("李娜"));
    }

    @Test
    public void instructionHistory() throws Exception {
        AppDriver app = open("13800000001", "/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW", "noticId", "702");
        app.click("流程记录");
        app.click("修改记录");
        await("history", () -> app.top() instanceof InstructionRecordActivity && screen(app).contains("原则同意"));
    }

    @Test
    public void sentAndPetitionLists() throws Exception {
        // pageType 1 opens the sent documents and 2 the petitions; both are passed as ints.
        AppDriver sent = open("13800000001", "/notice/SWGLListActivity", "pageType", 1);
        await("sent", () -> screen(sent).contains("关于报送第四季度工作计划的函") && screen(sent).contains("待办(1)"));
        AppDriver petitions = open("13800000001", "/notice/SWGLListActivity", "pageType", 2);
        await("petitions", () -> screen(petitions).contains("关于申请办公设备更新经费的请示"));
    }

    @Test
    public void receivedDocumentsIOriginate() throws Exception {
        AppDriver app = open("13800000001", "/notice/SWGLListActivity", "pageType", 0);
        await("list", () -> screen(app).contains("我的"));
        app.click("我的");
        await("mine", () -> app.top() instanceof SWGLMineListActivity && screen(app).contains("关于开展2026年度档案工作检查的通知"));
    }

    /**
     * The register screen of a unit that has switched 收文管理 on; the units' switches it checks are
     * kept as the mine module keeps the server's answer to its list of modules.
     */
    static AppDriver openRegister() throws ReflectiveOperationException {
        // The unit row is stored in the preferences under goveList, as the docstring describes,
        // before the register screen opens.
        Map<String, Object> unit = server.data().first("units", "id", "7001");
        me.jessyan.armscomponent.commonsdk.utils.AppPrefs.setAllBookAuth(new com.google.gson.Gson().toJson(Map.of("goveList", List.of(unit))));
        return open("13800000001", "/notice/PublishSWGLActivity", "bookId", "7001");
    }

    @Test
    public void registerReceivedDocument() throws Exception {
        AppDriver app = openRegister();
        app.type("etswxh", "2026-040").type("etfwjg", "示范市财政局").type("etljwh", "示财〔2026〕5号").type("etTitle", "关于做好年终决算的通知");
        click(app, R.id.layDataStart);
        app.click("确定");
        OtherModules.pick(app, R.id.ivUserApprove, "李娜");
        OtherModules.pick(app, R.id.ivUserNiban, "王强");
        OtherModules.pick(app, R.id.ivUserChaosong, "王强");
        click(app, R.id.btnLoginByPwd);
        await("registered", () -> !server.data().find("officialDocs", d -> "关于做好年终决算的通知".equals(d.get("title"))).isEmpty());
        Map<String, Object> d = server.data().find("officialDocs", x -> "关于做好年终决算的通知".equals(x.get("title"))).get(0);
        // The registered document is of kind receive, with three nodes: one each for the approver,
        // the handler and the copy recipient.
        assertEquals("receive", d.get("kind"));
        assertEquals(3, ((List<?>) d.get("nodes")).size());
    }

    @Test
    public void registerNeedsTheApproverLeftAfterOneIsRemoved() throws Exception {
        AppDriver app = openRegister();
        app.type("etswxh", "2026-042").type("etfwjg", "示范市财政局").type("etljwh", "示财〔2026〕7号").type("etTitle", "关于清理往来款项的通知");
        click(app, R.id.layDataStart);
        app.click("确定");
        OtherModules.pick(app, R.id.ivUserApprove, "李娜");
        OtherModules.pick(app, R.id.ivUserNiban, "王强");
        OtherModules.pick(app, R.id.ivUserChaosong, "王强");
        ((androidx.recyclerview.widget.RecyclerView) app.top().findViewById(R.id.rcvUserApprove)).getChildAt(0).findViewById(R.id.ivDel).performClick();
        click(app, R.id.btnLoginByPwd);
        assertTrue(OtherModules.toast().contains("请选择领导人"));
        assertTrue(server.data().find("officialDocs", d -> "关于清理往来款项的通知".equals(d.get("title"))).isEmpty());
    }

    @Test
    public void registerNeedsTitle() throws Exception {
        AppDriver app = openRegister();
        app.type("etswxh", "2026-041").type("etfwjg", "示范市财政局").type("etljwh", "示财〔2026〕6号");
        click(app, R.id.layDataStart);
        app.click("确定");
        click(app, R.id.btnLoginByPwd);
        // With every other field filled in, only the missing title is reported.
        assertTrue(OtherModules.toast().contains("请输入标题"));
    }

    @Test
    public void handlerApprovesFromList() throws Exception {
        AppDriver app = open("13800000002", "/notice/SWGLListActivity", "pageType", 0);
        app.click(OtherModules.showRow(app, "关于开展2026年度档案工作检查的通知"));
        await("detail", () -> screen(app).contains("示档〔2026〕12号"));
        app.type("etDealContent", "请信息科做好迎检准备");
        // The signature is delivered here under request code 102, not 101.
        NoticeTest.pickResult(app, 102, signature());
        app.click("通过");
        await("approved", () -> ((Number) step(801, "nodes", "2").get("status")).intValue() == 1);
        // Approving from the list stores the typed opinion on user "2"'s node.
        assertEquals("请信息科做好迎检准备", step(801, "nodes", "2").get("opinion"));
    }

    @Test
    public void handlerRejectsInDetail() throws Exception {
        AppDriver app = open("13800000002", "/notice/SWGLDetailNewActivity", "noticId", "801", "pageType", 1);
        await("detail", () -> screen(app).contains("示档〔2026〕12号") && app.top().findViewById(R.id.tvBoHui).isShown());
        click(app, R.id.tvBoHui);
        await("opinion page", () -> app.top() instanceof SwglTongGuoActivity);
        app.type("etDealContent", "来文单位有误，请核实");
        NoticeTest.pickResult(app, 101, signature());
        click(app, R.id.btnSubmit);
        await("rejected", () -> ((Number) doc(801).get("status")).intValue() == 3);
        // A rejection sets the document's status to 3 and user "2"'s node status to 2.
        assertEquals(2, ((Number) step(801, "nodes", "2").get("status")).intValue());
    }

    @Test
    public void receivedDocumentsToHandle() throws Exception {
        AppDriver app = open("13800000002", "/notice/GwdbListActivity", "pageType", 1);
        app.click(OtherModules.showRow(app, "关于开展2026年度档案工作检查的通知"));
        await("detail", () -> app.top() instanceof SWGLDetailNewActivity && screen(app).contains("示档〔2026〕12号"));
    }

    @Test
    public void handlerPassesInDetail() throws Exception {
        AppDriver app = open("13800000002", "/notice/SWGLDetailNewActivity", "noticId", "801", "pageType", 1);
        await("detail", () -> screen(app).contains("示档〔2026〕12号") && app.top().findViewById(R.id.tvTongGuo).isShown());
        click(app, R.id.tvTongGuo);
        await("opinion page", () -> app.top() instanceof SwglTongGuoActivity && screen(app).contains("下一步办理人"));
        app.type("etDealContent", "同意，请信息科办理");
        NoticeTest.pickResult(app, 101, signature());
        click(app, R.id.btnSubmit);
        await("passed", () -> ((Number) step(801, "nodes", "2").get("status")).intValue() == 1);
        // Passing on the document leaves it in progress with status 1, because further handlers
        // remain.
        assertEquals(1, ((Number) doc(801).get("status")).intValue());
    }

    @Test
    public void handlerChangesOwnOpinionInDetail() throws Exception {
        // User "2"'s node is pre-set as answered with an opinion, so the detail shows the change
        // action.
        step(801, "nodes", "2").put("status", 1);
        step(801, "nodes", "2").put("opinion", "同意");
        AppDriver app = open("13800000002", "/notice/SWGLDetailNewActivity", "noticId", "801", "pageType", 1);
        await("opinion", () -> screen(app).contains("修改"));
        app.click("修改");
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getInputEditText().setText("同意，请信息科办理");
        app.click("确定");
        await("changed", () -> "同意，请信息科办理".equals(step(801, "nodes", "2").get("opinion")));
    }

    @Test
    public void handlingFlowShowsWhoAndReminds() throws Exception {
        AppDriver app = open("13800000001", "/notice/SWGLDetailNewActivity", "noticId", "801", "pageType", 1);
        await("detail", () -> screen(app).contains("示档〔2026〕12号"));
        app.click("流程状态");
        await("flow", () -> app.top() instanceof SwglLiuChengActivity && screen(app).contains("李娜"));
        app.click("催办");
        await("reminded", () -> !((List<?>) doc(801).get("warns")).isEmpty());
    }

    /** 李娜 answered and passed the document on to 王强: only his row names her as the one who passed it on. */
    @Test
    public void handlingFlowRowsNameOnlyTheirOwnForwarder() throws Exception {
        step(801, "nodes", "2").put("status", 1);
        // Node 3 is given fromId "2", so only that row should name a forwarder.
        step(801, "nodes", "3").put("fromId", "2");
        AppDriver app = open("13800000001", "/notice/SWGLDetailNewActivity", "noticId", "801", "pageType", 1);
        await("detail", () -> screen(app).contains("示档〔2026〕12号"));
        app.click("流程状态");
        await("flow", () -> app.top() instanceof SwglLiuChengActivity && screen(app).contains("李娜"));
        app.click("未提交");
        assertEquals("李娜", firstRowForwarder(app));
        app.click("已提交");
        assertFalse(screen(app).contains("王强"));
        assertEquals("", firstRowForwarder(app));
    }

    /** A reload after a reminder that answers without a result leaves the tiles and their lists as they were. */
    @Test
    public void handlingFlowKeepsItsListsWhenAReloadBringsNothing() throws Exception {
        AppDriver app = open("13800000001", "/notice/SWGLDetailNewActivity", "noticId", "801", "pageType", 1);
        await("detail", () -> screen(app).contains("示档〔2026〕12号"));
        app.click("流程状态");
        await("flow", () -> app.top() instanceof SwglLiuChengActivity && screen(app).contains("李娜"));
        ((SwglLiuChengActivity) app.top()).initUserListView(null);
        app.click("未查看");
        assertTrue(screen(app).contains("李娜"));
    }

    /** The completion note (办理情况说明) that the detail of document 801 opens, filled in and signed. */
    static void completeAs(String mobile) throws Exception {
        AppDriver app = open(mobile, "/notice/SWGLDetailNewActivity", "noticId", "801", "pageType", 1);
        // The completion screen is opened straight through actionStart with document 801 and its
        // completion path, instead of by a tap on the detail.
        BanjieDescriptionActivity.actionStart(app.top(), 801, "/v2/ReceiveOfficialDocuments/Complete?id=801", false, "", "", true);
        app.settle(1500);
        app.type("etContent", "已完成自查并报送档案局");
        NoticeTest.pickResult(app, 101, signature());
        click(app, R.id.btnSubmit);
    }

    @Test
    public void completionNoteWithSignature() throws Exception {
        completeAs("13800000001");
        // A completion with a signature sets status 2 and stores the note and the uploaded
        // signature path.
        await("completed", () -> ((Number) doc(801).get("status")).intValue() == 2);
        assertEquals("已完成自查并报送档案局", doc(801).get("remark"));
        assertTrue(String.valueOf(doc(801).get("completeSignature")).startsWith("/files/"));
    }

    @Test
    public void onlyOriginatorCompletes() throws Exception {
        completeAs("13800000003");
        // User "3" is not the originator, so the completion is refused and the status stays 1.
        await("refused", () -> OtherModules.toast().contains("只有主办人可以办结"));
        assertEquals(1, ((Number) doc(801).get("status")).intValue());
    }
}
