/*
 * Mounts the work tab the way the main tabs do, by resolving its route through ARouter and adding
 * the fragment to a fresh FragmentActivity. The tests check what it shows for permissions, unread
 * counts, statistics, service expiry, a missing unit, no login and an ended session. showWorkTab
 * and toasted are also used by other test classes. Tests change the seeded unit's expiration date
 * in place, and the @After method puts it back.
 */
package com.talrivex.workplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.time.LocalDate;
import java.util.Map;

import io.realm.Realm;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppTestBase;

/** The work tab, as the main tabs get it by its route. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTabTest extends AppTestBase {
    /** Shows the tab as the main tabs do, after the start has set Realm up. */
    public static View showWorkTab() {
        // The tab stores the unit's expiry in Realm, so Realm must be set up before the fragment
        // is created.
        Realm.init(RuntimeEnvironment.getApplication());
        Fragment tab = (Fragment) ARouter.getInstance().build("/workplatform/WorkPlatformNewFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when getView is
        // called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    /** Whether the last toast shows this text (the app's toasts carry their own view). */
    static boolean toasted(String text) {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Checks the plain toast text and also the texts inside a custom toast view, since the
        // app's toasts carry their own view.
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast())
                || toast.getView() != null && texts(toast.getView()).contains(text));
    }

    /** The text shown just before this one (a tile's count, a module's badge), or "". */
    static String before(View root, String text) {
        // indexOf finds the first occurrence; i > 0 rules out both absent (-1) and first on screen
        // (0, nothing before it). For example, texts ["2", "待办"] give "2" for "待办".
        int i = texts(root).indexOf(text);
        return i > 0 ? texts(root).get(i - 1) : "";
    }

    static Map<String, Object> unit() {
        // The returned map is the unit's stored row, so put changes what the server returns to the
        // next request.
        return server.data().first("units", "id", "7001");
    }

    @After
    public void restoreExpiry() {
        // Runs after every test, so a date changed by one test never reaches the next.
        unit().put("expirationTime", "2027-01-10");
    }

    @Test
    public void workTabShowsModulesByPermissionWithUnreadCountsStatisticsAndExpiryTip() {
        // An expiry ten days ahead makes the tip read "10天后".
        unit().put("expirationTime", LocalDate.now().plusDays(10).toString());
        loginAs("13800000001");
        View tab = showWorkTab();
        String tip = "示范市人民政府办公室的服务将于10天后到期，请联系管理员续费";
        // the leave module's badge (its one unread request) and the statistics tiles (two to do)
        await("the workbench", () -> texts(tab).contains(tip) && "1".equals(before(tab, "请假管理")) && "2".equals(before(tab, "待办")));
        // the groups the unit shows; one item is done
        assertTrue(texts(tab).containsAll(java.util.Arrays.asList("日常办公", "文件管理", "请假管理")));
        // The count shown before the done-items label is the seeded number of finished items.
        assertEquals("1", before(tab, "已办结"));
    }

    @Test
    public void anEndedServiceIsWarnedOfAndKept() {
        // An expiry three days past gives the ended-service tip, and the stored count of days goes
        // negative.
        unit().put("expirationTime", LocalDate.now().minusDays(3).toString());
        loginAs("13800000001");
        View tab = showWorkTab();
        await("the tip", () -> texts(tab).contains("示范市人民政府办公室的服务已到期，请联系管理员续费"));
        Realm realm = Realm.getDefaultInstance();
        ExpirationEntity stored = realm.where(ExpirationEntity.class).equalTo("id", 7001).findFirst();
        // The kept entry records the days left as -3: the date has passed and the unit's entry is
        // still stored.
        assertEquals(-3, stored.getExcessDays());
    }

    @Test
    public void withoutACurrentUnitTheUsersFirstUnitIsShown() {
        loginAs("13800000001");
        // With no current unit, the tab picks the user's first unit and saves its id back to the
        // preferences.
        me.jessyan.armscomponent.commonsdk.utils.AppPrefs.setCurBookId("");
        View tab = showWorkTab();
        await("the workbench", () -> viewWithText(tab, "文件管理") != null);
        assertEquals("7001", me.jessyan.armscomponent.commonsdk.utils.AppPrefs.getCurBookId());
    }

    @Test
    public void withoutLoginTheTabAsksToLogIn() {
        me.jessyan.armscomponent.commonsdk.utils.AppPrefs.setUserToken("");
        View tab = showWorkTab();
        settle(1500);
        assertTrue(texts(tab).contains("登录后使用工作台，点击登录"));
        // Without login, the statistics are never requested, so their label is absent.
        assertNull(viewWithText(tab, "待办"));
    }

    @Test
    public void anEndedSessionIsReported() {
        loginAs("13800000001");
        // The token is revoked on the server before the tab loads, so its first request is refused
        // and the workbench stays empty.
        server.data().logout(me.jessyan.armscomponent.commonsdk.utils.AppPrefs.getUserToken());
        View tab = showWorkTab();
        await("the refusal", () -> toasted("登录已失效，请重新登录"));
        assertNull(viewWithText(tab, "待办"));
    }
}
