/*
 * Drives the login screens as a user would, through AppDriver taps and typing, and then checks
 * both the stored preferences and the rows of the test server's data. Before each test, Realm is
 * initialised and a fixed device code is written to AppPrefs. After each test, the device rows of
 * the test numbers are removed, so a binding made by one test does not decide whether the next one
 * meets an SMS check. The static helpers read and write the server's `devices` and `smsCodes`
 * tables directly. openLogin reaches the login screen by its ARouter route, and loggedInAs waits
 * for the token and then matches it against the server's user row.
 */
package com.talrivex.modulelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulelogin.mvp.ui.activity.ForgetPwdActivity;
import com.talrivex.modulelogin.mvp.ui.activity.ForgetPwdIntroActivity;
import com.talrivex.modulelogin.mvp.ui.activity.LoginActivity;
import com.talrivex.modulelogin.mvp.ui.activity.LoginSetPwdActivity;
import com.talrivex.modulelogin.mvp.ui.activity.LoginVerifyActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.Realm;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import standin.AppDriver;
import standin.AppTestBase;
import standin.server.DataStore;

/** The login jobs, as a user does them on the login screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestBase {
    /**
     * The device code every test runs under; device(mobile) is compared with it to prove that a
     * login bound this device to the number.
     */
    static final String DEVICE = "login-test-device";
    final AppDriver app = new AppDriver();

    @Before
    public void freshApp() {
        Realm.init(RuntimeEnvironment.getApplication()); // as the splash does before any login
        // Set before any screen opens, so that every login request in the test carries this device
        // code.
        AppPrefs.setZwtDeviceUniqueCode(DEVICE);
    }

    @After
    public void forgetDevices() {
        // Deletes each device row whose mobile starts with 1380000000, which covers 13800000000 to
        // 13800000009; rows for other numbers are left in place.
        server.data().delete("devices", d -> DataStore.text(d.get("Mobile")).startsWith("1380000000"));
    }

    /**
     * Inserts a binding straight into the server data: with DEVICE the number counts as on its own
     * device and skips the SMS check, while another id brings up the change-device prompt.
     */
    static void bindDevice(String mobile, String deviceId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Mobile", mobile);
        row.put("DeviceId", deviceId);
        server.data().insert("devices", row);
    }

    /**
     * Reads the first `smsCodes` row for the number, so it can only be called after a step that
     * has made the server send a code.
     */
    static String smsCode(String mobile) {
        return DataStore.text(server.data().first("smsCodes", "Mobile", mobile).get("Code"));
    }

    static String device(String mobile) {
        return DataStore.text(server.data().first("devices", "Mobile", mobile).get("DeviceId"));
    }

    /**
     * Routes to the login home with a `nextPath` extra, waits 1500 ms for the screens to settle,
     * and returns whatever activity is then on top.
     */
    Activity openLogin(String nextPath) {
        ARouter.getInstance().build("/login/HomeActivity").withString("nextPath", nextPath)
                .navigation(RuntimeEnvironment.getApplication());
        return app.settle(1500).top();
    }

    Activity openLogin() {
        return openLogin(null);
    }

    static void loggedInAs(String mobile) {
        // The token is written asynchronously after the login reply arrives, so the test polls for
        // it before it compares anything.
        await("the login stored", () -> !AppPrefs.getUserToken().isEmpty());
        // The server resolves the stored token to a user row, and that row's Mobile must be the
        // number that logged in.
        assertEquals(mobile, DataStore.text(server.data().user(AppPrefs.getUserToken()).get("Mobile")));
        assertEquals(mobile, AppPrefs.getUserPhone());
    }

    /**
     * Password login from the tabs (我的 → 点击登录); the first on this device goes through an SMS
     * check, which binds the device, and lands on the logged-in tabs, whose contacts tab shows the user's book.
     */
    @Test
    public void passwordLogin() {
        // No device is bound for this number, because forgetDevices cleared it, so the password
        // login is routed to the SMS check instead of logging straight in.
        app.start("").click("同意").click("我的").click("点击登录").click("密码登录")
                .type("et_login_input_phonenum", "13800000002").type("et_login_input_password", "123456")
                .click("同意服务条款").click("登录");
        assertTrue(app.top() instanceof LoginVerifyActivity);
        // The code is read from the server's own table, so the check passes without any real SMS
        // being sent.
        app.type("etVerifyCode", smsCode("13800000002"));
        app.click("跳过");
        loggedInAs("13800000002");
        // The SMS step bound the current device code to the number.
        assertEquals(DEVICE, device("13800000002"));
        assertTrue(app.settle(2000).top() instanceof MainTabActivity);
        ((android.view.ViewGroup) app.top().findViewById(com.talrivex.zwtcontacts.R.id.ll_main_tabs)).getChildAt(1).performClick(); // 通讯录
        // describe() gathers the screen's text after the tab switch has had time to load the
        // contacts.
        String screen = app.settle(1500).describe();
        // the frequent contacts page came in front of the address book, which shows one of her books (the order is hers, kept by the server)
        assertTrue(screen, screen.contains("常用联系人") && screen.contains("总人数") && !screen.contains("以下是演示通讯录"));
    }

    /** A password login on the user's own device needs no SMS check; the screen goes on to nextPath. */
    @Test
    public void passwordLoginOnOwnDeviceGoesOnToNextPath() {
        bindDevice("13800000001", DEVICE);
        Activity login = openLogin("/app/MainTabActivity");
        app.click("密码登录").type("et_login_input_phonenum", "13800000001").type("et_login_input_password", "123456");
        // The agreement is ticked through its check image rather than the label, and the 100 ms
        // settle lets the tick register before 登录 is tapped.
        login.findViewById(R.id.ivIsCheck).performClick();
        app.settle(100).click("登录");
        loggedInAs("13800000001");
        assertEquals("张伟", AppPrefs.getUserName());
        app.settle(1000);
        // After logging in, the login screen finishes itself once it has routed on to nextPath.
        assertTrue(login.isFinishing());
        assertTrue(app.top() instanceof MainTabActivity);
    }

    /** On another device the number asks to change device, then logs in by an SMS code. */
    @Test
    public void newDeviceLogsInBySmsCode() {
        bindDevice("13800000002", "another-phone");
        openLogin();
        // 继续 accepts the change-device prompt, which appears because the number is bound to
        // "another-phone".
        app.type("et_login_input_phonenum", "13800000002").click("同意服务条款").click("获取验证码").click("继续");
        assertTrue(app.top() instanceof LoginVerifyActivity);
        app.type("etVerifyCode", smsCode("13800000002"));
        // Typing a complete correct code moves on by itself to the set-password screen, with no
        // extra tap.
        assertTrue(app.top() instanceof LoginSetPwdActivity);
        app.click("跳过");
        loggedInAs("13800000002");
        assertEquals(DEVICE, device("13800000002"));
    }

    /** Forgotten password: a code to the phone, then a login by that code. */
    @Test
    public void forgottenPasswordLogsInByCode() {
        // The intro screen is opened on its own only to check its title; the login screen is then
        // opened so that the forgotten-password screen sits above it.
        app.start(ForgetPwdIntroActivity.class.getName());
        assertTrue(texts(app.top().getWindow().getDecorView()).contains("忘记密码"));
        openLogin();
        app.start(ForgetPwdActivity.class.getName());
        app.type("et_login_input_phonenum", "13800000003").click("获取验证码");
        // The code goes into the forgotten-password screen's verify field, not into the
        // `etVerifyCode` field that the other flows use.
        app.type("et_login_input_verify", smsCode("13800000003")).click("登录");
        assertTrue(app.top() instanceof LoginSetPwdActivity);
        app.click("跳过");
        loggedInAs("13800000003");
        assertEquals("王强", AppPrefs.getUserName());
        assertTrue(!(app.top() instanceof ForgetPwdActivity));
    }

    /** After a code login the user sets a password, which the server then holds. */
    @Test
    public void setPasswordAfterCodeLogin() {
        // Bound beforehand so that the code login goes straight to the verify screen without a
        // change-device prompt.
        bindDevice("13800000003", DEVICE);
        openLogin();
        app.type("et_login_input_phonenum", "13800000003").click("同意服务条款").click("获取验证码");
        app.type("etVerifyCode", smsCode("13800000003"));
        // On the set-password screen, `et_login_input_verify` takes the new password and 确定
        // submits it.
        app.type("et_login_input_verify", "Abcdefgh1!xy").click("确定");
        loggedInAs("13800000003");
        Map<String, Object> user = server.data().first("users", "Mobile", "13800000003");
        assertEquals("Abcdefgh1!xy", user.get("Password"));
        // Writes 123456 back into the returned row, the password the other tests use for their
        // logins.
        user.put("Password", "123456");
    }

    /** The agreement line opens the service agreement in the app's browser (by its route). */
    @Test
    public void agreementOpensInBrowser() {
        Activity login = openLogin();
        android.text.Spanned text = (android.text.Spanned) ((android.widget.TextView) login.findViewById(R.id.tvAgreement)).getText();
        // Calls the first clickable span of the agreement text directly, which is what tapping the
        // link in that line does.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(login.findViewById(R.id.tvAgreement));
        settle(1500);
        // The browser screen is checked by the intent that was started rather than by a running
        // activity.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.talrivex.zwtcontacts.mvp.ui.activity.BrowserActivity", opened.getComponent().getClassName());
        assertEquals("用户使用协议", opened.getStringExtra("newsTitle"));
        assertEquals("http://service.example/ServiceAgreement.html", opened.getStringExtra("domainUrl"));
    }

    /**
     * With tick false, 登录 is tapped without the agreement being accepted.
     */
    void passwordLogin(String mobile, String password, boolean tick) {
        Activity login = openLogin();
        app.click("密码登录").type("et_login_input_phonenum", mobile).type("et_login_input_password", password);
        if (tick) {
            login.findViewById(R.id.ivIsCheck).performClick();
        }
        app.settle(100).click("登录");
    }

    @Test
    public void wrongPasswordIsRefused() {
        bindDevice("13800000001", DEVICE);
        passwordLogin("13800000001", "654321", true);
        // The refusal appears in a window above the login screen, so every window root is searched
        // for it.
        assertTrue(AppDriver.roots().stream().anyMatch(r -> texts(r).contains("密码错误，请重新输入")));
        assertEquals("", AppPrefs.getUserToken());
    }

    @Test
    public void unknownNumberIsNotAuthorized() {
        passwordLogin("13900000009", "123456", true);
        // An unknown number gets the not-authorised dialog, which offers a phone call, and no
        // token is stored.
        assertTrue(app.describe(), app.describe().contains("未被授权") && app.describe().contains("拨打电话"));
        assertEquals("", AppPrefs.getUserToken());
    }

    @Test
    public void untickedAgreementAndBadNumberSendNothing() {
        bindDevice("13800000001", DEVICE);
        passwordLogin("13800000001", "123456", false);
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());
        // 12345 has only five digits, so the code request is refused on the phone before anything
        // is sent.
        app.click("验证码登录").type("et_login_input_phonenum", "12345").click("获取验证码");
        // texts() returns a list, and its toString wraps the toast's one text in brackets.
        assertEquals("[手机号码格式不正确]", texts(ShadowToast.getLatestToast().getView()).toString());
        assertTrue(app.top() instanceof LoginActivity);
        assertEquals("", AppPrefs.getUserToken());
    }

    /** A code login, too, waits for the agreement's tick. */
    @Test
    public void untickedAgreementSendsNoCode() {
        openLogin();
        app.type("et_login_input_phonenum", "13800000002").click("获取验证码");
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof LoginActivity);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        bindDevice("13800000002", DEVICE);
        openLogin();
        app.type("et_login_input_phonenum", "13800000002").click("同意服务条款").click("获取验证码");
        // Builds a code that is sure to be wrong: the real code plus one, wrapped at 10000 and
        // padded to four digits, so 0420 becomes 0421 and 9999 becomes 0000.
        String wrong = String.format("%04d", (Integer.parseInt(smsCode("13800000002")) + 1) % 10000);
        app.type("etVerifyCode", wrong);
        assertTrue(app.describe(), app.describe().contains("验证码错误或已失效"));
        assertTrue(app.top() instanceof LoginVerifyActivity);
    }

    @Test
    public void weakPasswordIsNotSet() {
        bindDevice("13800000002", DEVICE);
        openLogin();
        app.type("et_login_input_phonenum", "13800000002").click("同意服务条款").click("获取验证码");
        app.type("etVerifyCode", smsCode("13800000002"));
        app.type("et_login_input_verify", "abc123").click("确定");
        assertEquals("[密码不符合要求]", texts(ShadowToast.getLatestToast().getView()).toString());
        // The server still holds the old password, since the weak one was rejected on the phone.
        assertEquals("123456", server.data().first("users", "Mobile", "13800000002").get("Password"));
        assertTrue(app.top() instanceof LoginSetPwdActivity);
    }
}
