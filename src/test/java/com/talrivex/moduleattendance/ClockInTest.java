/*
 * Clocks in through the attendance hub with the device location set by Place, then reads the
 * stored punch back from the server's clock table. Each test starts with no punches, so a count of
 * one in punches() is the punch made here. Office coordinates give a normal punch. A point away
 * from the office is stored with is_normal "0" and shown as out of range.
 */
package com.talrivex.moduleattendance;

import static org.junit.Assert.assertEquals;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import io.realm.Realm;
import standin.AppDriver;
import standin.AppTestBase;
import standin.server.DataStore;

/** The attendance hub and clocking in and out at the place the device reports. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Place.class)
public class ClockInTest extends AppTestBase {
    final AppDriver app = new AppDriver();
    Map<String, Object> user;

    @Before
    public void loggedInWithLocation() {
        Realm.init(RuntimeEnvironment.getApplication());
        user = loginAs("13800000003");
        Place.enable();
        server.data().delete("clockRecords", c -> true);
    }

    /**
     * Ids are compared in their text form because one map may hold the user id as a number and the
     * other as a string.
     */
    List<Map<String, Object>> punches() {
        return server.data().find("clockRecords", c -> DataStore.text(c.get("userId")).equals(DataStore.text(user.get("Id"))));
    }

    void punchAt(double lat, double lng, String place) {
        app.start("/attendance/AttendanceActivity");
        await("the unit's book", () -> shown().contains("示范市人民政府办公室") && shown().contains("今日未打卡"));
        app.click("打卡");
        // The place is reported only after the button is pressed, and the punch is awaited after
        // that.
        Place.deviceAt(lat, lng, place);
        await("the punch", () -> punches().size() == 1);
    }

    List<String> shown() {
        return texts(app.top().getWindow().getDecorView());
    }

    @Test
    public void clockInAtTheOfficeIsStoredAndShown() {
        punchAt(30.2742, 120.1552, "示范市人民政府大楼");
        Map<String, Object> punch = punches().get(0);
        assertEquals("示范市人民政府大楼", punch.get("address"));
        // The latitude is stored as text, in the same form it was reported.
        assertEquals("30.2742", punch.get("latitude"));
        assertEquals("1", DataStore.text(punch.get("status")));
        await("the day's state", () -> shown().contains(DataStore.text(punch.get("stateName"))));
    }

    @Test
    public void clockInFarFromTheOfficeIsMarkedOutOfRange() {
        punchAt(30.3000, 120.2000, "城西小区");
        // "0" in is_normal marks a punch outside the attendance range.
        assertEquals("0", punches().get(0).get("is_normal"));
        await("the day's state", () -> shown().contains("不在考勤范围内"));
    }

    @Test
    public void theRecordPagesOnWorkButtonClocksIn() {
        app.start("/attendance/AttendanceActivity");
        await("the unit's book", () -> shown().contains("今日未打卡"));
        app.click("打卡记录");
        // The map button on the records page is what asks for the device's place before the
        // on-work button can be used.
        app.top().findViewById(R.id.ivLookMap).performClick();
        Place.deviceAt(30.2742, 120.1552, "示范市人民政府大楼");
        await("the place", () -> shown().contains("示范市人民政府大楼"));
        app.click("上班打卡");
        await("the punch", () -> punches().size() == 1);
    }
}
