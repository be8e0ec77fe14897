/*
 * Drives three settings screens of the mine module under Robolectric: picking an announcement
 * check period, sharing the app, and the call card switches that lead on to the app lock. Each
 * test either gets a driver from MineSteps.mineTab for the account 13800000001 or starts a route
 * itself. It then taps views by their label and checks the top activity, a view's state, the
 * stored preferences, the clipboard or the intents the screens start.
 */
package com.talrivex.modulemine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.talrivex.modulemine.mvp.ui.activity.AnnouncementCheckPeriodActivity;
import com.talrivex.modulemine.mvp.ui.activity.CallAlertSetActivity;
import com.talrivex.modulemine.mvp.ui.activity.LockAppTaskActivity;
import com.talrivex.modulemine.mvp.ui.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import standin.AppDriver;
import standin.AppTestBase;

/** The announcement check period, sharing the app, the call card settings and the app lock. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends AppTestBase {

    @Test
    public void theAnnouncementPeriodIsPickedAndDoneCloses() {
        // The returned driver is the one whose click and top calls follow, so each step acts on
        // whatever activity that driver sees on top.
        AppDriver app = MineSteps.mineTab("13800000001");
        app.click("公告检查周期");
        // The period screen is kept in a variable right after it opens, so the radio and finishing
        // checks still reach it after the Done tap.
        Activity period = app.top();
        assertTrue(period instanceof AnnouncementCheckPeriodActivity);
        app.click("每30分钟");
        assertTrue(((RadioButton) period.findViewById(R.id.rb_announce_30)).isChecked());
        app.click("完成");
        // isFinishing, not a check of the next top activity, is what proves the Done tap closes
        // the screen: the closing may not have completed yet.
        assertTrue(period.isFinishing());
    }

    @Test
    public void theAppIsSharedByLinkSmsAndWechat() {
        Context context = RuntimeEnvironment.getApplication();
        // Write storage is granted before the screen starts, so the share flow runs without the
        // test answering a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package with this name makes the package manager report that app as
        // installed; the last share intent is expected to be addressed to this package.
        shadowOf(context.getPackageManager()).installPackage(wechat);
        AppDriver app = new AppDriver().start("/mine/ShareActivity");
        // Each poll lets the main looper run for 100 ms before it checks whether the share screen
        // is on top.
        await("the share screen", () -> app.settle(100).top() instanceof ShareActivity);

        app.click("复制下载链接");
        // The link is read from the first item of the primary clip, and this same value is then
        // expected inside the SMS body and at the end of the shared text.
        String link = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("http://portal.example", link);

        MineSteps.tap("短信");
        // getNextStartedActivity removes the intent from the queue, so the later share check sees
        // only what the following tap starts.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS body is a fixed prefix, a newline, and then the copied link.
        assertEquals("来自政务通App：【政务通讯录】\n" + link, sms.getStringExtra("sms_body"));

        MineSteps.tap("微信好友");
        // peekNextStartedActivity waits for the intent without consuming it, and the next line
        // takes it off the queue.
        await("the share to WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
    }

    @Test
    public void theCallCardSettingsAreKeptAndOpenTheAppLock() {
        AppDriver app = MineSteps.mineTab("13800000001");
        app.click("来电名片");
        Activity settings = app.top();
        assertTrue(settings instanceof CallAlertSetActivity);
        ((CompoundButton) settings.findViewById(R.id.tb_important_anyone)).performClick();
        // One click on the "anyone" switch turns its own preference on and leaves the
        // outgoing-call preference off, so the switch changes only its own setting.
        assertTrue(AppPrefs.isAlertWindowCanShowAnyone());
        assertFalse(AppPrefs.isAlertWindowCanShowOutgoing());

        app.click("应用加锁");
        // The app lock entry is reached from the same settings screen without going back to the
        // tab first.
        assertTrue(app.top() instanceof LockAppTaskActivity);
    }
}
