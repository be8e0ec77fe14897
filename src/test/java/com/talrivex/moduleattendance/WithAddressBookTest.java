package com.talrivex.moduleattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import standin.AppDriver;
import standin.AppTestBase;

/**
 * Jobs that look the user up in the unit's address book, through the contacts module's
 * ContactsInfoService: they run once that module is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WithAddressBookTest extends AppTestBase {
    final AppDriver app = new AppDriver();
    Map<String, Object> user;

    @Before
    public void wangQiangWithTheContactsModule() {
        Realm.init(RuntimeEnvironment.getApplication());
        user = loginAs("13800000003");
        assumeTrue("the contacts module is not in the build", ARouter.getInstance().navigation(ContactsInfoService.class) != null);
    }

    List<String> shown() {
        return texts(app.top().getWindow().getDecorView());
    }

    @Test
    public void myAttendanceDaysAndADaysDetail() {
        server.data().delete("clockRecords", c -> true);
        AttendanceRecordsTest.punch(user, 8, 30, "1", "上班");
        AttendanceRecordsTest.punch(user, 17, 45, "2", "下班");
        app.start("/attendance/BookAttendanceActivity");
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
        // the address book is on the phone once the contacts tab has loaded it
        app.start("com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity");
        app.click("通讯录");
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            app.settle(100);
        }
        ARouter.getInstance().build("/attendance/QingJiaListActivity").withBoolean("isAlreadyInterceptor", true)
                .withString("govid", "7001").navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        app.click("我要请假");
        await("the approvers", () -> shown().contains("李娜"));
        app.click("提交");
        assertEquals("请选择请假类型", VehicleTest.toast());
        app.top().findViewById(R.id.layType).performClick();
        app.click("确定");
        app.top().findViewById(R.id.layDataStart).performClick();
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
        assertEquals("13800000002", Api.text(server.data().find("leaveApprovals", a -> Api.text(a.get("steps")).equals("1")).get(0).get("mobile")));
    }
}
