/*
 * Exercises the contacts tab's tools: hiding a book in settings, the font size, the unit
 * administrators and the service team with a member's page. Rows are found by their text, then
 * walked to their toggle or clickable parent, since the driver clicks by label. The font test
 * blocks the app's process exit with a SecurityManager, so it can check what was stored and the
 * restart intent.
 */
package com.talrivex.modulecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ToggleButton;

import com.talrivex.modulecontacts.mvp.ui.activity.ManagerListActivity;
import com.talrivex.modulecontacts.mvp.ui.view.ContactsFontResizeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import standin.AppDriver;

/** The tools of the contacts tab's title bar and footer, and a service member's page. */
@RunWith(RobolectricTestRunner.class)
public class TabToolsTest extends ContactsTestBase {

    @Test
    public void aHiddenBookIsSavedAndLeavesTheTab() {
        AppDriver app = contactsTab("13800000001");
        pass(app.click("通讯录设置"), 2000);
        // The toggle sits in the same row as the book's name, so it is searched from the name's
        // parent.
        android.view.View row = viewWithText(app.top().getWindow().getDecorView(), "示范市发展和改革委员会");
        find((android.view.View) row.getParent(), ToggleButton.class).performClick();
        // After this, one book is hidden, and 示范市人民政府办公室 is the last one still shown.
        pass(app, 500);
        // the last book shown stays shown
        android.view.View last = viewWithText(app.top().getWindow().getDecorView(), "示范市人民政府办公室");
        find((android.view.View) last.getParent(), ToggleButton.class).performClick();
        // Hiding the last shown book is refused with this toast.
        assertEquals("至少要保证有一个通讯录为显示状态", toast());
        pass(app.click("完成"), 2500);
        // The saved row for govId 7002 must be hidden with sort 1. The sort is read through
        // Number, so an integer or a double compares the same.
        java.util.Map<String, Object> saved = rows("contactBookSort", "govId", "7002").get(0);
        assertEquals(false, saved.get("IsShow"));
        assertEquals(1.0, ((Number) saved.get("sort")).doubleValue(), 0);
        assertFalse(app.describe().contains("示范市发展和改革委员会"));
    }

    @Test
    public void theLargeFontIsKeptAndTheAppRestarts() {
        AppDriver app = contactsTab("13800000001");
        pass(app.click("字体大小"), 1500);
        ContactsFontResizeView slider = find(app.top().getWindow().getDecorView(), ContactsFontResizeView.class);
        // Two right-key presses move the slider two steps, which is stored below as theme 2.
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        pass(app.click("完成"), 500);
        // the app restarts itself and ends its process: the test's JVM stays
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so only exit is stopped. checkExit throws, turning
        // the app's exit into the exception caught below, and finally restores the earlier
        // manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            app.click("确定");
        } catch (SecurityException ended) {
            // the process ended here
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(2, AppPrefs.getTheme());
        me.jessyan.autosize.AutoSizeConfig.getInstance().setPrivateFontScale(0); // the next test's app starts unscaled
        // The restart must be a launcher intent, as the app's own start is.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(restart), restart != null && restart.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void theUnitAdministratorsAreListedPerUnit() {
        AppDriver app = contactsTab("13800000001");
        // The administrators page lists units. Tapping one must show its administrator, 赵敏.
        pass(app.click("查看各单位管理员>>"), 2000);
        assertTrue(app.top() instanceof ManagerListActivity);
        pass(app.click("示范市发展和改革委员会"), 2000);
        assertTrue(app.describe(), app.describe().contains("赵敏"));
    }

    @Test
    public void theServiceTeamIsListedAndCalled() {
        AppDriver app = contactsTab("13800000001");
        pass(app.click("服务小组"), 2000);
        android.view.View row = viewWithText(app.top().getWindow().getDecorView(), "周航");
        // The name's own view may not take clicks, so the walk climbs to the first clickable
        // ancestor, the row.
        while (!row.isClickable()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        // Tapping the row dials the member's number as a tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13800000090", String.valueOf(dial.getData()));
        // nothing in the app opens a member's page: it runs when its intent starts it
        me.jessyan.armscomponent.commonservice.contacts.bean.User member = new me.jessyan.armscomponent.commonservice.contacts.bean.User();
        member.setMobile("13800000090");
        member.setDetailUrl(server.url() + "/help/team-900.html");
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed. The screen
        // must load the member's detail URL.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(),
                com.talrivex.modulecontacts.mvp.ui.activity.ServiceTeamDetailActivity.class).putExtra("userInfo", member).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        pass(app, 1500);
        assertEquals(member.getDetailUrl(), com.talrivex.workplatform.WorkbenchModuleTest.loadedUrl(app.top()));
    }
}
