package com.talrivex.modulenotice;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulecontacts.ContactsTestBase;

import java.lang.reflect.Field;

import standin.AppDriver;

/**
 * What the notice screens need of the other modules: {@link #install} opens the contacts tab once,
 * which puts the user's books in place, and the workbench tab, which keeps the functions the user's
 * units have switched on for the workbench's own FuncModuleInfoService; {@link #pick} picks people
 * in the contacts module's picker that a notice screen opened.
 */
final class OtherModules {
    private OtherModules() {
    }

    /** For the user logged in. */
    static void install() throws ReflectiveOperationException {
        // ButterKnife turns its click listeners back on through a message that a test ending early drops.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        AppDriver tabs = ContactsTestBase.contactsTabOf(new AppDriver());
        tabs.top().finish();
        tabs.settle(300);
        openWorkbench();
    }

    /** Picks these people in the contacts module's picker that this view of a notice screen opens. */
    static void pick(AppDriver app, int opener, String... names) {
        ContactsTestBase.pick(app, opener, names);
    }

    /** The workbench tab, opened and closed again once it has kept the units' functions. */
    static void openWorkbench() {
        com.talrivex.workplatform.menu.model.WorkAppManager.getInstance().setPowerList(new me.jessyan.armscomponent.commonservice.safeJson.JsonList());
        androidx.fragment.app.Fragment tab = (androidx.fragment.app.Fragment) ARouter.getInstance().build("/workplatform/WorkPlatformNewFragment").navigation();
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        standin.AppTestBase.await("the units' functions", () -> !com.talrivex.workplatform.menu.model.WorkAppManager.getInstance().getPowerList().isEmpty());
        host.pause().stop().destroy();
    }

    /** The text of the toast shown last (UtilCode's toasts carry it in their own view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return t.getView() == null ? String.valueOf(text) : String.valueOf(standin.AppTestBase.texts(t.getView()));
    }

    /** Scrolls the lists on screen until a row shows text containing this; returns that row's text. */
    static String showRow(standin.AppDriver app, String part) {
        standin.AppTestBase.await("a row with " + part, () -> {
            for (android.view.View root : standin.AppDriver.roots()) {
                for (String t : standin.AppTestBase.texts(root)) {
                    if (t.contains(part)) {
                        return true;
                    }
                }
                ContactsTestBase.scroll(root);
            }
            return false;
        });
        for (android.view.View root : standin.AppDriver.roots()) {
            for (String t : standin.AppTestBase.texts(root)) {
                if (t.contains(part)) {
                    return t;
                }
            }
        }
        throw new AssertionError(part);
    }
}
