/*
 * Tests attendance screens that need the contacts module. Each test logs in as 13800000003 through
 * ContactsTestBase. Most load the address book by opening the contacts tab first, then drive the
 * contacts pickers with pass, tick and pick, and check the rows the server stored. The cases cover
 * the attendance calendar, a leave request and its handover to another leader, car requests with
 * passengers and an added approver, a manager's new roster, and an auditor granting a car. Tables
 * a test relies on are cleared at its start. Leaves, leave approvals and rosters are reseeded
 * after the class.
 */
package com.talrivex.moduleattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import com.talrivex.modulecontacts.ContactsTestBase;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import standin.AppDriver;

/**
 * Jobs that look the user up in the unit's address book (the contacts module's ContactsInfoService)
 * or pick people with the contacts module's pickers; each starts from a phone without address books.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WithAddressBookTest extends ContactsTestBase {
    final AppDriver app = new AppDriver();
    /**
     * The row from loginAs is what AttendanceRecordsTest.punch uses to stamp clock records for
     * this user.
     */
    Map<String, Object> user;

    @Before
    public void wangQiangWithTheContactsModule() {
        user = loginAs("13800000003");
    }

    List<String> shown() {
        return texts(app.top().getWindow().getDecorView());
    }

    /** Opens the picker's tree level by level until this person's row shows (the first level may hold only some departments open). */
    void expandTo(String name) {
        // Runs at most four rounds of tapping 展开, each followed by a one-second pass. It stops as
        // soon as the name shows, so a tree that never reveals it cannot loop forever.
        for (int i = 0; i < 4 && !shown().contains(name); i++) {
            pass(app.click("展开"), 1000);
        }
    }

    @AfterClass
    public static void theSeedsLeavesAndRosterBack() {
        // Tests here change these three tables, so they are put back for other classes.
        reseed("leaves", "leaveApprovals", "rosters");
    }

    @Test
    public void myAttendanceDaysAndADaysDetail() {
        // Clearing clock records leaves just the two punches below, and the month counts one
        // normal day.
        server.data().delete("clockRecords", c -> true);
        // Punches at 8:30 and 17:45 later show as 08:30:00 and 17:45:00 in the day's detail, with
        // the place name beside them.
        AttendanceRecordsTest.punch(user, 8, 30, "1", "上班");
        AttendanceRecordsTest.punch(user, 17, 45, "2", "下班");
        app.start("/attendance/BookAttendanceActivity");
        // Today's date in MM月dd日 form is the label of the calendar row that the test taps.
        String day = AttendanceRecordsTest.today("MM月dd日");
        await("the day", () -> shown().contains(day));
        assertTrue(shown().contains("正常1天"));
        app.click(day);
        await("its punches", () -> shown().containsAll(List.of("08:30:00", "17:45:00", "示范市人民政府大楼")));
    }

    @Test
    public void aLeaveRequestGoesToTheUnitsApprovers() {
        server.data().delete("leaves", l -> true);
        server.data().delete("leaveApprovals", a -> true);
        contactsTabOf(app); // the address book is on the phone once the contacts tab has loaded it
        ARouter.getInstance().build("/attendance/QingJiaListActivity").withBoolean("isAlreadyInterceptor", true)
                .withString("govid", "7001").navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        app.click("我要请假");
        // Waits for the unit's approvers to load, which needs the address book the contacts tab
        // put on the phone.
        await("the approvers", () -> shown().contains("李娜"));
        app.click("提交");
        // Submitting before choosing a type is refused with a toast, and nothing reaches the
        // server.
        assertEquals("请选择请假类型", VehicleTest.toast());
        app.top().findViewById(R.id.layType).performClick();
        app.click("确定");
        app.top().findViewById(R.id.layDataStart).performClick();
        // Both wheels are dragged to their first item for the start time and to their last item
        // for the end time. This yields 00:00 and 23:59, which the stored beginTime and endTime
        // must end with as 00:00:00 and 23:59:00.
        Picker.drag("hour", false);
        Picker.drag("min", false);
        app.click("确定");
        app.top().findViewById(R.id.layDataEnd).performClick();
        Picker.drag("hour", true);
        Picker.drag("min", true);
        app.click("确定");
        app.type("et_qingjia_content", "回老家办事");
        app.click("提交");
        await("the request", () -> server.data().first("leaves", "remark", "回老家办事") != null);
        Map<String, Object> leave = server.data().first("leaves", "remark", "回老家办事");
        assertTrue(Api.text(leave.get("beginTime")).endsWith(" 00:00:00") && Api.text(leave.get("endTime")).endsWith(" 23:59:00"));
        // The approval row with steps 1 belongs to 13800000002, the first approver of the unit.
        assertEquals("13800000002", Api.text(server.data().find("leaveApprovals", a -> Api.text(a.get("steps")).equals("1")).get(0).get("mobile")));
    }

    @Test
    public void thePendingLeaveIsPassedToAnotherLeader() {
        server.data().delete("leaves", l -> true);
        server.data().delete("leaveApprovals", a -> true);
        // Seeds a pending leave of 13800000003, waiting on 13800000002, with the reason 家中有事.
        Api.leave(server, "13800000003", "13800000002", "家中有事");
        contactsTabOf(app);
        ARouter.getInstance().build("/attendance/QingJiaListActivity").withBoolean("isAlreadyInterceptor", true)
                .withString("govid", "7001").navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        app.click("王强");
        // ivUserLeader opens the contacts picker. The passes let it load, then the organisation
        // tab is opened and one level expanded to reach 张伟.
        app.top().findViewById(R.id.ivUserLeader).performClick();
        pass(app, 2000);
        pass(app.click("组织架构"), 1000);
        pass(app.click("展开"), 1000);
        tick(app, "张伟");
        // Once one person is ticked, the done button reads 完成(1).
        pass(app.click("完成(1)"), 1500);
        app.click("提交");
        await("the next leader", () -> server.data().first("leaveApprovals", "mobile", "13800000001") != null);
        // The leader chosen to take over gets approval step 2, after the seeded first step.
        assertEquals("2", Api.text(server.data().first("leaveApprovals", "mobile", "13800000001").get("steps")));
    }

    @Test
    public void aCarRequestWithItsPassengerGoesToTheCarAuditor() {
        server.data().delete("vehicleRequests", q -> true);
        server.data().delete("vehicleRequestSteps", s -> true);
        Api.licence(server, "13800000003");
        contactsTabOf(app);
        openCarManagement();
        app.click("用车申请");
        // Before anything is filled in, the form already shows 张伟 as the unit's car auditor.
        await("the auditor", () -> shown().contains("张伟"));
        app.top().findViewById(R.id.ivPassenger).performClick();
        pass(app, 2000);
        pass(app.click("组织架构"), 1000);
        expandTo("王强");
        tick(app, "王强");
        pass(app.click("完成(1)"), 1500);
        app.top().findViewById(R.id.layDataStart).performClick();
        Picker.drag("hour", false);
        Picker.drag("min", false);
        app.click("确定");
        app.top().findViewById(R.id.layDataEnd).performClick();
        Picker.drag("hour", true);
        Picker.drag("min", true);
        app.click("确定");
        app.type("etAddressStart", "市政府");
        app.type("etAddressEnd", "城西小区");
        app.click("提交");
        // Passenger, times and both addresses are set, so only the missing reason is refused.
        assertEquals("请输入用车事由", VehicleTest.toast());
        app.type("et_qingjia_content", "走访困难户");
        app.click("提交");
        await("the request", () -> server.data().first("vehicleRequests", "remark", "走访困难户") != null);
        Map<String, Object> request = server.data().first("vehicleRequests", "remark", "走访困难户");
        // passengers stores the picked name. The request's first step goes to 13800000001.
        assertEquals("王强", request.get("passengers"));
        assertEquals("13800000001", Api.text(server.data().first("vehicleRequestSteps", "requestId", request.get("id")).get("mobile")));
        // After the submit, the car list shows the request as pending approval.
        await("my request listed", () -> shown().contains("正在审批中"));
    }

    @Test
    public void aRemovedPassengerLeavesTheRequestWithoutPassengers() {
        server.data().delete("vehicleRequests", q -> true);
        Api.licence(server, "13800000003");
        contactsTabOf(app);
        openCarManagement();
        app.click("用车申请");
        app.top().findViewById(R.id.ivPassenger).performClick();
        pass(app, 2000);
        pass(app.click("组织架构"), 1000);
        expandTo("王强");
        tick(app, "王强");
        pass(app.click("完成(1)"), 1500);
        View row = viewWithText(app.top().findViewById(R.id.rcvPassenger), "王强");
        // Climbs from the name's text view to the nearest ancestor holding ivDel, so that
        // passenger's own delete icon is clicked.
        while (row.findViewById(R.id.ivDel) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ivDel).performClick();
        app.click("提交");
        // With its only passenger removed, the request is refused and asks for a passenger.
        assertEquals("请选择乘车人", VehicleTest.toast());
    }

    @Test
    public void anApproverIsAddedBesideTheUnitsAuditor() {
        server.data().delete("vehicleRequests", q -> true);
        Api.licence(server, "13800000003");
        contactsTabOf(app);
        openCarManagement();
        app.click("用车申请");
        await("the auditor", () -> shown().contains("张伟"));
        // pick opens the picker behind ivUserApprove and chooses 李娜. The auditor and the added
        // approver then show side by side.
        pick(app, R.id.ivUserApprove, "李娜");
        assertTrue(shown().containsAll(List.of("张伟", "李娜")));
    }

    @Test
    public void theManagerMakesNextMonthsRosterWithItsPeople() {
        server.data().delete("rosters", z -> true);
        loginAs("13800000001");
        contactsTabOf(app);
        ARouter.getInstance().build("/attendance/XinZengZhiBanBiaoActivityActivity").withString("govid", "7001")
                .navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        // iv_add opens the people picker for the new roster.
        app.top().findViewById(R.id.iv_add).performClick();
        pass(app, 2000);
        expandTo("王强");
        tick(app, "王强");
        pass(app.click("完成(1)"), 2000);
        assertTrue(shown().contains("王强"));
        app.click("完成");
        // The first stored roster's target must carry the picked person's number, 13800000003.
        Object first = server.data().find("rosters", z -> true).get(0).get("target");
        assertTrue(String.valueOf(first), String.valueOf(first).contains("13800000003"));
    }

    @Test
    public void theAuditorGrantsACarRequestWithACar() {
        server.data().delete("vehicleRequests", q -> true);
        server.data().delete("vehicleRequestSteps", s -> true);
        // Car 503 is set to status 1 so it can be chosen. The plate 浙AD1357 below is its row, as
        // the vehicleId check confirms.
        server.data().first("vehicles", "id", "503").put("status", 1);
        // Passing null for the car seeds a request with no car assigned yet.
        String id = Api.car(server, "13800000003", null);
        loginAs("13800000001");
        contactsTabOf(app);
        ContactsInfoService book = ARouter.getInstance().navigation(ContactsInfoService.class);
        // Waits until the contacts service resolves the manager's number in unit 7001 to id 1, so
        // the address book is loaded before the board opens.
        await("my number in the address book", () -> "1".equals(book.getUserIdByContactPhoneAndGovId("7001", "13800000001")));
        openCarManagement();
        app.click("王强");
        await("the approval box", () -> shown().contains("同意"));
        app.type("et_review_content", "同意用车");
        app.click("同意");
        // Agreeing before a car is chosen is refused with a toast.
        assertEquals("请选择车辆", VehicleTest.toast());
        app.click("选择车辆");
        app.settle(1500);
        View row = viewWithText(app.top().getWindow().getDecorView(), "浙AD1357");
        // Climbs from the plate's text view to the row that holds llStatus, and clicks that to
        // select the car.
        while (row.findViewById(R.id.llStatus) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.llStatus).performClick();
        app.click("确定");
        app.settle(1500);
        app.click("同意");
        Map<String, Object> request = server.data().first("vehicleRequests", "id", id);
        await("the grant", () -> Api.text(request.get("status")).equals("2"));
        assertEquals("503", Api.text(request.get("vehicleId")));
        // A grant sets the request to status 2 with vehicle 503, and moves car 503 to status 4.
        assertEquals("4", Api.text(server.data().first("vehicles", "id", "503").get("status")));
    }

    /**
     * Unlike VehicleTest.openCarManagement, it only settles and waits for no plate to show.
     */
    void openCarManagement() {
        ARouter.getInstance().build("/attendance/QingJiaListActivity").withBoolean("isAlreadyInterceptor", true)
                .withString("govid", "7001").withBoolean("isCarManage", true).navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
    }
}
