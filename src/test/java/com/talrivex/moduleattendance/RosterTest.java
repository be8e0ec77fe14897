/*
 * Tests the duty roster screens against the test server's data. Before each test, one roster is
 * seeded for the 18th of the current month in unit 7001. The test then logs in as a member or as
 * the manager, opens a screen by ARouter route, and checks both what the screen shows and what the
 * server stored. The member test logs in with a number other than the ManagerMobile extra and
 * expects no editing controls. Other tests choose or hide units below, and make sure a month
 * answered after its screen closed throws on no thread. After the class, the rosters table is
 * reseeded for other classes.
 */
package com.talrivex.moduleattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;
import standin.AppDriver;
import standin.AppTestBase;

/** Duty rosters: the unit's month, the manager's edits, and the rosters of the units below (on a phone-sized screen, room for the calendar and the list). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class RosterTest extends AppTestBase {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver and its own day.
     */
    final AppDriver app = new AppDriver();
    String day;

    @Before
    public void aRosterDayThisMonth() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Deleting every roster before seeding leaves exactly one day on the server, so the
        // emptiness check after a deletion sees only this test's data.
        server.data().delete("rosters", z -> true);
        Calendar c = Calendar.getInstance();
        // Every month has an 18th, so the seeded day stays in the current month whatever the run
        // date. day then reads as yyyy-MM-18.
        c.set(Calendar.DAY_OF_MONTH, 18);
        day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
        Api.roster(server, 7001, day, "李娜", "13800000002", "王强", "13800000003");
    }

    @AfterClass
    public static void theSeedsRosterBack() {
        reseed("rosters");
    }

    /**
     * Passes the extras each roster screen here is opened with. settle lets the launch and the
     * first server answers run before the test looks at the screen.
     */
    void open(String path) {
        ARouter.getInstance().build(path).withBoolean("isAlreadyInterceptor", true).withString("govid", "7001")
                .withString("ManagerMobile", "13800000001").navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
    }

    List<String> shown() {
        return texts(app.top().getWindow().getDecorView());
    }

    @Test
    public void aMemberSeesTheMonthsRosterWithoutTheManagersControls() {
        loginAs("13800000003");
        open("/attendance/ZhiBanBiaoNewActivity");
        await("the roster", () -> shown().contains("李娜;王强"));
        // substring(5, 7) takes the month digits from yyyy-MM-dd. For month 03, a text must start
        // with "03月18日 周", followed by the weekday.
        assertTrue(shown().stream().anyMatch(t -> t.startsWith(day.substring(5, 7) + "月18日 周")));
        assertTrue(!shown().contains("编辑") && !shown().contains("下级通讯录"));
    }

    @Test
    public void theManagerDeletesADay() {
        loginAs("13800000001");
        open("/attendance/ZhiBanBiaoNewActivity");
        await("the roster", () -> shown().contains("李娜;王强"));
        app.click("编辑");
        app.click("李娜;王强");
        app.click("删除该天");
        app.click("保存");
        // This waits for the server to hold no rosters at all, which can happen only because setup
        // left just the one day.
        await("the deletion", () -> server.data().find("rosters", z -> true).isEmpty());
        await("the emptied month", () -> !shown().contains("李娜;王强"));
    }

    @Test
    public void theManagerChoosesWhichUnitsBelowAreShown() {
        loginAs("13800000001");
        Api.roster(server, 7102, day, "赵敏", "13900000011");
        open("/attendance/XiaJiTongXunLuActivityActivity");
        android.app.Activity choice = app.top();
        app.click("示范市教育局");
        app.click("完成");
        // The choice is read back from the server's subordinateUnits row for 7102, not from the
        // screen.
        await("the choice", () -> Boolean.TRUE.equals(server.data().first("subordinateUnits", "SubGovId", "7102").get("Checked")));
        await("the screen closed", choice::isFinishing);
        open("/attendance/GengDuoZhiBanBiaoActivityActivity");
        app.click("示范市教育局");
        await("its roster", () -> shown().contains("赵敏"));
        // Unit 7101 is still checked, so ticking 7102 left the other unit as it was.
        assertEquals(Boolean.TRUE, server.data().first("subordinateUnits", "SubGovId", "7101").get("Checked"));
    }

    @Test
    public void theManagerHidesAUnitBelow() {
        // This test unchecks 7101, which theManagerChoosesWhichUnitsBelowAreShown expects to be
        // checked. The table is therefore reseeded both before and after.
        reseed("subordinateUnits");
        loginAs("13800000001");
        open("/attendance/XiaJiTongXunLuActivityActivity");
        android.app.Activity choice = app.top();
        app.click("示范市财政局");
        app.click("完成");
        await("the screen closed", choice::isFinishing);
        // Tapping 示范市财政局 flips 7101 from its seeded checked state to false.
        assertEquals(Boolean.FALSE, server.data().first("subordinateUnits", "SubGovId", "7101").get("Checked"));
        reseed("subordinateUnits");
    }

    @Test
    public void aUnitsMonthThatAnswersAfterTheScreenIsClosedCrashesNothing() {
        loginAs("13800000001");
        open("/attendance/GengDuoZhiBanBiaoActivityActivity");
        await("the units below", () -> shown().contains("示范市财政局"));
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on any thread are collected in crashes instead of ending the run. The
        // old handler is restored in finally so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            synchronized (server.data()) { // the server answers nothing until the user has left the screen
                app.top().findViewById(R.id.tv_date).performClick();
                app.click("确定");
                // The spinning refresh shows that the month request is in flight while the server
                // is still held.
                assertTrue(((SwipeRefreshLayout) app.top().findViewById(R.id.ptr_layout)).isRefreshing());
                app.back();
            }
            // Once the lock is released, settling lets the delayed answer reach the screen that
            // has already closed.
            app.settle(1500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // An empty list means the late answer threw on no thread.
        assertEquals(List.of(), crashes);
    }
}
