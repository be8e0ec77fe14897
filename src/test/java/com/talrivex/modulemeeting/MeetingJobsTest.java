/*
 * Exercises each meeting screen end to end: a test logs in as the administrator or the staff
 * number, may seed rows by copying existing meetings or rooms in the server data, and opens a
 * screen either by ARouter route (open) or by explicit intent (launch). It then taps through rows,
 * dialogs and pickers, reads the texts of every window from the top activity upward together with
 * the latest toast, and checks the server's rows. Some cases skip the user interface and call the
 * screen's presenter directly, reaching it through BaseActivity's private mPresenter field. Before
 * each test, Realm is initialised and the overlay and notification settings are fixed so that the
 * app's toasts can be read.
 */
package com.talrivex.modulemeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulecontacts.ContactsTestBase;
import com.talrivex.modulemeeting.mvp.presenter.MeetingApplyPresenter;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingApplyActivity;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingManageActivity;
import com.talrivex.modulemeeting.mvp.ui.activity.MyMeetingInitiatedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.AppDriver;
import standin.AppTestBase;
import standin.server.DataStore;

/** The meeting module's jobs, each through its screen, presenter, model, Retrofit and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MeetingJobsTest extends AppTestBase {
    /**
     * The administrator number, which the tests expect to hold the review and lost-item rights.
     */
    private static final String ADMIN = "13800000001";
    /**
     * The staff number, which the tests expect to be refused review and lost-item entry.
     */
    private static final String STAFF = "13800000002";

    /**
     * Lets the app's toasts (utilcode ToastUtils) go through the system toast, where the tests read them;
     * sets up Realm as the splash does (the meeting screens ask the contacts module's address book).
     */
    @org.junit.Before
    public void systemToasts() {
        io.realm.Realm.init(RuntimeEnvironment.getApplication());
        // With overlays off and notifications on, the toast library takes the system toast path
        // that ShadowToast records.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
    }

    /** Navigates by route, as the unit picker continues to a gated page once a unit is chosen. */
    private static AppDriver open(String path, String... extras) {
        // `isAlreadyInterceptor` is set to true on every route; the extras come as name and value
        // pairs, so an odd count would index past the end.
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path).withBoolean("isAlreadyInterceptor", true);
        for (int i = 0; i < extras.length; i += 2) {
            card.withString(extras[i], extras[i + 1]);
        }
        card.navigation(RuntimeEnvironment.getApplication());
        // A new driver is returned after 2500 ms, so callers always work with the activity that
        // this navigation put on top.
        return new AppDriver().settle(2500);
    }

    /** The texts of the top activity and of the dialogs and popups above it. */
    private static String screen(AppDriver app) {
        java.util.List<View> roots = AppDriver.roots();
        StringBuilder sb = new StringBuilder();
        // Starts at the top activity's window so that screens beneath it are skipped; every root
        // after it, such as a dialog or popup, is included. The top decor view must be among the
        // roots, since indexOf gives -1 otherwise.
        for (int i = roots.indexOf(app.top().getWindow().getDecorView()); i < roots.size(); i++) {
            sb.append(texts(roots.get(i))).append('\n');
        }
        return sb.toString();
    }

    /** A meeting of the unit 7001 in the data, waiting for review unless status says otherwise. */
    private static Map<String, Object> meeting(String id, String name, String roomId, String date, String begin, String end,
                                               String status, String createUser, String participants) {
        // Copies meeting 5001 so the new row inherits every field it does not override, such as
        // govId 7001; because it is a copy, 5001 itself stays unchanged.
        Map<String, Object> m = new LinkedHashMap<>(server.data().first("meetings", "id", "5001"));
        m.put("id", id);
        m.put("name", name);
        m.put("roomId", roomId);
        m.put("date", date);
        m.put("beginTime", begin);
        m.put("endTime", end);
        m.put("status", status);
        m.put("createUser", createUser);
        m.put("participants", participants);
        // Returns the inserted row, and one caller then sets govId on it.
        return server.data().insert("meetings", m);
    }

    /** The text of the last toast: the app's toasts carry their own text view. */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns null when there is no toast at all, the plain toast text when the toast has no
        // custom view, and otherwise all the texts of its view joined together.
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", texts(t.getView()));
    }

    private static Object presenter(Activity activity) throws Exception {
        // mPresenter is declared on BaseActivity, so the field is looked up there rather than on
        // the activity's own class.
        Field f = BaseActivity.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        return f.get(activity);
    }

    /** Starts an activity of this module by its class, with string and boolean extras, as another screen would. */
    private static AppDriver launch(Class<? extends Activity> screen, Object... extras) {
        // NEW_TASK is needed because the intent is started from the application context, not from
        // an activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 0; i < extras.length; i += 2) {
            // Boolean values go in as boolean extras; any other value is cast to String, so an
            // extra of another type would throw ClassCastException.
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        RuntimeEnvironment.getApplication().startActivity(intent);
        return new AppDriver().settle(2500);
    }

    /** Taps the view showing buttonText inside the list row that shows rowText. */
    private static void clickInRow(AppDriver app, String rowText, String buttonText) {
        View row = viewWithText(app.top().getWindow().getDecorView(), rowText);
        // Climbs from the text until its parent is the RecyclerView, which leaves `row` as the
        // item view, so the button search stays inside that one row.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        View button = viewWithText(row, buttonText);
        // The label itself is often not clickable, so the search climbs to the nearest clickable
        // ancestor, such as the button that holds it.
        while (!button.isClickable()) {
            button = (View) button.getParent();
        }
        button.performClick();
        app.settle(1500);
    }

    /** Types into the text field of the dialog on top. */
    private static void typeInDialog(String text) {
        // The last root is the newest window, meaning the dialog that was just opened.
        java.util.List<View> roots = AppDriver.roots();
        ((android.widget.EditText) roots.get(roots.size() - 1).findViewById(android.R.id.input)).setText(text);
    }

    /**
     * Returns the first text in the top window that begins with the prefix; it is used for labels
     * whose count varies with the data.
     */
    private static String viewTextStartingWith(AppDriver app, String prefix) {
        for (String t : texts(app.top().getWindow().getDecorView())) {
            if (t.startsWith(prefix)) {
                return t;
            }
        }
        throw new AssertionError("No text starting with " + prefix);
    }

    private static void longClick(AppDriver app, String text) {
        View v = viewWithText(app.top().getWindow().getDecorView(), text);
        // The long-click handler sits on the row, so the search climbs from the text until it
        // reaches a long-clickable view.
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        app.settle(1000);
    }

    /** Opens the main tabs: the address book (who the applicant is, whom the picker shows) and the workbench (the units' functions). */
    private static void addressBookAndWorkbench() {
        // The tab bar's third child is the workbench; waiting for the power list makes sure the
        // units' functions have loaded.
        AppDriver tabs = ContactsTestBase.contactsTabOf(new AppDriver());
        ((android.view.ViewGroup) tabs.top().findViewById(com.talrivex.zwtcontacts.R.id.ll_main_tabs)).getChildAt(2).performClick();
        await("the units' functions", () -> !com.talrivex.workplatform.menu.model.WorkAppManager.getInstance().getPowerList().isEmpty());
    }

    /** Taps this row of the application form, turns the picker it opens to 2031-08-01 at this time (the picker's own setDate) and taps 完成. */
    private static void pickTime(AppDriver app, int row, String picker, int hour, int minute) throws Exception {
        app.top().findViewById(row).performClick();
        app.settle(500);
        Field f = MeetingApplyActivity.class.getDeclaredField(picker);
        f.setAccessible(true);
        // Calendar.set with year, month, day, hour and minute leaves the seconds at the current
        // time; the saved sign-in time in the apply test still reads 14:30:00.
        java.util.Calendar time = java.util.Calendar.getInstance();
        time.set(2031, java.util.Calendar.AUGUST, 1, hour, minute);
        ((com.bigkoo.pickerview.view.TimePickerView) f.get(app.top())).setDate(time);
        // The picker is reached through reflection on MeetingApplyActivity's field, because
        // turning its wheels by hand cannot be done here.
        app.click("完成");
    }

    @Test
    public void homeShowsMyMeetingsRoomsAndLostThings() {
        loginAs(ADMIN);
        String shown = screen(open("/meeting/MeetingManageActivity"));
        // Counts the waiting meetings of unit 7001 that are currently in the data, so the label
        // matches whatever rows exist; three such rows would give 审核会议(3).
        long waiting = server.data().find("meetings", m -> "1".equals(m.get("status")) && "7001".equals(m.get("govId"))).size();
        assertTrue(shown, shown.contains("审核会议(" + waiting + ")"));
        assertTrue(shown, shown.contains("会议室使用须知：请提前10分钟到场签到。"));
        assertTrue(shown, shown.contains("空余:3个"));
        // Ids are compared as numbers, so an id of 10 counts as newer than 9 even though it sorts
        // before it as text.
        Map<String, Object> newest = server.data().table("lostFound").stream()
                .max(java.util.Comparator.comparingDouble(l -> Double.parseDouble(DataStore.text(l.get("id"))))).get();
        assertTrue(shown, shown.contains("失物信息") && shown.contains(DataStore.text(newest.get("content"))));
    }

    @Test
    public void lostThingIsRecordedAndListed() {
        loginAs(ADMIN);
        AppDriver app = open("/meeting/MeetingManageActivity").click("失物登记");
        app.type("et_content", "蓝色保温杯，会后遗留在第二会议室");
        app.click("提交");
        // The first submit lacks a phone number and is refused locally; the second one succeeds
        // once the number is typed.
        assertEquals("请填写联系电话", toast());
        app.type("et_mobile", "13800000001").click("提交");
        assertEquals("提交成功", toast());
        Map<String, Object> row = server.data().first("lostFound", "content", "蓝色保温杯，会后遗留在第二会议室");
        assertEquals("13800000001", row.get("mobile"));
        // Reopening the home screen shows that the new item is listed.
        assertTrue(screen(open("/meeting/MeetingManageActivity")).contains("蓝色保温杯，会后遗留在第二会议室"));
    }

    @Test
    public void onlyAdministratorsRecordLostThings() {
        loginAs(STAFF);
        String shown = screen(open("/meeting/MeetingManageActivity").click("失物登记"));
        assertTrue(shown, shown.contains("你无失物登记权限，请联系管理员"));
    }
    @Test
    public void reviewerPassesOrRejectsWithAReason() {
        loginAs(ADMIN);
        // Two meetings waiting for review are seeded, one to be passed and the other rejected.
        meeting("6001", "信访接待协调会", "103", "2031-07-01", "10:00", "11:00", "1", "2", "3");
        meeting("6011", "后勤保障会", "103", "2031-07-02", "10:00", "11:00", "1", "2", "3");
        AppDriver app = open("/meeting/MeetingManageActivity");
        // The label is read from the screen because its count depends on the seeded rows.
        String label = viewTextStartingWith(app, "审核会议(");
        app.click(label);
        clickInRow(app, "信访接待协调会", "通过");
        assertEquals("审核通过", toast());
        // A passed meeting has status 4 on the server and drops out of the review list.
        assertEquals("4", server.data().first("meetings", "id", "6001").get("status"));
        assertFalse(screen(app).contains("信访接待协调会"));

        clickInRow(app, "后勤保障会", "拒绝");
        app.click("确定");
        // 确定 with an empty reason is refused, and the meeting keeps status 1.
        assertEquals("拒绝理由不能为空", toast());
        assertEquals("1", server.data().first("meetings", "id", "6011").get("status"));
        typeInDialog("会议室当天另有安排"); // the dialog stays open for the reason
        app.click("确定");
        Map<String, Object> rejected = server.data().first("meetings", "id", "6011");
        // A rejection sets status 3 and stores the typed reason in reviewDescription.
        assertEquals("3", rejected.get("status"));
        assertEquals("会议室当天另有安排", rejected.get("reviewDescription"));
    }

    @Test
    public void reviewListIsRefusedToStaff() {
        loginAs(STAFF);
        // The review screen is launched directly, which bypasses the home screen's own check of
        // the right.
        String shown = screen(launch(com.talrivex.modulemeeting.mvp.ui.activity.MeetingReviewActivity.class, "govId", "7001"));
        assertTrue(shown, shown.contains("你无审核会议权限") && !shown.contains("暂无数据") && !shown.contains("党建工作推进会"));
    }

    @Test
    public void onlyTheApplicantCancelsAMeeting() throws Exception {
        loginAs(STAFF);
        AppDriver app = open("/meeting/MeetingDetailActivity", "meetingId", "5002", "govId", "7001");
        Map<String, Object> cancel = new HashMap<>();
        cancel.put("id", "5002");
        ((com.talrivex.modulemeeting.mvp.presenter.MeetingDetailPresenter) presenter(app.top())).cancelMeeting(cancel);
        app.settle(1500);
        assertEquals("只有申请人可以操作该会议", toast());
        // The server refuses the request, so the meeting keeps status 4.
        assertEquals("4", server.data().first("meetings", "id", "5002").get("status"));
    }

    @Test
    public void myMeetingIsWithdrawnThenDeleted() {
        loginAs(STAFF);
        meeting("6002", "科室周例会", "101", "2031-12-30", "09:00", "10:00", "1", "2", "3");
        AppDriver app = open("/meeting/MyMeetingListActivity", "govId", "7001");
        assertTrue(screen(app).contains("科室周例会"));
        longClick(app, "科室周例会");
        app.click("确定");
        // The first long press and 确定 withdraw the meeting, which gives it status 2.
        assertEquals("2", server.data().first("meetings", "id", "6002").get("status"));
        assertTrue(screen(app).contains("已撤回"));
        longClick(app, "科室周例会");
        // On a withdrawn meeting, a long press offers deletion instead of withdrawal.
        assertTrue(screen(app).contains("是否删除该会议?"));
        app.click("确定");
        // After deletion the row is gone from the server, not just hidden on the screen.
        assertNull(server.data().first("meetings", "id", "6002"));
        assertFalse(screen(app).contains("科室周例会"));
    }

    @Test
    public void meetingDetailShowsTheMeetingAndIsCancelled() throws Exception {
        loginAs(ADMIN);
        // Seeds an approved meeting (status 4) in room 101 with one participant.
        meeting("6003", "消防演练部署会", "101", "2031-09-09", "14:00", "15:00", "4", "1", "2");
        // The edit and participant picker need the address book and the loaded unit functions.
        addressBookAndWorkbench();
        AppDriver app = open("/meeting/MeetingDetailActivity", "meetingId", "6003", "govId", "7001");
        String shown = screen(app);
        for (String expected : new String[]{"消防演练部署会", "会议开始时间 : 2031-09-09 14:00", "申请人 : 张伟", "李娜",
                "发送通知", "签到情况", "短信回执", "取消会议"}) {
            assertTrue(shown, shown.contains(expected));
        }
        // the applicant adds a participant, picked in the address book, and applies again
        ContactsTestBase.pick(app.click("编辑"), R.id.ll_member, "王强");
        app.click("提交");
        // The picked contact is added to the existing participant, and the meeting is applied for
        // again.
        assertEquals("2,3", server.data().first("meetings", "id", "6003").get("participants"));
        shown = screen(open("/meeting/MeetingDetailActivity", "meetingId", "6003", "govId", "7001"));
        assertTrue(shown, shown.contains("李娜") && shown.contains("王强"));
        app.click("取消会议").click("确定");
        // Cancelling from the detail screen sets status 2.
        assertEquals("2", server.data().first("meetings", "id", "6003").get("status"));
        // a meeting of unit 107901 carries its sign-in QR code, fetched by its code value
        meeting("6013", "乡镇干部培训会", "101", "2031-09-10", "14:00", "15:00", "4", "1", "2").put("govId", "107901");
        // The 保存二维码 button only appears once the QR code for unit 107901 has been fetched.
        String shown2 = screen(open("/meeting/MeetingDetailActivity", "meetingId", "6013", "govId", "107901"));
        assertTrue(shown2, shown2.contains("保存二维码"));
    }

    @Test
    public void signInListBySignedStatus() {
        loginAs(ADMIN);
        // Meeting 5003 is already in the data with one attendee not signed in and two signed in.
        AppDriver app = open("/meeting/MeetingDetailActivity", "meetingId", "5003", "govId", "7001").click("签到情况");
        String shown = screen(app);
        assertTrue(shown, shown.contains("未签到(1人)") && shown.contains("已签到(2人)") && shown.contains("张伟"));
        // Switching to the signed tab shows each person together with their sign-in time.
        shown = screen(app.click("已签到(2人)"));
        assertTrue(shown, shown.contains("李娜") && shown.contains("2024-03-12 08:52:10"));
    }

    @Test
    public void administratorsAreListedAndCalled() {
        loginAs(STAFF);
        meeting("6004", "预算评审会", "102", "2031-10-10", "09:00", "10:00", "1", "2", "3");
        // 加速审核 lists the administrators who can review the meeting.
        AppDriver app = open("/meeting/MeetingDetailActivity", "meetingId", "6004", "govId", "7001").click("加速审核");
        assertTrue(screen(app).contains("张伟"));
        app.top().findViewById(R.id.iv_call).performClick();
        app.settle(500);
        // The call icon opens a window above the list; the number's clickable ancestor is tapped
        // inside it.
        View number = viewWithText(AppDriver.roots().get(AppDriver.roots().size() - 1), "13800000001");
        while (!number.isClickable()) {
            number = (View) number.getParent();
        }
        number.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap starts the dialer with the number rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void roomsAreBrowsedFilteredAndShown() {
        loginAs(ADMIN);
        AppDriver app = open("/meeting/MeetingManageActivity").click("会议室").click("行政服务中心");
        String shown = screen(app);
        // Only the rooms of the chosen building are shown.
        assertTrue(shown, shown.contains("小会议室") && shown.contains("报告厅") && !shown.contains("第一会议室"));
        app.click("筛选：根据会议室设备、座位数快速筛选出会议室").click("视频会议终端").click("确定");
        shown = screen(app);
        // The equipment filter keeps only the rooms that have a video terminal.
        assertTrue(shown, shown.contains("报告厅") && !shown.contains("小会议室"));
        shown = screen(app.click("报告厅"));
        assertTrue(shown, shown.contains("会议室详情") && shown.contains("暂停使用") && shown.contains("服务中心1楼"));
    }

    @Test
    public void roomIsEditedThenDeleted() {
        loginAs(ADMIN);
        // A copy of room 103 under id 1999, with its own name and image, so the test can edit and
        // delete it without touching the rooms other tests use.
        Map<String, Object> room = new LinkedHashMap<>(server.data().first("meetingRooms", "id", "103"));
        room.put("id", "1999");
        room.put("name", "三号洽谈室");
        room.put("imgUrl", "/files/meeting-home.png");
        server.data().insert("meetingRooms", room);
        // Launched with `nexPageType` detail and `isCanReview` true, which open the room list in a
        // mode where its rooms can be edited.
        AppDriver app = launch(com.talrivex.modulemeeting.mvp.ui.activity.MeetingRoomActivity.class, "govId", "7001",
                "regionId", "2", "nexPageType", "detail", "isCanReview", true).click("三号洽谈室").click("编辑");
        // An empty name is refused before anything is sent.
        app.type("etRoomName", "");
        app.click("提交");
        assertEquals("请输入办公室名称", toast());
        app.type("etRoomName", "三号会谈室").click("提交");
        Map<String, Object> saved = server.data().first("meetingRooms", "id", "1999");
        assertEquals("三号会谈室", saved.get("name"));
        // Editing the name leaves the stored image path as it was.
        assertEquals("/files/meeting-home.png", saved.get("imgUrl"));
        app.click("编辑").click("删除会议室");
        assertNull(server.data().first("meetingRooms", "id", "1999"));
    }

    @Test
    public void roomAndTimeArePickedForAnApplication() throws Exception {
        loginAs(ADMIN);
        AppDriver app = open("/meeting/ApplyMeetingActivity", "curBookId", "7001").click("会议室").click("市政府主楼");
        assertTrue(screen(app).contains("第二会议室"));
        // 提交 on the room list carries the chosen room back to the application form, which shows
        // that room's bookings for today and its location.
        String shown = screen(app.click("提交"));
        assertTrue(shown, app.top() instanceof MeetingApplyActivity && shown.contains("今日已预约") && shown.contains("主楼3楼301"));
        MeetingApplyPresenter presenter = (MeetingApplyPresenter) presenter(app.top());
        // Asks the server to check room 102 for a time that overlaps an existing booking, and
        // expects the clash to be named.
        presenter.submitMeetingTime("102", "2031-06-18", "09:30", "10:00", null, null);
        assertTrue(screen(app.settle(1500)).contains("该时段会议室已被预约：党建工作推进会 09:00-10:30"));
        // Checks participant 3 for the same time slot, and expects the server to report that
        // person's other meeting.
        presenter.checkMeetingTime("7001", "2031-06-18", "09:00", "10:00", "3", null);
        assertTrue(screen(app.settle(1500)).contains("王强 在该时段已有其他会议"));
    }

    @Test
    public void meetingApplicationIsSubmittedForReview() throws Exception {
        loginAs(ADMIN);
        // before the workbench has loaded the units' functions, the meeting function is not open
        AppDriver app = open("/meeting/ApplyMeetingActivity", "curBookId", "7001");
        app.type("et_meeting_title", "部门协调会").click("提交");
        // Before the workbench has loaded, the submit is refused with a 未开通 toast and no row is
        // created.
        assertTrue(toast(), toast().startsWith("未开通"));
        assertNull(server.data().first("meetings", "name", "部门协调会"));
        app.back();
        addressBookAndWorkbench();
        app = open("/meeting/ApplyMeetingActivity", "curBookId", "7001").type("et_meeting_title", "部门协调会");
        app.click("会议室").click("市政府主楼").click("提交"); // its first room, 第一会议室, stands chosen
        // Only the date matters for the date picker; the following rows set the start and end
        // times and the sign-in window on that date.
        pickTime(app, R.id.ll_date, "datePicker", 0, 0);
        pickTime(app, R.id.tv_time, "timePicker", 15, 0);
        pickTime(app, R.id.tv_time2, "timePicker", 16, 0);
        pickTime(app, R.id.tv_time_sign, "signTimePicker", 14, 30);
        pickTime(app, R.id.tv_time2_sign, "signTimePicker", 15, 0);
        // Picks two contacts in the address book as participants.
        ContactsTestBase.pick(app, R.id.ll_member, "李娜", "王强");
        app.click("提交");
        Map<String, Object> saved = server.data().first("meetings", "name", "部门协调会");
        assertEquals("1", saved.get("status"));
        assertEquals("2,3", saved.get("participants"));
        assertEquals("101", DataStore.text(saved.get("roomId")));
        // The sign-in start is saved as the picked date joined with the sign-in picker's 14:30.
        assertEquals("2031-08-01 14:30:00", saved.get("signInBeginTime"));
        // After a successful submit, the app returns to the meeting home screen.
        assertTrue(app.top() instanceof MeetingManageActivity);
        String shown = screen(open("/meeting/MeetingDetailActivity", "meetingId", DataStore.text(saved.get("id")), "govId", "7001"));
        assertTrue(shown, shown.contains("李娜") && shown.contains("王强"));
    }

    @Test
    public void anEndBeforeTheStartMovesTheStart() throws Exception {
        loginAs(ADMIN);
        AppDriver app = launch(com.talrivex.modulemeeting.mvp.ui.activity.MeetingPublishActivity.class);
        // The field is looked up on the runtime class of the publish screen.
        Field f = app.top().getClass().getDeclaredField("timePicker");
        f.setAccessible(true);
        for (int hour = 15; hour >= 14; hour--) { // the start at 15:00, then the end at 14:00
            // The first pass taps the start row at 15:00, and the second taps the end row at
            // 14:00.
            app.top().findViewById(hour == 15 ? R.id.tv_start_time : R.id.tv_end_time).performClick();
            java.util.Calendar time = java.util.Calendar.getInstance();
            time.set(2031, java.util.Calendar.AUGUST, 1, hour, 0);
            ((com.bigkoo.pickerview.view.TimePickerView) f.get(app.top())).setDate(time);
            app.settle(500).click("确定");
        }
        String shown = screen(app);
        // An end time before the start moved the start as well, so 15:00 no longer appears
        // anywhere on the screen.
        assertTrue(shown, shown.contains("14:00") && !shown.contains("15:00"));
    }

    @Test
    public void newerMeetingScreensOpen() {
        loginAs(ADMIN);
        AppDriver app = open("/meeting/MeetingManagerNewActivity");
        String shown = screen(app);
        // With no meetings to attend, the newer home shows an empty notice next to the initiated
        // tab.
        assertTrue(shown, shown.contains("没有我要参加的会议") && shown.contains("我发起的"));
        assertTrue(screen(app.click("发起会议")).contains("选择参会人员"));
        // The list of initiated meetings also opens on its own when launched by its class.
        assertTrue(screen(launch(MyMeetingInitiatedActivity.class)).contains("我发起的"));
    }
}
