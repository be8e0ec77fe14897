/*
 * Robolectric tests that drive the mine tab, the QR scanner and the about screen through AppDriver
 * and MineSteps, then check the outcome on screen, in the intents the app starts, and in the test
 * server's data tables. Intents the app starts are read from the application shadow's queue and
 * are never launched, so each test stays on the activity it drove. Tests that edit shared server
 * rows (correction records, the android version row) undo their edits in finally, so later tests
 * see the same data.
 */
package com.talrivex.modulemine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrivex.modulemine.mvp.ui.activity.AboutAppActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.BrowserActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.CaptureCustomActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.ServiceSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.AppDriver;
import standin.AppTestBase;

/** The mine tab (work state, unread markers), QR login, version check, about. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTestBase {

    /**
     * Resolves the id by its resource name at run time, so these tests need no compile-time R
     * field; getIdentifier returns 0 when the name is unknown.
     */
    private static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** The next activity the app starts, waited for but not brought up. */
    private static Intent startedActivity() {
        // Peeks first so that waiting does not consume the intent; getNextStartedActivity then
        // removes it, so two calls in a row return two different starts.
        await("an activity started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void workStateChoicesComeFromTheServerAndTheChosenOneIsShown() {
        AppDriver app = MineSteps.mineTab("13800000001");

        app.click("工作状态");
        // Index 1 is the wheel's second entry; after confirming, the work-state field must show
        // that entry's label.
        MineSteps.wheel().setCurrentItem(1);
        app.click("确定");

        assertEquals("出差", ((TextView) view(app.top(), "tvWorkStaute")).getText().toString());
    }

    @Test
    public void theUnitsNavigationLinksAreShownAndOneOpensInTheBrowser() {
        AppDriver app = MineSteps.mineTab("13800000001");
        // The links load asynchronously, so the screen description is polled, letting the app run
        // 100 ms between checks.
        await("the unit's links", () -> app.settle(100).describe().contains("办事指南"));

        MineSteps.tap("办事指南");
        Intent opened = startedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        // The browser gets the link's title and its path as extras, and the path is checked
        // unchanged.
        assertEquals("办事指南", opened.getStringExtra("newsTitle"));
        assertEquals("/guide/index.html", opened.getStringExtra("domainUrl"));
    }

    /** The unit's manager: the corrections waiting for his review, counted with the work tab's unread counts. */
    @Test
    public void unreadMarkersShowTheCountsOfTheCurrentUnit() {
        // Map.of is immutable, so each row is copied into a HashMap before it is stored; one row
        // for unit 7001 has status 1 and the other has status 2.
        server.data().insert("errorRecords", new HashMap<>(Map.of("id", "901", "govId", "7001", "status", 1)));
        server.data().insert("errorRecords", new HashMap<>(Map.of("id", "902", "govId", "7001", "status", 2)));
        try {
            AppDriver app = MineSteps.mineTab("13800000001");

            // The settle call lets the app run between polls; its result is compared with null
            // only to keep it inside the condition.
            await("the marker", () -> app.settle(100) != null && view(app.top(), "layUnreadMsg").getVisibility() == View.VISIBLE);
            // The expected count is taken from the table, not fixed: only rows of unit 7001 with
            // status 1 count. If 901 and 902 are the only rows of that unit, just 901 matches, and
            // the marker must read "1"; a status stored as another number type would not equal
            // Integer 1.
            int waiting = server.data().find("errorRecords", e -> "7001".equals(e.get("govId")) && Integer.valueOf(1).equals(e.get("status"))).size();
            assertEquals(String.valueOf(waiting), ((TextView) view(app.top(), "tvUnReadCount")).getText().toString());
        } finally {
            // Removes only the two inserted ids, leaving the rest of the table as it was.
            server.data().delete("errorRecords", e -> "901".equals(e.get("id")) || "902".equals(e.get("id")));
        }
    }

    @Test
    public void aScannedLoginCodeSignsTheWebInWithTheUsersToken() {
        // Grants camera and storage up front, so tapping the QR icon reaches the capture screen
        // without a pending permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = MineSteps.mineTab("13800000001");
        Activity tabs = app.top();

        view(tabs, "ivCode_QR").performClick();
        Intent capture = startedActivity();
        assertEquals(CaptureCustomActivity.class.getName(), capture.getComponent().getClassName());

        // Result type 1 carries decoded text in result_string; the text ends in QR42, which is the
        // code looked up in qrLogins below.
        Intent scan = new Intent().putExtra("result_type", 1).putExtra("result_string", "zwt_qr_login_QR42");
        // Delivers the scan to the tab activity as if the capture screen had returned RESULT_OK
        // with this data.
        shadowOf(tabs).receiveResult(capture, Activity.RESULT_OK, scan);
        app.settle(500);

        await("the web login on the server", () -> server.data().first("qrLogins", "code", "QR42") != null);
        // The login row must carry userId "1", which ties the web sign-in to the account that is
        // logged in.
        assertEquals("1", server.data().first("qrLogins", "code", "QR42").get("userId"));
    }

    @Test
    public void anUnreadableScanIsReported() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = MineSteps.mineTab("13800000001");
        Activity tabs = app.top();
        // The row count taken before the scan lets the last assertion prove that a failed scan
        // adds no login.
        int logins = server.data().table("qrLogins").size();
        view(tabs, "ivCode_QR").performClick();

        // Type 2 with no result_string is the failed-decode case; startedActivity here consumes
        // the capture intent.
        shadowOf(tabs).receiveResult(startedActivity(), Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        app.settle(300);

        assertEquals("解析二维码失败", MineSteps.toast());
        assertEquals(logins, server.data().table("qrLogins").size());
    }

    /** A scanned web address on another host than the app's own server opens without the user's token. */
    @Test
    public void aScannedOutsideWebAddressOpensWithoutTheToken() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = MineSteps.mineTab("13800000001");
        Activity tabs = app.top();

        view(tabs, "ivCode_QR").performClick();
        // The address asks for a token (isToken=1), but its host is not the app's server.
        String outside = "http://outside.example/sign.html?isToken=1";
        shadowOf(tabs).receiveResult(startedActivity(), Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", outside));

        // The capture intent was already taken inside the receiveResult call, so this reads the
        // next start; its selectBookType extra must equal the scanned address exactly, with
        // nothing appended.
        assertEquals(outside, startedActivity().getStringExtra("selectBookType"));
    }

    @Test
    public void checkingTheVersionOffersTheNewOneAndInstallsItsPackage() {
        MineSteps.freshFileProvider();
        AppDriver app = MineSteps.mineTab("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        app.click("检查更新");
        // The click opens the about screen at once, and the version check runs there.
        assertTrue(app.top() instanceof AboutAppActivity);
        // The offer names version V6.5.0, taken from the android row in appVersions.
        await("the update offer", () -> app.settle(100).describe().contains("更新最新版本V6.5.0"));

        MineSteps.tap("确定");
        Intent install = startedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through the module's file provider authority, as a content
        // URI of the package-archive type.
        assertEquals("com.talrivex.modulemine.fileProvider", install.getData().getAuthority());
    }

    @Test
    public void aNewVersionWithoutTheForcedFlagIsOffered() {
        // Removing forced_update from this row and putting the old value back in finally keeps the
        // shared version row as the other tests expect it.
        Map<String, Object> latest = server.data().first("appVersions", "system_name", "android");
        Object forced = latest.remove("forced_update");
        try {
            AppDriver app = MineSteps.mineTab("13800000001");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            app.click("检查更新");
            await("the update offer", () -> app.settle(100).describe().contains("更新最新版本V6.5.0"));
        } finally {
            latest.put("forced_update", forced);
        }
    }

    @Test
    public void noOfferWhenTheInstalledVersionIsTheLatest() {
        Map<String, Object> latest = server.data().first("appVersions", "system_name", "android");
        Object code = latest.get("version_code");
        // With version_code lowered to 640 the test expects no offer, so 640 must not be above the
        // installed version's code.
        latest.put("version_code", 640);
        try {
            AppDriver app = MineSteps.mineTab("13800000001");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The absence of an offer cannot be awaited, so the test waits a fixed second before
            // checking.
            app.click("检查更新").settle(1000);
            assertFalse(app.describe().contains("更新最新版本"));
        } finally {
            latest.put("version_code", code);
        }
    }

    @Test
    public void aboutShowsTheVersionTheAgreementAndTheHiddenServerSwitch() {
        // Starts the about screen directly, with no login.
        AppDriver app = new AppDriver().start(AboutAppActivity.class.getName());
        assertTrue(app.describe().contains("版本号：V6.4.0"));

        MineSteps.tap("用户协议");
        Intent agreement = startedActivity();
        assertEquals(BrowserActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://service.example/ServiceAgreement.html", agreement.getStringExtra("domainUrl"));

        // A long press on the version label opens the server settings screen.
        view(app.top(), "tvVersionName").performLongClick();
        assertEquals(ServiceSetActivity.class.getName(), startedActivity().getComponent().getClassName());
    }
}
