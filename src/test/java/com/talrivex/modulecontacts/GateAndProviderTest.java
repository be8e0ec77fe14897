/*
 * Checks the gate that stands in front of modules needing a unit, and the contacts provider that
 * other modules reach through ARouter. The workbench fragment is obtained by route and hosted in a
 * bare FragmentActivity. Taps on its entries then go through the book chooser before the target
 * screen opens. With no unit chosen, the chooser lists the books. Picking one passes its id to the
 * module and stores it as the header unit. A module type that no unit has switched on ends in a
 * toast, with no screen left open. The provider must be the same instance by type and by path, and
 * must answer from the books cached when the contacts tab loaded.
 */
package com.talrivex.modulecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectBookActivity;
import com.talrivex.modulecontacts.service.ContactsInfoServiceImpl;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import standin.AppDriver;

/**
 * A gated module first asks for the unit's address book, then goes on to nextPath.
 * Other modules reach the contacts provider by its route, by type or by path.
 */
@RunWith(RobolectricTestRunner.class)
public class GateAndProviderTest extends ContactsTestBase {

    @Test
    public void aGatedModuleAsksForTheUnitThenOpens() {
        loginAs("13800000001");
        Fragment tab = (Fragment) ARouter.getInstance().build("/workplatform/WorkPlatformNewFragment").navigation();
        // commitNow attaches the fragment at once, so that tab.getView() exists for the await and
        // the click that follow.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await("the workbench", () -> texts(tab.getView()).contains("文件管理"));
        AppPrefs.setHeaderGovId(""); // no unit chosen yet: the gate lists the units
        tab.getView().findViewById(com.talrivex.workplatform.R.id.rlMeeting).performClick();
        // The meeting entry offers a choice, so 会议管理 is tapped after a short settle.
        AppDriver app = new AppDriver().settle(300).click("会议管理");
        pass(app, 1500);
        assertTrue(app.describe(), app.top() instanceof SelectBookActivity);
        pass(app.click("示范市人民政府办公室"), 1500);
        assertTrue(app.describe(), app.top() instanceof MeetingManageActivity);
        // Choosing 示范市人民政府办公室 hands its id, 7001, both to the opened module as govid and to
        // AppPrefs as the header unit.
        assertEquals("7001", app.top().getIntent().getStringExtra("govid"));
        assertEquals("7001", AppPrefs.getHeaderGovId());
    }

    @Test
    public void aModuleNoUnitHasSwitchedOnIsRefusedAtTheGate() {
        loginAs("13800000001");
        Fragment tab = (Fragment) ARouter.getInstance().build("/workplatform/WorkPlatformNewFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await("the workbench", () -> texts(tab.getView()).contains("文件管理"));
        AppDriver app = new AppDriver();
        // The papercirculation type is not switched on for any unit, so the gate shows a toast and
        // lets no screen stay open.
        ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "papercirculation").navigation(host);
        pass(app, 1500);
        assertEquals("未开通，请联系管理员开通", toast());
        // A null top means nothing was started, and a finishing top means the screen closed
        // itself.
        assertTrue(app.top() == null || app.top().isFinishing());
    }

    @Test
    public void otherModulesReadTheCachedBooksThroughTheProvider() {
        // Opening the tab loads and caches the two books this user may see, which the provider
        // then reads.
        contactsTab("13800000001");
        ContactsInfoService byType = ARouter.getInstance().navigation(ContactsInfoService.class);
        Object byPath = ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
        assertTrue(byType instanceof ContactsInfoServiceImpl);
        // Lookups by type and by path must return one shared instance.
        assertSame(byType, byPath);
        assertEquals(2, byType.getAllBookList().size());
        assertEquals("赵敏", byType.getUserInfoByContactPhoneAndGovId("7002", "13800000004").getName());
        // 13800000001 manages book 7001 but not book 7002, though he may view both.
        assertTrue(byType.isCurBookManager("7001", "13800000001"));
        assertFalse(byType.isCurBookManager("7002", "13800000001"));
    }
}
