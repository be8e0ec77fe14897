/*
 * Tests the security settings screens: logout, changing the password, rebinding the mobile and
 * choosing dark mode. Each test drives the screens with AppDriver and checks both the server's
 * user row and the values stored in AppPrefs. Edits to a shared user row are undone in finally, so
 * every test starts from the same password and mobile.
 */
package com.talrivex.modulemine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrivex.modulemine.mvp.ui.activity.ChangePhoneActivity;
import com.talrivex.modulemine.mvp.ui.activity.DarkThemeActivity;
import com.talrivex.modulemine.mvp.ui.activity.ModifyPasswordActivity;
import com.talrivex.modulemine.mvp.ui.activity.SecuritySetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import standin.AppDriver;
import standin.AppTestBase;

/** Security settings and logout, password, bound mobile, dark mode. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsTest extends AppTestBase {

    @Test
    public void logoutEndsTheServerSessionAndClearsTheLocalLogin() {
        AppDriver app = MineSteps.mineTab("13800000001");
        // The token is read before logout, because logging out clears it locally and the server
        // check below needs it.
        String token = AppPrefs.getUserToken();

        app.click("设置");
        assertTrue(app.top() instanceof SecuritySetActivity);
        app.click("退出登录").click("确定退出");

        // A null user for the old token means the server ended that session.
        await("the server session ended", () -> server.data().user(token) == null);
        await("the local login cleared", () -> AppPrefs.getUserToken().isEmpty());
        assertEquals("", AppPrefs.getUserPhone());
    }

    @Test
    public void changingThePasswordStoresTheNewOne() {
        Map<String, Object> user = loginAs("13800000002");
        AppDriver app = new AppDriver().start("/mine/ModifyPasswordActivity");
        assertTrue(app.top() instanceof ModifyPasswordActivity);

        try {
            app.type("oldpwd", "123456").type("afterpwd", "Zwt#2026abcd").click("完成");

            await("the new password on the server", () -> "Zwt#2026abcd".equals(user.get("Password")));
            // Either the activity is gone or it is finishing; both count as the screen closing.
            await("the screen closed", () -> app.top() == null || app.top().isFinishing());
        } finally {
            // Restores the shared password even if an assertion failed.
            user.put("Password", "123456");
        }
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndAWeakNewOneIsNotSent() {
        Map<String, Object> user = loginAs("13800000003");
        AppDriver app = new AppDriver().start(ModifyPasswordActivity.class.getName());

        // A weak new password fails the local check: a toast appears and the server row stays
        // unchanged.
        app.type("oldpwd", "123456").type("afterpwd", "short").click("完成");
        assertEquals("新密码不符合要求", MineSteps.toast());

        // With a valid new password the request reaches the server, which refuses the wrong old
        // one.
        app.type("oldpwd", "654321").type("afterpwd", "Zwt#2026abcd").click("完成");
        await("the refusal shown", () -> "原密码错误".equals(MineSteps.toast()));
        assertEquals("123456", user.get("Password"));
        // A refusal keeps the screen open for another try.
        assertFalse(app.top().isFinishing());
    }

    @Test
    public void changingTheMobileNeedsTheCodeTheServerSent() {
        Map<String, Object> user = loginAs("13800000001");
        AppDriver app = new AppDriver().start("/mine/ChangePhoneActivity");
        assertTrue(app.top() instanceof ChangePhoneActivity);

        app.type("login_et_phone", "13900000009").click("获取验证码");
        await("a code sent", () -> server.data().first("verifyCodes", "mobile", "13900000009") != null);
        String code = String.valueOf(server.data().first("verifyCodes", "mobile", "13900000009").get("code"));

        // Sends a code that differs from the one issued: 111111 if the server's code is 000000,
        // otherwise 000000.
        app.type("login_et_code", code.equals("000000") ? "111111" : "000000").click("确定");
        await("a wrong code refused", () -> "验证码错误".equals(MineSteps.toast()));
        // The refused code leaves the bound mobile unchanged.
        assertEquals("13800000001", user.get("Mobile"));

        try {
            app.type("login_et_code", code).click("确定");
            await("the new mobile on the server", () -> "13900000009".equals(user.get("Mobile")));
            assertEquals("13900000009", AppPrefs.getUserPhone());
        } finally {
            // Puts the original mobile back so other tests can log in with it.
            user.put("Mobile", "13800000001");
        }
    }

    @Test
    public void darkModeChoiceIsSavedAndAChangeToDarkAsksForARestart() {
        loginAs("13800000001");
        AppDriver app = new AppDriver().start(SecuritySetActivity.class.getName()).click("深色模式");
        assertTrue(app.top() instanceof DarkThemeActivity);

        app.click("ON").click("普通模式").click("完成");
        // Choosing the normal mode and confirming stores mode 1 at once.
        assertEquals(1, AppPrefs.getDarkMde());

        // Picking dark mode on a fresh screen only brings up the restart notice; the stored mode
        // is still 1 afterwards.
        app = new AppDriver().start(DarkThemeActivity.class.getName()).click("深色模式").click("完成");
        assertTrue(app.describe().contains("新的设置需要重启"));
        assertEquals(1, AppPrefs.getDarkMde());
    }
}
