/*
 * Walks the Robolectric app from the contacts tab to a contact's detail screen and checks what
 * reaches the test server: a call to a contact, a change to the user's own work status, and that
 * another person's status cannot be changed. Each test logs in through contactsTab and taps units,
 * departments and names by their visible text. After each tap, pass lets the main looper's clock
 * run so that delayed posts come due. The server's tables are then read through rows.
 */
package com.talrivex.modulecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrivex.modulecontacts.mvp.ui.activity.ContactDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppDriver;

/** A contact's detail, calling him (the call is recorded); setting my own work status. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailTest extends ContactsTestBase {

    /**
     * Opens the detail of the person with this name as the user with this login. The department is
     * tapped straight from the tab, which already shows that book's departments. The check on the
     * top activity makes a wrong tap fail here rather than in a later step.
     */
    private AppDriver detailOf(String login, String department, String name) {
        AppDriver app = contactsTab(login);
        pass(app.click(department), 1500);
        pass(app.click(name), 2000);
        assertTrue(app.top() instanceof ContactDetailActivity);
        return app;
    }

    @Test
    public void callingAContactDialsHimAndRecordsTheCall() {
        AppDriver app = detailOf("13800000001", "规划处", "孙磊");
        String screen = app.describe();
        assertTrue(screen, screen.contains("13800000005") && screen.contains("sunlei@example.gov"));
        // Counts the rows before the call because the server's data outlives each test, so the
        // assertion checks for exactly one new row.
        int before = rows("telCalls", "TargetMobile", "13800000005").size();
        pass(app.click("打电话"), 500);
        pass(app.click("手机"), 2000);
        // the dialer was asked for the number (the driver drops intents that name no activity), and the
        // main tab host sent the record of the call
        assertEquals(before + 1, rows("telCalls", "TargetMobile", "13800000005").size());
    }

    @Test
    public void iSetMyWorkStatus() {
        AppDriver app = contactsTab("13800000001");
        pass(app.click("示范市人民政府办公室"), 1000);
        pass(app.click("办公室"), 1500);
        pass(app.click("张伟"), 2000);
        // Tapping the user's own status opens a wheel picker. turnWheel(1) turns its first wheel
        // to item 1, and 确定 sends the choice.
        pass(app.click("在岗"), 1500);
        turnWheel(1);
        pass(app.click("确定"), 2000);
        // The status is stored under the key made of the mobile, an @ and the book's id, here
        // 13800000001@7001, with the value "1" for the item chosen.
        assertEquals("1", String.valueOf(rows("jobOnline", "key", "13800000001@7001").get(0).get("value")));
        assertTrue(app.describe().contains("出差"));
    }

    @Test
    public void anotherPersonsStatusCannotBeChanged() {
        AppDriver app = detailOf("13800000001", "规划处", "孙磊");
        String state = app.describe();
        assertTrue(state, state.contains("在岗"));
        // For another person the status is shown but tapping it opens no chooser, so no 请选择
        // appears.
        pass(app.click("在岗"), 1000);
        assertFalse(app.describe().contains("请选择"));
    }
}
