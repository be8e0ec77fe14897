/*
 * Opens departments of a unit's book from the contacts tab and fills in the add-contact form as
 * the book's manager. The server's contactPeople table is then checked for what was added. A
 * department's list must show its people with their positions. A valid form must add exactly one
 * row tied to the book that was open. A malformed mobile must be stopped with a toast before any
 * row is written.
 */
package com.talrivex.modulecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrivex.modulecontacts.mvp.ui.activity.ContactStructureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.AppDriver;

/** A unit's organisation structure; the book's manager adds a contact to it. */
@RunWith(RobolectricTestRunner.class)
public class ContactStructureTest extends ContactsTestBase {

    @Test
    public void aDepartmentShowsItsPeople() {
        AppDriver app = contactsTab("13800000001");
        // The tab already lists this book's departments, so a single tap opens the structure
        // screen.
        pass(app.click("规划处"), 1500);
        assertTrue(app.top() instanceof ContactStructureActivity);
        String screen = app.describe();
        assertTrue(screen, screen.contains("孙磊") && screen.contains("科员"));
    }

    @Test
    public void theManagerAddsAContactToHisBook() {
        AppDriver app = contactsTab("13800000001");
        pass(app.click("示范市人民政府办公室"), 1000);
        pass(app.click("办公室"), 1500);
        // The form's fields are filled by their view id names. The level is chosen from a list
        // that 级别 opens, and 3 seconds are given for the request to finish.
        pass(app.click("添加联系人"), 500);
        app.type("et_name", "周新");
        app.type("et_phone", "13900000066");
        app.type("et_position", "干事");
        pass(app.click("级别"), 500);
        pass(app.click("科员"), 500);
        pass(app.click("确定"), 3000);
        List<Map<String, Object>> added = rows("contactPeople", "Mobile", "13900000066");
        assertEquals(1, added.size());
        // The new row is tied to the book that was opened, 7001, not just to the user.
        assertEquals("7001", added.get(0).get("GovId"));
        assertEquals("周新", added.get(0).get("Name"));
    }

    @Test
    public void aWrongMobileIsRefusedBeforeAnythingIsSent() {
        AppDriver app = contactsTab("13800000001");
        pass(app.click("示范市人民政府办公室"), 1000);
        pass(app.click("办公室"), 1500);
        pass(app.click("添加联系人"), 500);
        app.type("et_name", "周新");
        // A five-digit mobile is refused on the phone itself. The toast text is checked, and so is
        // the absence of any row with that number.
        app.type("et_phone", "12345");
        pass(app.click("确定"), 500);
        assertEquals("手机号码格式不正确", toast());
        assertTrue(rows("contactPeople", "Mobile", "12345").isEmpty());
    }
}
