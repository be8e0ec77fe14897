/*
 * Robolectric tests cover the platform SMS screens: sending now or at a set time, the sender's
 * records and receipts, the receivers' inbox and replies, and batch SMS through the phone's own
 * app. setUp logs in the first seeded user and installs the other modules' state before every
 * test. sentRow and inboxRow insert fixture rows straight into the fake server. Tests then compare
 * the smsSent, smsInbox and smsAccounts tables with the screens' actions. Because tests add inbox
 * rows, the class reseeds smsInbox once every test has run.
 */
package com.talrivex.modulenotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulenotice.mvp.ui.activity.SendSmsInternetActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SendSmsInternetSucActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.AppDriver;
import standin.AppTestBase;

/** Platform SMS: send to picked contacts, the sender's records and receipt, the receivers' inbox and reply. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest extends AppTestBase {

    @Before
    public void setUp() throws ReflectiveOperationException {
        io.realm.Realm.init(RuntimeEnvironment.getApplication());
        // All tests act as the same sender, user id "1", whose unit is book 7001.
        loginAs("13800000001");
        OtherModules.install();
    }

    @AfterClass
    public static void theSeedsInboxBack() {
        // Sending and inboxRow both add smsInbox rows, so the table is put back once the class
        // finishes.
        reseed("smsInbox");
    }

    /**
     * userIds is passed as a single string, and the names travel alongside as an array list,
     * pre-selecting receivers; passing "" with no names starts with nobody picked.
     */
    private static AppDriver openSend(String userIds, String... names) {
        ARouter.getInstance().build("/notice/SendSmsInternetActivity").withString("curBookId", "7001").withBoolean("isAlreadyInterceptor", true)
                .withString("selectUserIds", userIds)
                .withStringArrayList("selectUserNameList", new ArrayList<>(Arrays.asList(names)))
                .navigation(RuntimeEnvironment.getApplication());
        return new AppDriver().settle(1500);
    }

    @Test
    public void sendSmsNowShowsSuccessPage() {
        // The unit's remaining quota is read before sending, so the drop can be measured.
        int before = ((Number) server.data().first("smsAccounts", "govId", "7001").get("count")).intValue();
        AppDriver app = openSend("");
        OtherModules.pick(app, R.id.choice_group_linear, "李娜", "王强");
        // type and click return the driver, so the send label is clicked a second time on whatever
        // shows it after the first click.
        app.type("public_notic_edit", "明天上午九点开会").click("立刻发送").click("立刻发送");
        await("success page", () -> app.top() instanceof SendSmsInternetSucActivity);
        List<Map<String, Object>> sent = server.data().find("smsSent", s -> "明天上午九点开会".equals(s.get("content")));
        assertEquals(1, sent.size());
        // Receiver names are stored comma-joined in pick order, as a single sent row.
        assertEquals("李娜,王强", sent.get(0).get("receiverName"));
        // The quota falls by one per receiver: for two receivers, before minus two.
        assertEquals(before - 2, ((Number) server.data().first("smsAccounts", "govId", "7001").get("count")).intValue());
        // Each receiver gets their own inbox row, so two picked people give two rows.
        assertEquals(2, server.data().find("smsInbox", m -> "明天上午九点开会".equals(m.get("content"))).size());
    }

    @Test
    public void meetingNoticeGoesToTheParticipants() {
        // The meeting module's detail route opens meeting 5002 of unit 7001, whose notice button
        // leads into the SMS send page.
        ARouter.getInstance().build("/meeting/MeetingDetailActivity").withString("meetingId", "5002").withString("govId", "7001")
                .navigation(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver().settle(2000);
        await("meeting", () -> app.describe().contains("发送通知"));
        app.click("发送通知");
        // The send page must open with the meeting's title already in its content.
        await("send page", () -> app.top() instanceof SendSmsInternetActivity && app.describe().contains("季度工作总结会"));
        app.click("立刻发送").click("立刻发送");
        await("success page", () -> app.top() instanceof SendSmsInternetSucActivity);
        // The meeting's status must read "5" once its notice is sent.
        assertEquals("5", server.data().first("meetings", "id", "5002").get("status"));
        assertEquals(2, server.data().find("smsInbox", m -> String.valueOf(m.get("content")).contains("季度工作总结会")).size());
        // The meeting detail is opened again to reach its receipt button, which must lead to the
        // per-receiver receipt.
        ARouter.getInstance().build("/meeting/MeetingDetailActivity").withString("meetingId", "5002").withString("govId", "7001")
                .navigation(RuntimeEnvironment.getApplication());
        app.settle(2000).click("短信回执");
        await("receipt", () -> app.top() instanceof com.talrivex.modulenotice.mvp.ui.activity.SmsNetSendDetailActivity && app.describe().contains("李娜"));
    }

    @Test
    public void blackWordIsRefused() {
        AppDriver app = openSend("2", "李娜");
        // Text containing a blocked word must be refused with a sensitive-word message, and no
        // sent row may be stored.
        app.type("public_notic_edit", "可代开发票").click("立刻发送").click("立刻发送");
        await("refusal", () -> app.describe().contains("敏感词"));
        assertTrue(server.data().find("smsSent", s -> "可代开发票".equals(s.get("content"))).isEmpty());
    }

    /** A message 张伟 sent earlier: scheduled for a later time, or already delivered. */
    private static Map<String, Object> sentRow(String content, String appointment) {
        // The single receiver record carries its own status, separate from the message row's
        // status.
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("userId", "2");
        rec.put("receiverName", "李娜");
        rec.put("receiverPhone", "13800000002");
        rec.put("status", 9002);
        Map<String, Object> row = new LinkedHashMap<>();
        // The id comes from the fake server's counter, so rows inserted here do not clash with
        // seeded ones.
        row.put("id", String.valueOf(server.data().nextId()));
        row.put("govId", "7001");
        row.put("userId", "1");
        row.put("content", content);
        row.put("sign", "示范市政府办");
        row.put("sendTime", "2026/10/01 08:00:00");
        row.put("appointmentSendTime", appointment);
        // An empty appointment gives 9002, the value for an already delivered row; any appointment
        // text gives 5001, the value for a scheduled row.
        row.put("status", appointment.isEmpty() ? 9002 : 5001);
        row.put("receiverName", "李娜");
        row.put("receivers", new ArrayList<>(Collections.singletonList(rec)));
        // Callers treat the returned map as the stored row: they read the server's later changes
        // from it and change it themselves.
        return server.data().insert("smsSent", row);
    }

    private static AppDriver openRecords() {
        ARouter.getInstance().build("/notice/SmsNetRecordActivity").withString("curBookId", "7001").withBoolean("isAlreadyInterceptor", true)
                .navigation(RuntimeEnvironment.getApplication());
        return new AppDriver().settle(1500);
    }

    @Test
    public void withdrawScheduledSmsRefundsQuota() {
        int before = ((Number) server.data().first("smsAccounts", "govId", "7001").get("count")).intValue();
        AppDriver send = openSend("2", "李娜").type("public_notic_edit", "周五下午例会提醒");
        send.top().findViewById(R.id.layPublisAtTime).performClick();
        // Each time wheel is dragged to its end, which the inline note calls the last minute of
        // the year, so the time lies in the future.
        for (String wheel : new String[]{"month", "day", "hour", "min"}) {
            com.talrivex.moduleattendance.Picker.drag(wheel, true); // the last minute of the year
        }
        // Closing the picker with its done button comes before the two clicks on the
        // scheduled-send label.
        send.settle(300).click("完成").click("定时发送").click("定时发送");
        await("success page", () -> send.top() instanceof SendSmsInternetSucActivity);
        // The row is fetched right after sending, because its id is needed once the withdrawal has
        // removed it.
        Map<String, Object> row = server.data().first("smsSent", "content", "周五下午例会提醒");
        AppDriver app = openRecords();
        await("record", () -> app.describe().contains("周五下午例会提醒"));
        app.click("撤销").click("确定撤销");
        await("withdrawn", () -> server.data().first("smsSent", "id", row.get("id")) == null);
        // Withdrawing must give back the full quota that sending took.
        assertEquals(before, ((Number) server.data().first("smsAccounts", "govId", "7001").get("count")).intValue());
    }

    @Test
    public void sentSmsCannotBeWithdrawn() {
        Map<String, Object> row = sentRow("已发出的通知", "");
        // The row is first shown as scheduled, with a far-off appointment, so the records list
        // offers a withdraw button for it.
        row.put("status", 5001);
        row.put("appointmentSendTime", "2099/01/01 00:00:00");
        AppDriver app = openRecords();
        await("record", () -> app.describe().contains("已发出的通知"));
        // Once the row is listed, it is switched to the delivered status, so the server sees a
        // delivered message at the moment of the withdrawal and must refuse it.
        row.put("status", 9002);
        app.click("撤销").click("确定撤销");
        await("refusal", () -> OtherModules.toast().contains("短信已发出，无法撤销"));
        // A refused withdrawal must leave the row in place.
        assertNotNull(server.data().first("smsSent", "id", row.get("id")));
    }

    @Test
    public void bulkDeleteSentRecords() {
        sentRow("第一条记录", "");
        sentRow("第二条记录", "");
        AppDriver app = openRecords();
        await("records", () -> app.describe().contains("第二条记录"));
        app.top().findViewById(R.id.btn_select).performClick();
        app.settle(300).click("全选").click("删除").click("确定");
        // Success means no sent row of user "1" remains at all, including rows added by earlier
        // tests.
        await("deleted", () -> server.data().find("smsSent", s -> "1".equals(s.get("userId"))).isEmpty());
    }

    @Test
    public void receiptShowsDeliveryPerReceiver() {
        sentRow("防汛值班通知", "");
        AppDriver app = openRecords();
        await("record", () -> app.describe().contains("防汛值班通知"));
        // A record row reads as the unit's signature in brackets, followed by the content.
        app.click("【示范市政府办】防汛值班通知");
        // The receipt must count one successful receiver and show that receiver's phone.
        await("receipt", () -> app.describe().contains("发送成功(1人)") && app.describe().contains("13800000002"));
    }

    @Test
    public void receiptOpensFromLinkWithoutSumNum() {
        Map<String, Object> row = sentRow("链接打开的回执", "");
        // The receipt is opened from a link URI that carries only smsId and content;
        // FLAG_ACTIVITY_NEW_TASK is needed because it is started from the application context, not
        // from an activity.
        RuntimeEnvironment.getApplication().startActivity(new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.talrivex.modulenotice.mvp.ui.activity.SmsNetSendDetailActivity.class)
                .setData(android.net.Uri.parse("zwt://notice/smsNetSendDetail?smsId=" + row.get("id") + "&content=链接打开的回执"))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        AppDriver app = new AppDriver().settle(1500);
        await("receipt", () -> app.describe().contains("链接打开的回执") && app.describe().contains("13800000002"));
    }

    /** A message to 张伟 from the unit account, unread. */
    private static Map<String, Object> inboxRow(String content) {
        // The row starts unread with isRead 0 and replyType 0, has showReply true, and has an
        // empty sendId.
        Map<String, Object> in = new LinkedHashMap<>();
        in.put("id", String.valueOf(server.data().nextId()));
        in.put("sendId", "");
        in.put("govId", "7001");
        in.put("userId", "1");
        in.put("phone", "13800000001");
        in.put("content", content);
        in.put("sign", "示范市政府办");
        in.put("sendTime", "2026/10/08 10:00:00");
        in.put("isRead", 0);
        in.put("replyType", 0);
        in.put("showReply", true);
        return server.data().insert("smsInbox", in);
    }

    private static AppDriver openInbox() {
        ARouter.getInstance().build("/notice/ReceiveSmsNetActivity").navigation(RuntimeEnvironment.getApplication());
        return new AppDriver().settle(2000);
    }

    @Test
    public void inboxCountsUnreadAndMarksAllRead() {
        Map<String, Object> in = inboxRow("请于今日下班前提交材料");
        AppDriver app = openInbox();
        // The unit's header must show a count of one unread message.
        await("inbox", () -> app.describe().contains("请于今日下班前提交材料") && app.describe().contains("示范市人民政府办公室(1)"));
        app.click("全部已读");
        // isRead is compared through String.valueOf, so a numeric 1 and a string "1" both pass.
        await("all read", () -> "1".equals(String.valueOf(in.get("isRead"))));
    }

    @Test
    public void deleteReceivedSms() {
        Map<String, Object> in = inboxRow("会议改期通知");
        AppDriver app = openInbox();
        await("inbox", () -> app.describe().contains("会议改期通知"));
        AppDriver.roots().get(0).findViewById(R.id.btn_select).performClick();
        app.settle(300).click("全选").click("删除").click("确定");
        await("deleted", () -> server.data().first("smsInbox", "id", in.get("id")) == null);
    }

    @Test
    public void readAndReplyToReceivedSms() {
        Map<String, Object> in = inboxRow("周末加班安排请回复是否参加");
        AppDriver app = openInbox();
        await("inbox", () -> app.describe().contains("周末加班安排请回复是否参加"));
        app.click("周末加班安排请回复是否参加");
        // Opening the message marks it read, and a reply typed into etReply is stored as
        // replyContent.
        await("read", () -> "1".equals(String.valueOf(in.get("isRead"))));
        app.type("etReply", "参加").click("回复");
        await("replied", () -> "参加".equals(in.get("replyContent")));
    }

    @Test
    public void replyMustNotBeEmpty() {
        Map<String, Object> in = inboxRow("请确认收到");
        AppDriver app = openInbox();
        await("inbox", () -> app.describe().contains("请确认收到"));
        // Clicking reply with nothing typed must leave replyType at 0.
        app.click("请确认收到").click("回复");
        assertEquals(0, ((Number) in.get("replyType")).intValue());
    }

    @Test
    public void batchSmsOpensPhoneSmsApp() throws Exception {
        ARouter.getInstance().build("/notice/SendSmsPhoneActivity").withString("curBookId", "7001").withBoolean("isAlreadyInterceptor", true)
                .navigation(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver().settle(1500);
        OtherModules.pick(app, R.id.choice_group_linear, "李娜", "王强");
        app.type("public_notic_edit", "今晚八点视频会议");
        app.top().findViewById(R.id.public_titleBar_id_right_view).performClick();
        // The send is handed to the phone's SMS app: its smsto data lists both picked numbers
        // joined by semicolons, and its sms_body extra holds the typed text.
        android.content.Intent sms = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:13800000002;13800000003", sms.getDataString());
        assertEquals("今晚八点视频会议", sms.getStringExtra("sms_body"));
    }
}
