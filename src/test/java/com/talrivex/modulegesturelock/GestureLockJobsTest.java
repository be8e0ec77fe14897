package com.talrivex.modulegesturelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulegesturelock.app.utils.GesturePasswordManager;
import com.talrivex.modulegesturelock.mvp.ui.activity.GesturelockActivity;
import com.talrivex.modulegesturelock.mvp.ui.activity.SetGesturelockActivity;
import com.talrivex.modulegesturelock.mvp.ui.activity.VerifyGesturelockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.gesturelock.service.GesturelockInfoService;
import standin.AppDriver;
import standin.AppTestBase;

/** The gesture-lock jobs, reached as the settings screen reaches them (its route), with a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockJobsTest extends AppTestBase {
    static final String PHONE = "13800000001";
    final AppDriver app = new AppDriver();
    final List<Integer> minePageEvents = new ArrayList<>();

    @Subscriber(tag = "mine/page")
    void onMinePage(ValueHolder event) {
        minePageEvents.add(event.code);
    }

    @Before
    public void login() {
        loginAs(PHONE);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    static GesturePasswordManager manager() {
        return GesturePasswordManager.getInstance();
    }

    /** Draws through the dots (row * 3 + column) with the finger, as a user does. */
    void draw(int... cells) {
        app.draw("lockPatternView", cells);
    }

    /** Hands the result of the screen that just finished back to the screen that asked for it. */
    void returnResult(Activity caller, Activity child) {
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        app.settle(300);
    }

    /** Types into the text field of the dialog on top. */
    static void typeInDialog(String text) {
        List<View> roots = AppDriver.roots();
        ((EditText) roots.get(roots.size() - 1).findViewById(android.R.id.input)).setText(text);
    }

    String explain() {
        return ((TextView) app.top().findViewById(R.id.gestureExplainText)).getText().toString();
    }

    Activity openSettings() {
        app.start("/gesturelock/GesturelockActivity");
        assertTrue(app.top() instanceof GesturelockActivity);
        return app.top();
    }

    /** Turn the lock on and draw a pattern twice; it is saved for the user's number. */
    @Test
    public void enableAndSetPattern() {
        Activity settings = openSettings();
        assertFalse(app.describe().contains("修改手势密码"));
        settings.findViewById(R.id.tb_gesture_password).performClick();
        app.settle(300).click("知道了");
        Activity set = app.top();
        assertTrue(set instanceof SetGesturelockActivity);
        draw(0, 1, 2, 5, 8);
        assertEquals("再次绘制解锁图案", explain());
        draw(0, 1, 2, 5, 8);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        assertTrue(manager().verifyGesturePassword(set, PHONE, "01258"));
        assertFalse(manager().isGestureEnabled(set, "13800000002"));
        returnResult(settings, set);
        assertTrue(app.describe().contains("修改手势密码"));
        assertTrue(((android.widget.ToggleButton) settings.findViewById(R.id.tb_gesture_password)).isChecked());
    }

    /** Turning the lock off and changing the pattern both ask for the pattern first. */
    @Test
    public void disableAndChangeAfterVerify() {
        manager().savePassword(RuntimeEnvironment.getApplication(), PHONE, "0487");
        Activity settings = openSettings();
        app.click("修改手势密码");
        Activity verify = app.top();
        assertTrue(verify instanceof VerifyGesturelockActivity);
        draw(0, 4, 8, 7);
        returnResult(settings, verify);
        assertTrue(app.top() instanceof SetGesturelockActivity);
        app.back();

        settings.findViewById(R.id.tb_gesture_password).performClick();
        app.settle(300);
        verify = app.top();
        draw(0, 4, 8, 7);
        returnResult(settings, verify);
        assertFalse(manager().isGestureEnabled(settings, PHONE));
        assertFalse(app.describe().contains("修改手势密码"));
    }

    /** The pattern's rules: fewer than four dots, or a second drawing that differs, saves nothing. */
    @Test
    public void shortOrDifferentPatternIsNotSaved() {
        app.start(SetGesturelockActivity.class.getName());
        draw(0, 1, 2);
        assertEquals("最少连接四个点，请重新输入", explain());
        draw(0, 1, 2, 5);
        draw(0, 3, 6, 7);
        assertEquals("与上一次绘制不一致，请重新绘制", explain());
        assertFalse(manager().isGestureEnabled(app.top(), PHONE));
        app.click("重置");
        assertEquals("绘制解锁图案", explain());
    }

    /** Leaving within a second of a second drawing that differs: the drawing's reset finds the screen gone. */
    @Test
    public void leavingRightAfterADifferentPattern() {
        app.start(SetGesturelockActivity.class.getName());
        draw(0, 1, 2, 5);
        draw(0, 3, 6, 7);
        app.back();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(manager().isGestureEnabled(RuntimeEnvironment.getApplication(), PHONE));
    }

    /** A wrong pattern costs a try; the right one passes; the fifth wrong one logs out. */
    @Test
    public void wrongPatternsRunOutAndLogOut() {
        manager().savePassword(RuntimeEnvironment.getApplication(), PHONE, "0123");
        app.start(VerifyGesturelockActivity.class.getName());
        draw(0, 1, 2, 5);
        assertEquals("密码错了，还可以输入4次", explain());
        draw(0, 1, 2, 3);
        assertTrue(app.top() == null || app.top().isFinishing());
        assertEquals(5, manager().getRetryTimes(RuntimeEnvironment.getApplication(), PHONE));

        app.start(VerifyGesturelockActivity.class.getName());
        for (int i = 0; i < 5; i++) {
            draw(8, 7, 6, 3);
        }
        assertFalse(manager().isGestureEnabled(app.top(), PHONE));
        assertEquals(List.of(30004), minePageEvents);
    }

    /** Instead of the pattern, the account password, checked by the server. */
    @Test
    public void loginPasswordInsteadOfPattern() {
        manager().savePassword(RuntimeEnvironment.getApplication(), PHONE, "0123");
        app.start(VerifyGesturelockActivity.class.getName());
        Activity verify = app.top();
        app.click("验证登录密码").click("确定");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        typeInDialog("654321");
        app.click("确定");
        await("the server's answer", () -> explain().equals("密码错了，还可以输入4次"));
        app.click("验证登录密码");
        typeInDialog("123456");
        app.click("确定");
        await("the server's answer", verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals(5, manager().getRetryTimes(verify, PHONE));
    }

    /** Entering the app with a pattern set shows the lock screen, where "forgot" clears the pattern and asks for a new login. */
    @Test
    public void forgotPatternLogsOut() {
        manager().savePassword(RuntimeEnvironment.getApplication(), PHONE, "0123");
        AppPrefs.setReadUserAgreement(true);
        app.start("").settle(1500);
        assertTrue(app.top() instanceof VerifyGesturelockActivity);
        assertFalse(app.describe().contains("验证登录密码"));
        int before = minePageEvents.size();
        app.click("忘记手势密码").click("重新登录");
        assertFalse(manager().isGestureEnabled(RuntimeEnvironment.getApplication(), PHONE));
        assertEquals(30004, (int) minePageEvents.get(before));
    }

    /** Other modules ask the provider whether a pattern is set, and clear it at logout. */
    @Test
    public void providerForOtherModules() {
        GesturelockInfoService service = (GesturelockInfoService) ARouter.getInstance()
                .build("/gesturelock/service/GesturelockInfoService").navigation();
        assertFalse(service.isSetGesturePassword());
        manager().savePassword(RuntimeEnvironment.getApplication(), PHONE, "0123");
        assertTrue(service.isSetGesturePassword());
        service.cleanLocalData(PHONE);
        assertFalse(service.isSetGesturePassword());
    }
}
