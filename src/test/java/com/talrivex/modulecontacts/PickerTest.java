/*
 * Drives the contacts module's pickers through their ARouter routes under Robolectric and checks
 * what each one returns or saves. The picker helper opens SelectContact3Activity for unit 7001 on
 * top of the contacts tab. The finish helper taps the done button and returns the picker's result
 * intent, so most tests tick entries, call finish and read selectUserPhones or selectUserNameList.
 * The duty-roster tests route to SelectContact4Activity with a ZhiBanBiao item instead, and read
 * the target list written to that day's rosters row. Tests that seed shared server data first
 * delete any earlier copy of their rows.
 */
package com.talrivex.modulecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectContact2Activity;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectContact3Activity;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectContactsActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.SendErrorInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import standin.AppDriver;
import standin.server.DataStore;

/** The contact pickers other modules open, and the pick for a duty roster. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest extends ContactsTestBase {

    /** The picker another module opens (a notice's recipients, say) for the user's own unit. */
    private AppDriver picker(String login) {
        // The tab is opened first for the given login, so the route below lands on top of it.
        AppDriver app = contactsTab(login);
        // Unit 7001 is the unit whose tree and tags the tests seed and tick. The route is
        // navigated from the application context, not from an activity.
        ARouter.getInstance().build("/contacts/SelectContact3Activity").withString("govid", "7001")
                .navigation(RuntimeEnvironment.getApplication());
        pass(app, 2000);
        // If the route opened some other screen, this fails here rather than at a later click.
        assertTrue(app.top() instanceof SelectContact3Activity);
        return app;
    }

    /**
     * Taps the done button, labelled with one pick, and returns the intent the picker set. The
     * picker must be finishing with RESULT_OK, so a picker that stays open or cancels fails here
     * instead of giving a null intent.
     */
    private static Intent finish(AppDriver app) {
        // The picker is taken before the click, because once it finishes, top() may return another
        // screen.
        Activity picker = app.top();
        pass(app.click("完成(1)"), 1500);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void aPersonPickedInTheOrganisationTreeIsReturned() {
        AppDriver app = picker("13800000001");
        // Switches to the organisation tree and expands it, so 王强 can be ticked.
        pass(app.click("组织架构"), 1000);
        pass(app.click("展开"), 1000);
        tick(app, "王强");
        Intent picked = finish(app);
        // Phones come back as one string and names as a string list. With one pick, the string is
        // just 王强's number, 13800000003.
        assertEquals("13800000003", picked.getStringExtra("selectUserPhones"));
        assertEquals(List.of("王强"), picked.getStringArrayListExtra("selectUserNameList"));
    }

    @Test
    public void thePeopleOfATagArePickedAtOnce() {
        // Tag m77 belongs to user 1 in unit 7001 and is not public. It is copied into a
        // LinkedHashMap because a Map.of row cannot be changed afterwards.
        Map<String, Object> tag = new LinkedHashMap<>(Map.of("id", "m77", "name", "调度组", "govId", "7001", "userId", "1", "isPublic", false));
        // Removing any earlier m77 keeps a single copy if the shared data already holds one.
        server.data().delete("contactMarks", m -> "m77".equals(m.get("id")));
        server.data().insert("contactMarks", tag);
        // Contact 3 is the tag's only member.
        server.data().insert("contactMarkMembers", new LinkedHashMap<>(Map.of("markId", "m77", "contactId", "3")));
        AppDriver app = picker("13800000001");
        pass(app.click("标签"), 1500);
        pass(app.click("调度组"), 1500);
        // Ticking the tag itself picks its members, so the one name returned is contact 3, 王强.
        tick(app, "调度组");
        Intent picked = finish(app);
        assertEquals(List.of("王强"), picked.getStringArrayListExtra("selectUserNameList"));
    }

    @Test
    public void aReportMovesMeToTheDepartmentIPick() {
        // For user 13800000002, the path runs through the 秘书科 department to 李娜's detail and its
        // error report.
        AppDriver app = contactsTab("13800000002");
        pass(app.click("秘书科"), 1500);
        pass(app.click("李娜"), 2000);
        pass(app.click("信息有误？点击纠错"), 1500);
        // The report screen is kept so the picker's result can be handed to it below, because
        // Robolectric does not deliver activity results by itself.
        Activity report = app.top();
        tapHint(app, "选择部门");
        Activity picker = app.top();
        assertTrue(picker instanceof SelectContact3Activity);
        pass(app.click("展开"), 1000);
        // a department picker returns at the first tick
        tick(app, "信息科");
        assertTrue(picker.isFinishing());
        // After the result arrives, the report screen must be back on top, showing the picked
        // department.
        deliverResult(app, report, picker);
        assertTrue(app.top() instanceof SendErrorInfoActivity);
        app.type("etReason", "调至信息科");
        pass(app.click("提交"), 2500);
        // The record is found by its remark. Exactly one must exist, and it must carry the ticked
        // department's name.
        List<Map<String, Object>> sent = rows("errorRecords", "remark", "调至信息科");
        assertEquals(1, sent.size());
        assertEquals("信息科", sent.get(0).get("departName"));
    }

    @Test
    public void theOlderPickersListTheBooksPeople() {
        AppDriver app = contactsTab("13800000001");
        // The older pickers are opened without extras, one after the other. Each must list the
        // book's departments or people.
        ARouter.getInstance().build("/contacts/SelectContactActivity").navigation(RuntimeEnvironment.getApplication());
        pass(app, 2000);
        assertTrue(app.top() instanceof SelectContactsActivity);
        pass(app.click("办公室"), 1500);
        assertTrue(app.describe(), app.describe().contains("张伟"));
        ARouter.getInstance().build("/contacts/SelectContact2Activity").navigation(RuntimeEnvironment.getApplication());
        pass(app, 2000);
        assertTrue(app.top() instanceof SelectContact2Activity);
        assertTrue(app.describe(), app.describe().contains("办公室"));
    }

    @Test
    public void theSinglePickerOpenedWithAPersonAlreadyPickedWaitsForThePick() {
        AppDriver app = contactsTab("13800000001");
        // Single-select mode with contact 3 already picked: the picker must not return at once
        // just because a pick exists.
        ARouter.getInstance().build("/contacts/SelectContact2Activity").withBoolean("isSingleSelect", true)
                .withString("selectUserIds", "3").navigation(RuntimeEnvironment.getApplication());
        pass(app, 2000);
        Activity picker = app.top();
        assertTrue(picker instanceof SelectContact2Activity);
        assertFalse(picker.isFinishing());
        pass(app.click("选择联系人"), 1000);
        pass(app.click("李娜"), 1000);
        // In single mode, tapping one person ends the picker with no done button.
        assertTrue(picker.isFinishing());
        assertTrue(shadowOf(picker).getResultIntent().getStringArrayListExtra("selectUserNameList").contains("李娜"));
    }

    @Test
    public void peoplePickedForADutyDayAreSaved() {
        // Roster day 8801 of unit 7001 is seeded. The same day is parsed by Gson into the
        // ZhiBanBiao that the route carries as its item, with the ids as JSON numbers.
        Map<String, Object> day = new LinkedHashMap<>(Map.of("id", "8801", "govid", "7001", "workday", "2024-06-01", "week", "星期六"));
        // An earlier 8801 row is deleted first, matching its id through DataStore.text.
        server.data().delete("rosters", d -> "8801".equals(DataStore.text(d.get("id"))));
        server.data().insert("rosters", day);
        ZhiBanBiao item = new com.google.gson.Gson().fromJson("{\"id\":8801,\"govid\":7001,\"workday\":\"2024-06-01\",\"week\":\"星期六\"}", ZhiBanBiao.class);
        AppDriver app = contactsTab("13800000001");
        // the duty roster opens the picker this way
        ARouter.getInstance().build("/contacts/SelectContact4Activity").withString("from", "1").withString("govid", "7001")
                .withString("selectUserIds", "").withSerializable("item", item).navigation(RuntimeEnvironment.getApplication());
        // The picker then gets the whole of the route's extras: from 1, unit 7001, an empty
        // selectUserIds and the day as item.
        pass(app, 2000);
        pass(app.click("展开"), 1000);
        tick(app, "王强");
        pass(app.click("完成"), 2000);
        // The target is read back from the server's row. It must be a list, and its text must hold
        // 王强's phone.
        Object target = server.data().first("rosters", "id", "8801").get("target");
        assertTrue(String.valueOf(target), target instanceof List && String.valueOf(target).contains("13800000003"));
    }

    @Test
    public void namesakesPickedForADutyDayAreSavedEachWithHisPhone() {
        server.data().delete("rosters", d -> "8802".equals(DataStore.text(d.get("id"))));
        server.data().insert("rosters", new LinkedHashMap<>(Map.of("id", "8802", "govid", "7001", "workday", "2024-06-02", "week", "星期日")));
        // A second 王强, user 9 with 13800000009 in department d101, makes the name ambiguous. The
        // finally block removes him so later tests see the usual users.
        server.data().insert("users", new LinkedHashMap<>(Map.of("Id", "9", "Name", "王强", "Mobile", "13800000009", "GovId", "7001", "DeptId", "d101")));
        try {
            ZhiBanBiao item = new com.google.gson.Gson().fromJson("{\"id\":8802,\"govid\":7001,\"workday\":\"2024-06-02\",\"week\":\"星期日\"}", ZhiBanBiao.class);
            AppDriver app = contactsTab("13800000001");
            ARouter.getInstance().build("/contacts/SelectContact4Activity").withString("from", "1").withString("govid", "7001")
                    .withString("selectUserIds", "").withSerializable("item", item).navigation(RuntimeEnvironment.getApplication());
            pass(app, 2000);
            pass(app.click("展开"), 1000);
            // Ticking the department 办公室 must pick both namesakes.
            tick(app, "办公室");
            pass(app.click("完成"), 2000);
            // The saved targets are filtered by targetname 王强, and their targetmobile values must
            // be 13800000009 then 13800000003. So each target keeps its own phone rather than one
            // found by name.
            List<?> target = (List<?>) server.data().first("rosters", "id", "8802").get("target");
            assertEquals(String.valueOf(target), List.of("13800000009", "13800000003"), target.stream().map(t -> (Map<?, ?>) t)
                    .filter(t -> "王强".equals(t.get("targetname"))).map(t -> t.get("targetmobile")).collect(java.util.stream.Collectors.toList()));
        } finally {
            server.data().delete("users", u -> "9".equals(DataStore.text(u.get("Id"))));
        }
    }

    @Test
    public void aGroupTickedInTheCommonUseTreePicksOnlyItsPeople() {
        // In the common-use tree, ticking the group 秘书科 must return only its member 李娜.
        AppDriver app = picker("13800000001");
        pass(app.click("展开"), 1000);
        tick(app, "秘书科");
        assertEquals(List.of("李娜"), finish(app).getStringArrayListExtra("selectUserNameList"));
    }
}
