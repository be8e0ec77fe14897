/*
 * Drives the work-plan screens end to end under Robolectric against the test server's data store.
 * Each test logs in a seeded user and starts a screen with AppDriver. It then uses await until the
 * screen or the store reaches the expected state, and checks both. The helpers screen and plan
 * read what the top activity shows and what the server kept, so each assertion compares the
 * visible result with the stored row. The unread-report test deletes the task row it inserts once
 * it passes.
 */
package com.talrivex.moduleworkdynamic.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.duke.dfileselector.activity.DefaultSelectorActivity;
import com.google.gson.Gson;
import com.talrivex.modulecontacts.ContactsTestBase;
import com.talrivex.moduleworkdynamic.mvp.presenter.CreateWorkPlanPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import standin.AppDriver;
import standin.AppTestBase;
import standin.server.DataStore;

/** The work-plan jobs, through their screens, presenters, models and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanTest extends AppTestBase {

    /**
     * Re-reads the top activity's whole window on every call, so the lambdas given to await see
     * the screen as it changes rather than a snapshot taken once.
     */
    private static List<String> screen(AppDriver app) {
        return texts(app.top().getWindow().getDecorView());
    }

    /**
     * Returns the first workPlans row whose content equals the given text; a null result is how
     * the tests tell that a plan was not stored.
     */
    private static Map<String, Object> plan(String content) {
        return server.data().first("workPlans", "content", content);
    }

    @Test
    public void myPlansAndThePlansSharedWithMe() {
        loginAs("13800000001");
        AppDriver app = new AppDriver().start(WorkDynamicActivity.class.getName());
        // The list loads from the server after the activity starts, so the first check waits; the
        // assertions after it read the settled screen.
        await("my plans", () -> screen(app).contains("审核东城区一网通办推进方案"));
        assertTrue(screen(app).containsAll(List.of("工作报告", "一般", "重要", "紧急")));
        // A plan shared with the user must not appear among the user's own plans, only under the
        // shared tab.
        assertFalse(screen(app).contains("起草全市政务服务工作会议纪要"));

        // Switching tabs loads another list, which is why the check after the click is an await
        // and not an assert.
        app.click("共享给我");
        await("the plans shared with me", () -> screen(app).containsAll(List.of("共享给我", "起草全市政务服务工作会议纪要", "李娜")));
    }

    /** Opened after the work tab has saved the unread counts: an unread work report opens the plans shared with me. */
    @Test
    public void anUnreadReportCountedByTheWorkTabOpensThePlansSharedWithMe() {
        loginAs("13800000001");
        // An unread task in the work-report module for this user and unit is what the work tab
        // counts as unread.
        server.data().insert("oaTasks", new java.util.HashMap<>(Map.of("govId", "7001", "mobile", "13800000001",
                "module", "gongzuobaogao", "read", false)));
        com.talrivex.workplatform.WorkbenchTabTest.showWorkTab();
        // The activity must start only after the count is saved, since the test expects it to open
        // on the shared list without any tab click.
        await("the unread counts saved", () -> AppPrefs.getAllBookUnReadCount().contains("gongzuobaogao"));
        AppDriver app = new AppDriver().start(WorkDynamicActivity.class.getName());
        await("the plans shared with me", () -> screen(app).contains("起草全市政务服务工作会议纪要"));
        // Removes the inserted task so the unread count seen by other tests is the seeded one.
        server.data().delete("oaTasks", t -> "gongzuobaogao".equals(t.get("module")));
    }

    @Test
    public void readingASharedPlanMarksItReadAndDownloadsItsAttachment() throws IOException {
        loginAs("13800000001");
        // Granting write access lets the attachment download save to the image directory without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = new AppDriver().start(WorkDynamicActivity.class.getName());
        app.click("共享给我");
        await("the shared plan", () -> screen(app).contains("起草全市政务服务工作会议纪要"));
        // opened as a tap on it does; a device hands the detail a copy of the plan, so the list's
        // marking it read does not reach the detail before it is read
        WorkPlan.RowsBean row = ((WorkDynamicActivity) app.top()).adapter.getItem(0);
        app.top().startActivity(new Intent(app.top(), WorkPlanDetailActivity.class).putExtra("onlyShowShareMe", true)
                .putExtra("govid", "7001").putExtra("workPlan", new Gson().fromJson(new Gson().toJson(row), WorkPlan.RowsBean.class)));
        // Gives the detail time to send its requests before the store is polled.
        app.settle(1500);
        // Opening the detail records the reader on the server: the stored plan's readers list
        // gains the logged-in user's id, "1".
        await("the plan read", () -> ((List<?>) plan("起草全市政务服务工作会议纪要").get("readers")).contains("1"));
        assertTrue(screen(app).containsAll(List.of("李娜", "科长", "秘书科", "会议议程.pdf", "级别：重要")));

        app.click("会议议程.pdf");
        // The tapped attachment is saved under its own file name in ZwtUtils.getImageDir().
        File saved = new File(ZwtUtils.getImageDir(), "会议议程.pdf");
        await("the attachment saved", saved::exists);
        // The file must begin with the PDF header, so it holds the server's document bytes and not
        // some other response.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").startsWith("%PDF"));
    }

    @Test
    public void createAPlanWithPictureFileAndSharedContact() throws Exception {
        loginAs("13800000001");
        io.realm.Realm.init(RuntimeEnvironment.getApplication());
        AppDriver app = ContactsTestBase.contactsTabOf(new AppDriver()); // the address book the picker shows
        app.start(CreateWorkPlanActivity.class.getName());
        CreateWorkPlanActivity screen = (CreateWorkPlanActivity) app.top();
        // With no content typed, saving must leave the row count unchanged.
        int plans = server.data().table("workPlans").size();
        app.click("保存");
        assertEquals("content is required", plans, server.data().table("workPlans").size());

        app.type("et_work_content", "整理五月工作台账");
        // Two contacts are chosen for sharing; they later show as the "2人" count and are stored as
        // userIds "2,3".
        ContactsTestBase.pick(app, com.talrivex.moduleworkdynamic.R.id.ll_share_to, "李娜", "王强");
        // what the file picker hands back
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ledger.pdf");
        Files.write(doc.toPath(), "%PDF-1.4 台账".getBytes("UTF-8"));
        // Calls onActivityResult directly with the selector's request code and a single-path
        // KEY_PATHS list, as the selector would return it.
        screen.onActivityResult(DefaultSelectorActivity.FILE_SELECT_REQUEST_CODE, Activity.RESULT_OK, new Intent().putStringArrayListExtra(DefaultSelectorActivity.KEY_PATHS,
                new ArrayList<>(Collections.singletonList(doc.getPath()))));
        await("the file attached", () -> screen(app).contains(doc.getName()));
        // what the album hands back: a photo, uploaded as a picture
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8×8 ARGB image compressed to PNG is enough for the upload to treat the file as a
            // picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The presenter is called directly with the file path, the same upload the album result
        // leads to; the attachment is then listed as image.png whatever the temp file's name.
        presenter(screen).uploadFile(photo.getPath());
        await("the photo attached", () -> screen(app).contains("image.png"));
        assertTrue(screen(app).contains("2人"));

        app.click("保存");
        await("the plan stored", () -> plan("整理五月工作台账") != null);
        Map<String, Object> stored = plan("整理五月工作台账");
        // userIds holds the picked contacts' ids comma-joined in pick order.
        assertEquals("2,3", stored.get("userIds"));
        assertEquals("1", DataStore.text(stored.get("ownerId")));
        // attachFiles is a comma-joined list in attach order: the document first, the photo
        // second.
        String[] files = DataStore.text(stored.get("attachFiles")).split(",");
        assertEquals(2, files.length);
        assertTrue(files[0].endsWith(doc.getName()) && files[1].endsWith("image.png"));
        // Downloading the first stored path from the server and comparing bytes shows that the
        // upload kept the document's content unchanged.
        assertArrayEquals(Files.readAllBytes(doc.toPath()), fetch(files[0]));
    }

    @Test
    public void editMyPlanFromItsDetail() {
        loginAs("13800000001");
        AppDriver app = new AppDriver().start(WorkDynamicActivity.class.getName());
        await("my plan", () -> screen(app).contains("审核东城区一网通办推进方案"));
        // Opens the plan's detail from the list, then the edit screen from the detail.
        app.click("审核东城区一网通办推进方案").click("编辑");
        app.type("et_work_remark", "抄送办公室");
        app.click("保存");
        await("the plan updated", () -> "抄送办公室".equals(plan("审核东城区一网通办推进方案").get("remark")));
        // The summary must keep its seeded value, so editing the remark leaves the other fields of
        // the row unchanged.
        assertEquals("已审核并反馈意见", plan("审核东城区一网通办推进方案").get("summary"));
        // After saving, the detail reloads and shows the new remark.
        await("the detail shows it", () -> screen(app).contains("抄送办公室"));
    }

    @Test
    public void aPlanSavedAfterTheSessionEndedIsRefused() {
        loginAs("13800000001");
        AppDriver app = new AppDriver().start(CreateWorkPlanActivity.class.getName());
        // Ends the session on the server after the screen has opened, so only the save request
        // meets the expired token.
        server.data().logout(AppPrefs.getUserToken());
        app.type("et_work_content", "会话失效后的安排");
        app.click("保存");
        assertTrue(plan("会话失效后的安排") == null);
        // A refused save keeps the create screen on top and not finishing, so the typed content is
        // not lost.
        assertTrue(app.top() instanceof CreateWorkPlanActivity && !app.top().isFinishing());
    }

    private static CreateWorkPlanPresenter presenter(CreateWorkPlanActivity screen) throws ReflectiveOperationException {
        // getDeclaredField does not search superclasses, so the lookup names BaseActivity, the
        // class that declares mPresenter, and not the activity itself.
        Field field = com.jess.arms.base.BaseActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        return (CreateWorkPlanPresenter) field.get(screen);
    }

    private static byte[] fetch(String path) throws IOException {
        // Appends the stored attachment path to the server's base URL and reads the whole body;
        // try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL(server.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
