/*
 * Robolectric tests of the shell's background parts. Each test sends broadcasts to the app's own
 * package, runs services through controllers, reads posted notifications from the shadow
 * NotificationManager, and finds caller cards among the window roots AppDriver lists. run creates
 * a service and delivers one start command. It keeps the controller so the @After step can destroy
 * it. The Realm store and the preferences outlive a test, so the tests that store notices or wipe
 * address books clean up or reset them. Whether a caller card appears depends on the
 * AlertWindowCanShow, AlertWindowCanShowAnyone and AlertWindowCanShowOutgoing preferences.
 */
package com.talrivex.zwtcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;

import com.talrivex.modulenotice.mvp.ui.activity.NoticeDetailActivity;
import com.talrivex.zwtcontacts.app.Service.CallListenerService;
import com.talrivex.zwtcontacts.app.Service.NotificationService;
import com.talrivex.zwtcontacts.app.Service.ZWTService;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import standin.AppDriver;
import standin.AppTestBase;

/** The app shell's background parts: push messages, the foreground service, the call listener and caller ID. */
@RunWith(RobolectricTestRunner.class)
public class ShellServicesTest extends AppTestBase {
    /**
     * This is Robolectric's application, which is used both to send broadcasts and to read the
     * started services and activities from its shadow.
     */
    final Application context = RuntimeEnvironment.getApplication();

    /**
     * Realm is initialised before any test touches the default instance. Notifications are enabled
     * so that the receiver's posts are recorded by the shadow manager.
     */
    @Before
    public void device() {
        Realm.init(context);
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
    }

    /**
     * The list belongs to the test instance, and a new instance is made for each test, so it never
     * needs clearing.
     */
    final List<ServiceController<?>> services = new ArrayList<>();

    <T extends android.app.Service> T run(Class<T> type) {
        // The start command is delivered with flags 0 and startId 1, so onStartCommand runs as if
        // the service had been started normally.
        ServiceController<T> controller = Robolectric.buildService(type).create().startCommand(0, 1);
        services.add(controller);
        return controller.get();
    }

    /**
     * Destroying each service runs its onDestroy, so anything a service registered or showed does
     * not carry into the next test.
     */
    @After
    public void stopServices() {
        for (ServiceController<?> c : services) {
            c.destroy();
        }
    }

    /**
     * Notifications come back in the order they were posted, so get(0) is the first one.
     */
    List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The push service hands a message to the receiver, which shows a notification; a tap opens the main tabs. */
    @Test
    public void pushMessageShowsANotificationThatOpensTheMainTabs() {
        // The explicit package lets the app's own receiver pick up the broadcast. The custom
        // content has no record_id, so the generic notification is expected.
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
                .putExtra("title", "政务通").putExtra("content", "会议通知").putExtra("custom_content", "{\"type\":\"meeting\"}"));
        settle(300);
        Notification shown = notifications().get(0);
        // The generic notification has a fixed title and text, whatever the message's title and
        // content are.
        assertEquals("政务通通知", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("点击查看详情", shown.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent of the PendingIntent shows where a tap leads without sending it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainTabActivity.class.getName(), tap.getComponent().getClassName());
    }

    /** A message naming a stored unread notice shows it, with the unread count as the badge; a tap opens its detail. */
    @Test
    public void pushMessageWithARecordIdOpensTheNoticeDetail() throws Exception {
        // Opening the detail later asks this user's server, so a login comes first.
        loginAs("13800000001");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Two unread notices are stored. The minute of each creation time comes from the id's
        // third character, so "501" gives minute 1 and "502" minute 2.
        for (String id : new String[]{"501", "502"}) {
            Notice notice = new Notice();
            notice.setRecordId(id);
            notice.setSenderName("办公室" + id);
            notice.setContent("通知" + id);
            notice.setCreateTime("2026-12-16 09:0" + id.charAt(2));
            realm.insertOrUpdate(notice);
        }
        realm.commitTransaction();
        // This message carries only a record_id, which must name a notice stored above.
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
                .putExtra("custom_content", "{\"record_id\":\"501\"}"));
        // The notification is posted asynchronously, so the test waits for it.
        await("the notification", () -> !notifications().isEmpty());
        Notification shown = notifications().get(0);
        // The title and text come from the stored notice 501, its sender and content.
        assertEquals("办公室501", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("通知501", shown.extras.getString(Notification.EXTRA_TEXT));
        // The badge number is 2, which matches both stored notices still being unread.
        assertEquals(2, shown.number);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NoticeDetailActivity.class.getName(), tap.getComponent().getClassName());
        // The detail reads the notice id under the extra key "noticId", spelled as it stands.
        assertEquals("501", tap.getStringExtra("noticId"));
        // the tap: the detail asks the user's server for the notice, which marks it read
        shown.contentIntent.send();
        // The driver settles so the detail activity started by the tap can make its request.
        new AppDriver().settle(1500);
        // The server's readBy list for notice 501 must come to include this user's id "1".
        await("the notice read", () -> ((java.util.List<?>) server.data().first("notices", "recordId", "501").get("readBy")).contains("1"));
        // the stored notices are the device's: the next test starts without them
        realm.beginTransaction();
        realm.where(Notice.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /** A notification the vendor showed and the user opened leads to the main tabs. */
    @Test
    public void openedVendorNotificationLeadsToTheMainTabs() {
        // The feedback broadcast stands for a notification the vendor showed and the user clicked.
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("feedback_type", XGPushBaseReceiver.FEEDBACK_CLICKED).putExtra("title", "政务通"));
        settle(300);
        // The next started activity must be the main tabs.
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The main tabs start the keep-alive service, which runs in the foreground with its notification. */
    @Test
    public void keepAliveServiceRunsInTheForeground() {
        // Starting the main tabs must start the keep-alive service. Robolectric only records the
        // start, so the service is then run by hand.
        new AppDriver().start(MainTabActivity.class.getName());
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(ZWTService.class.getName(), started.getComponent().getClassName());
        // The service is run so its foreground notification can be read.
        ZWTService service = run(ZWTService.class);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("政务通通知", notification.extras.getString(Notification.EXTRA_TITLE));
        // A tap on the foreground notification leads back to the main tabs.
        assertEquals(MainTabActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The receivers and the notification listener restart the call listener, but only while caller ID is switched on. */
    @Test
    public void receiversRestartTheCallListenerWhenCallerIdIsOn() {
        // Caller ID is still off, so the autostart broadcast must start nothing.
        context.sendBroadcast(new Intent("com.talrivex.zwt_autostart_action").setPackage(context.getPackageName()));
        settle(200);
        // getNextStartedService takes the start off a queue, so each later assertion sees only the
        // starts made since the last check.
        assertNull(shadowOf(context).getNextStartedService());

        // Once caller ID is switched on, the same broadcast starts the call listener.
        AppPrefs.setAlertWindowCanShow(true);
        context.sendBroadcast(new Intent("com.talrivex.zwt_autostart_action").setPackage(context.getPackageName()));
        settle(200);
        assertEquals(CallListenerService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
        // The notification listener is only created, with no start command. Its callback is then
        // called directly with an empty notification from the app's own package, posted with id 9.
        NotificationService watcher = Robolectric.buildService(NotificationService.class).create().get();
        watcher.onNotificationPosted(new StatusBarNotification(context.getPackageName(), context.getPackageName(), 9, null, 0, 0,
                new Notification(), android.os.Process.myUserHandle(), null, 0));
        // Any posted notification is enough to restart the call listener while caller ID is on.
        assertEquals(CallListenerService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
        CallListenerService listener = run(CallListenerService.class);
        // The call listener runs in the foreground under its own notification title.
        assertEquals("政务通来电助手", shadowOf(listener).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    /** A ringing call shows the caller card over the screen; the call's end takes it away. */
    @Test
    public void incomingCallShowsTheCallerCardUntilTheCallEnds() {
        // Both flags are on, so a card is shown even for a number that is not in the address
        // books.
        AppPrefs.setAlertWindowCanShow(true);
        AppPrefs.setAlertWindowCanShowAnyone(true);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The ringing state is set on the shadow telephony manager, and the broadcast carries only
        // the number.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(context.getPackageName())
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13912345678"));
        // An unknown number gets the card's non-member label, and the card also shows the number
        // itself.
        await("the caller card", () -> AppDriver.roots().stream().anyMatch(v -> texts(v).contains("非单位政务通人员")));
        assertTrue(AppDriver.roots().stream().anyMatch(v -> texts(v).contains("13912345678")));

        // Setting the state to idle and sending the broadcast again must take every card away.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(context.getPackageName()));
        settle(300);
        assertTrue(AppDriver.roots().stream().noneMatch(v -> texts(v).contains("非单位政务通人员")));
    }

    /** A caller in the address books the contacts tab loaded shows as that person, with unit, department and post. */
    @Test
    public void incomingCallFromAContactShowsTheContactsEntry() {
        // a newly installed app: no address books cached by an earlier test (the app asks only for changed books)
        Realm realm = Realm.getDefaultInstance();
        // Books, groups and users are wiped so that the contacts tab loads every address book from
        // the server.
        realm.beginTransaction();
        realm.where(Book.class).findAll().deleteAllFromRealm();
        realm.where(Group.class).findAll().deleteAllFromRealm();
        realm.where(User.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        // The instance is closed here because the test does not use it again.
        realm.close();
        // The contacts module's test helper opens the contacts tab logged in as this user, which
        // caches the address books.
        com.talrivex.modulecontacts.ContactsTestBase.contactsTab("13800000001");
        // The caller's number must be in the cached users before the call, or the card would treat
        // the caller as unknown.
        await("the cached books", () -> Realm.getDefaultInstance().where(User.class).equalTo("mobile", "13800000004").findFirst() != null);
        // Only caller ID itself is on, not the anyone flag, and the card still shows because the
        // caller is a known contact.
        AppPrefs.setAlertWindowCanShow(true);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(context.getPackageName())
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800000004"));
        await("the caller card", () -> AppDriver.roots().stream().anyMatch(v -> texts(v).contains("赵敏")));
        // The first window root holding the contact's name is the card. Its texts are collected so
        // the test can check its department and post lines.
        List<String> card = AppDriver.roots().stream().filter(v -> texts(v).contains("赵敏")).findFirst().map(v -> texts(v)).get();
        // The card's texts are the assertion's message, so a failure shows what the card held.
        assertTrue(card.toString(), card.contains("部门：示范市发展和改革委员会-综合处") && card.contains("职位：处长"));
    }

    /** With caller ID off no card is shown. */
    @Test
    public void noCallerCardWhenCallerIdIsOff() {
        // No caller ID preference is set, so caller ID is off.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(context.getPackageName())
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13912345678"));
        settle(300);
        // The lookup placeholder text must not appear in any window.
        assertTrue(AppDriver.roots().stream().noneMatch(v -> texts(v).contains("正在识别电话号码...")));
    }

    /** A call going on: the card shows only while caller ID for outgoing calls is switched on. */
    @Test
    public void offHookCardOnlyWithOutgoingCallerId() {
        // Only the incoming flags are on, so an off-hook state shows no card.
        AppPrefs.setAlertWindowCanShow(true);
        AppPrefs.setAlertWindowCanShowAnyone(true);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Intent offHook = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(context.getPackageName())
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13912345678");
        context.sendBroadcast(offHook);
        settle(300);
        assertTrue(AppDriver.roots().stream().noneMatch(v -> texts(v).contains("13912345678")));

        // With outgoing caller ID on, the same off-hook broadcast must now bring up the card.
        AppPrefs.setAlertWindowCanShowOutgoing(true);
        context.sendBroadcast(offHook);
        await("the caller card", () -> AppDriver.roots().stream().anyMatch(v -> texts(v).contains("13912345678")));
    }

    /** An answered call with outgoing caller ID on: its card takes the ringing card's place, not a second one over it. */
    @Test
    public void answeredCallShowsOneCallerCard() {
        // All three flags are on, so both the ringing state and the off-hook state would each show
        // a card.
        AppPrefs.setAlertWindowCanShow(true);
        AppPrefs.setAlertWindowCanShowAnyone(true);
        AppPrefs.setAlertWindowCanShowOutgoing(true);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Intent call = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(context.getPackageName())
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13912345678");
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        context.sendBroadcast(call);
        await("the caller card", () -> AppDriver.roots().stream().anyMatch(v -> texts(v).contains("13912345678")));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        context.sendBroadcast(call);
        // The test waits for the lookup placeholder to go, so the off-hook card is complete before
        // the cards are counted.
        await("the card looked up", () -> AppDriver.roots().stream().noneMatch(v -> texts(v).contains("正在识别电话号码...")));
        // Exactly one window root holds the number, so the off-hook card took the ringing card's
        // place.
        assertEquals(1, AppDriver.roots().stream().filter(v -> texts(v).contains("13912345678")).count());
    }

    /** The listener service: its call-state listener shows the card for a ringing number. */
    @Test
    public void callListenerServiceShowsTheCardOnRinging() {
        AppPrefs.setAlertWindowCanShow(true);
        AppPrefs.setAlertWindowCanShowAnyone(true);
        // The running service registers its own call-state listener, and no broadcast is sent in
        // this test.
        run(CallListenerService.class);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the state with a number on the shadow tells the registered listeners about the
        // call.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "13912345678");
        // The card must also be visible, not merely added as a window.
        await("the caller card", () -> AppDriver.roots().stream().anyMatch(v -> v.getVisibility() == View.VISIBLE
                && texts(v).contains("非单位政务通人员")));
        // The idle state must remove the card.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "13912345678");
        settle(300);
        assertTrue(AppDriver.roots().stream().noneMatch(v -> texts(v).contains("非单位政务通人员")));
    }
}
