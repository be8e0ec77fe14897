/*
 * Tests of the app start: the splash's agreement, what accepting or refusing it does, and the work
 * the main tabs do when they open. An empty name passed to AppDriver.start brings up the splash in
 * these tests. Accepting sets the agreement preference, which outlives the activity, so a later
 * start skips the dialog. When the main tabs open, they send the push token and upload a pending
 * call record kept as JSON in AppPrefs. An uploaded record is cleared, and one the server refuses
 * is put back. A call event is sent to the server of the area its unit belongs to.
 */
package com.talrivex.zwtcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import standin.AppDriver;
import standin.AppTestBase;

/** Starting the app: the splash, its agreement, and the main tab host it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {
    @Test
    public void firstStartAsksForAgreementAndAcceptingOpensTheMainTabs() {
        AppDriver app = new AppDriver().start("");
        assertTrue(app.top() instanceof SplashActivity);
        // On the first start the splash shows the agreement dialog.
        assertTrue(app.describe().contains("用户使用协议和隐私政策"));

        // Accepting is followed by a settle so the main tabs have time to open.
        app.click("同意").settle(1500);

        assertTrue(AppPrefs.isReadUserAgreement());
        assertTrue(app.top() instanceof MainTabActivity);
        // the news tab the server allows comes in front, and its page is the one on screen
        await("the news page on screen", () -> {
            // The driver settles before each check. getGlobalVisibleRect is true only when the
            // view is actually on screen, so a news page that exists but is hidden fails.
            View search = viewWithText(app.settle(100).top().getWindow().getDecorView(), "搜索新闻");
            return search != null && search.getGlobalVisibleRect(new Rect());
        });
    }

    @Test
    public void refusingTheAgreementEndsTheApp() {
        AppDriver app = new AppDriver().start("");
        Activity splash = app.top();

        // Refusing closes the splash and opens nothing else.
        app.click("暂不使用");

        // The splash may already be destroyed or only finishing when the check runs.
        assertTrue(splash.isFinishing() || splash.isDestroyed());
        assertFalse(AppPrefs.isReadUserAgreement());
        // With the splash gone, no activity is left on top.
        assertNull(app.top());
    }

    @Test
    public void theNextStartGoesStraightToTheMainTabs() {
        // The first start is accepted, which stores the agreement.
        new AppDriver().start("").click("同意").settle(1500);

        // A new driver starts the app again, and the stored agreement sends it past the dialog.
        AppDriver again = new AppDriver().start("").settle(1500);

        assertFalse(again.describe().contains("用户使用协议和隐私政策"));
        assertTrue(again.top() instanceof MainTabActivity);
    }

    @Test
    public void mainTabsRefreshThePushTokenAndUploadThePendingCall() throws Exception {
        Map<String, Object> user = loginAs("13800000002");
        JSONObject record = new JSONObject();
        record.put("incomingUserMobile", "13800000003");
        record.put("incomingUserName", "王强");
        record.put("incomingUserGovName", "示范市人民政府办公室");
        record.put("loginUserMobile", "13800000002");
        record.put("loginUserName", "李娜");
        record.put("callTime", "2026-12-16 09:30:00");
        record.put("callType", "1");
        // The record is stored as JSON text in the preferences, where the main tabs look for a
        // pending call.
        AppPrefs.setIncomingRecord(record.toString());

        new AppDriver().start(MainTabActivity.class.getName());

        // The push token must appear under the logged-in user's Id.
        await("the push token on the server", () -> !server.data().find("pushTokens",
                t -> user.get("Id").equals(t.get("UserId"))).isEmpty());
        // The uploaded call is found by its call time.
        await("the call record on the server", () -> !server.data().find("telCalls",
                c -> "2026-12-16 09:30:00".equals(c.get("CallTime"))).isEmpty());
        List<Map<String, Object>> calls = server.data().find("telCalls", c -> "2026-12-16 09:30:00".equals(c.get("CallTime")));
        // The server's Mobile field comes from the record's incomingUserMobile.
        assertEquals("13800000003", calls.get(0).get("Mobile"));
        // After a successful upload the pending record is cleared to an empty string.
        assertEquals("", AppPrefs.getIncomingRecord());
    }

    @Test
    public void aCallRecordTheServerRefusesIsKeptForTheNextTry() throws Exception {
        loginAs("13800000002");
        JSONObject record = new JSONObject();
        // The record has an empty caller mobile, which the server refuses.
        record.put("incomingUserMobile", "");
        record.put("incomingUserName", "未知");
        record.put("incomingUserGovName", "");
        record.put("loginUserMobile", "13800000002");
        record.put("loginUserName", "李娜");
        record.put("callTime", "2026-12-16 10:00:00");
        record.put("callType", "1");
        AppPrefs.setIncomingRecord(record.toString());

        new AppDriver().start(MainTabActivity.class.getName());

        // A refused upload puts the record back in the preferences so it can be tried again.
        await("the refused record back in the preferences", () -> !AppPrefs.getIncomingRecord().isEmpty());
        assertNotNull(new JSONObject(AppPrefs.getIncomingRecord()).getString("callTime"));
    }

    @Test
    public void aCallIsRecordedOnTheServerOfTheAreaOfItsUnit() {
        loginAs("13800000002");
        // the user's units lie in two areas: another area's server comes first (a path of the stand-in
        // that records nothing), then the one of unit 7001
        Map<String, Object> other = new java.util.LinkedHashMap<>();
        // The other area is listed first, so the upload must skip past it to the area of the
        // call's unit.
        other.put("AreaKey", "QX");
        other.put("AreaName", "县区单位");
        other.put("Protocol", "http");
        other.put("Host", server.host() + "/qx");
        // The own area is copied from the server's SZ area entry. Its protocol and host are
        // pointed at the test server.
        Map<String, Object> own = new java.util.LinkedHashMap<>(server.data().first("areas", "AreaKey", "SZ"));
        own.put("Protocol", "http");
        own.put("Host", server.host());
        // The area list is stored as Gson JSON, in that order.
        AppPrefs.setAreaList(new com.google.gson.Gson().toJson(List.of(other, own)));
        new AppDriver().start(MainTabActivity.class.getName()).settle(1500);
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        // Book 7001 in area SZ is what ties the unit to its area's server.
        Book book = new Book();
        book.setId("7001");
        book.setAreaKey("SZ");
        realm.insertOrUpdate(book);
        realm.commitTransaction();
        realm.close();

        try {
            // The last argument is the unit id, 7001, which chooses the server the call is
            // recorded on.
            PhoneUtils.postCallEvent("示范市人民政府办公室", "13800000002", "李娜", "13800000005", "孙磊", "7001");

            await("the call on the server of unit 7001", () -> !server.data().find("telCalls",
                    c -> "13800000005".equals(c.get("TargetMobile")) && "13800000002".equals(c.get("Mobile"))).isEmpty());
        } finally {
            // the Realm store outlives the test: the next ones start without address books
            realm = io.realm.Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(Book.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();
            // The telCalls table is reseeded so later tests see only the seeded calls.
            reseed("telCalls");
        }
    }
}
