/*
 * Seeds two punches for one user today straight into the server's clock table. It then opens the
 * records from the attendance hub and checks the month's work hours and the chosen day's punch
 * times. Expected day labels are formatted from the same clock that set the punches.
 */
package com.talrivex.moduleattendance;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.Realm;
import standin.AppDriver;
import standin.AppTestBase;

/** The month's punches with their work hours, and the list of attendance days with a day's detail. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRecordsTest extends AppTestBase {
    final AppDriver app = new AppDriver();

    @Before
    public void twoPunchesToday() {
        // Realm has to be initialised before the attendance screens touch it.
        Realm.init(RuntimeEnvironment.getApplication());
        Map<String, Object> user = loginAs("13800000003");
        // Clears every punch so that the day holds only the two added below.
        server.data().delete("clockRecords", c -> true);
        punch(user, 8, 30, "1", "上班");
        punch(user, 17, 45, "2", "下班");
    }

    static void punch(Map<String, Object> user, int hour, int minute, String status, String kind) {
        // Starts from the current time so both punches fall today; seconds are zeroed so the day
        // view shows 08:30:00 and 17:45:00 exactly.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("id", String.valueOf(server.data().nextId()));
        rec.put("userId", user.get("Id"));
        rec.put("govId", user.get("GovId"));
        rec.put("status", status);
        rec.put("status_str", kind);
        // check_time is kept as text holding seconds, converted from the calendar's milliseconds
        // by the app's TimeUtils.
        rec.put("check_time", String.valueOf(com.talrivex.moduleattendance.app.util.TimeUtils.toSeconds(at.getTimeInMillis())));
        rec.put("address", "示范市人民政府大楼");
        rec.put("is_normal", "1");
        rec.put("stateName", "正常打卡");
        server.data().insert("clockRecords", rec);
    }

    static String today(String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    @Test
    public void theMonthShowsTheDaysWorkHoursAndItsPunches() {
        app.start("/attendance/AttendanceActivity");
        Activity hub = app.top();
        // The ivSet button on the hub opens the records screen.
        hub.findViewById(R.id.ivSet).performClick();
        app.settle(1000);
        await("the month", () -> texts(app.top().getWindow().getDecorView()).contains(today("MM月dd日")));
        View root = app.top().getWindow().getDecorView();
        // The hours are the span between the two punches: 17:45 minus 08:30 is 9 h 15 min, shown
        // as 9.25h.
        assertTrue(texts(root).contains("9.25h"));
        app.click(today("MM月dd日"));
        await("the day", () -> texts(app.top().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("08:30:00", "17:45:00")));
    }
}
