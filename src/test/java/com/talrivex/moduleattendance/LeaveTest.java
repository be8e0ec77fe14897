/*
 * Leave requests as the applicant and the approver see them. Each test starts from a single
 * pending leave, created through the server's own endpoint with one approver, and the leave tables
 * are reseeded once the class has run. Approving, refusing and deleting are done on the screens
 * and checked on the stored leave. Its status starts at 0 while pending and becomes 2 when granted
 * or 3 when refused.
 */
package com.talrivex.moduleattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.realm.Realm;
import me.parade.lib.swipmenu.SwipeLayout;
import standin.AppDriver;
import standin.AppTestBase;

/** Leave requests: the list of mine and of those to approve, a request's detail, approving, refusing, deleting. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends AppTestBase {
    final AppDriver app = new AppDriver();

    @Before
    public void aPendingLeaveOfWangQiang() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Both tables are emptied so that theLeave finds only the request made below.
        server.data().delete("leaves", l -> true);
        server.data().delete("leaveApprovals", a -> true);
        Api.leave(server, "13800000003", "13800000002", "家中有事");
    }

    @AfterClass
    public static void theSeedsLeavesBack() {
        // The tables each test empties are restored once after all tests here, for the tests that
        // run later.
        reseed("leaves", "leaveApprovals");
    }

    /** The leave list of the unit, as the unit picker opens it. */
    void openLeaveList() {
        // The flag and the unit id are passed as extras, the way the list is opened by route.
        ARouter.getInstance().build("/attendance/QingJiaListActivity").withBoolean("isAlreadyInterceptor", true)
                .withString("govid", "7001").navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        await("the list", () -> texts(app.top().getWindow().getDecorView()).contains("王强"));
    }

    /** Swipes the leave row to the left, uncovering its actions. */
    void swipeOpen() {
        View row = viewWithText(app.top().getWindow().getDecorView(), "王强");
        // The touches have to reach the SwipeLayout row, so the loop climbs from the name text up
        // to it.
        while (!(row instanceof SwipeLayout)) {
            row = (View) row.getParent();
        }
        long t = SystemClock.uptimeMillis();
        // One gesture at y=10, moving from x=300 to x=100, which is a 200-pixel drag to the left
        // that uncovers the row's actions. The arguments of obtain are down time, event time,
        // action, x, y and meta state.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 10, 0));
        }
        // Lets the row finish opening before its buttons are clicked.
        app.settle(300);
    }

    Map<String, Object> theLeave() {
        return server.data().first("leaves", "remark", "家中有事");
    }

    @Test
    public void theApproverAgreesAndTheLeaveIsGranted() {
        loginAs("13800000002");
        openLeaveList();
        app.click("王强");
        assertTrue(texts(app.top().getWindow().getDecorView()).contains("家中有事"));
        app.click("同意");
        await("the decision", () -> Api.text(theLeave().get("status")).equals("2"));
    }

    @Test
    public void refusingNeedsAnOpinion() {
        loginAs("13800000002");
        openLeaveList();
        app.click("王强");
        app.click("拒绝");
        // Refusing without an opinion sends nothing, so the leave stays pending at 0.
        assertEquals("0", Api.text(theLeave().get("status")));
        app.type("et_review_content", "与会议时间冲突");
        app.click("拒绝");
        await("the refusal", () -> Api.text(theLeave().get("status")).equals("3"));
        // The approver's opinion is kept on that approver's approval row.
        assertEquals("与会议时间冲突", server.data().first("leaveApprovals", "mobile", "13800000002").get("opinion"));
    }

    @Test
    public void theApplicantDeletesHisPendingLeave() {
        loginAs("13800000003");
        openLeaveList();
        swipeOpen();
        app.click("删除");
        app.click("确定");
        await("the deletion", () -> theLeave() == null);
        await("the row gone from the list", () -> !texts(app.top().getWindow().getDecorView()).contains("王强"));
    }

    @Test
    public void aDecidedLeaveIsNotDeleted() {
        theLeave().put("status", 2);
        loginAs("13800000003");
        openLeaveList();
        swipeOpen();
        app.click("删除");
        app.click("确定");
        // The refusal appears as a toast, read through VehicleTest's helper, and the leave stays
        // stored.
        assertEquals("审批已结束的请假不能删除", VehicleTest.toast());
        assertTrue(theLeave() != null);
    }
}
