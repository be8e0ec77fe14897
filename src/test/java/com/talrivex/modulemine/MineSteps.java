package com.talrivex.modulemine;

import android.view.View;
import android.widget.Toast;

import com.contrarywind.view.WheelView;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import standin.AppDriver;
import standin.AppTestBase;

/** Steps the mine tests share: opening the mine tab as a signed-in user, reading toasts and pickers. */
final class MineSteps {
    private MineSteps() {
    }

    /** Starts the app as the signed-in user with this mobile and opens the mine tab of the main page. */
    static AppDriver mineTab(String mobile) {
        AppTestBase.loginAs(mobile);
        AppPrefs.setReadUserAgreement(true);
        AppPrefs.setMengBanAndroidIdShown(true);
        AppDriver app = new AppDriver().start("");
        AppTestBase.await("the main tabs", () -> app.settle(200).top() instanceof MainTabActivity);
        return app.click("我的");
    }

    /**
     * Forgets the file provider's roots: it keeps them for the life of the process, and each test has
     * its own storage folders.
     */
    static void freshFileProvider() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the topmost view showing this text without bringing up what it starts, so a test can look at that first. */
    static void tap(String text) {
        List<View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = AppTestBase.viewWithText(roots.get(i), text);
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("Nothing shows " + text);
    }

    /** The text of the latest toast, plain or in the custom view the utilities show it in. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = AppTestBase.texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** Turns the picker wheel with this id to the row showing text. */
    static void choose(String wheelId, String text) {
        for (View root : AppDriver.roots()) {
            View found = root.findViewById(root.getResources().getIdentifier(wheelId, "id", root.getContext().getPackageName()));
            if (found instanceof WheelView && found.isShown()) {
                WheelView wheel = (WheelView) found;
                for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
                    if (String.valueOf(wheel.getAdapter().getItem(i)).startsWith(text)) {
                        wheel.setCurrentItem(i);
                        // as a finger lifting on the row: the picker hears the selection
                        try {
                            java.lang.reflect.Field heard = WheelView.class.getDeclaredField("listener");
                            heard.setAccessible(true);
                            WheelView.OnItemSelectedListener listener = (WheelView.OnItemSelectedListener) heard.get(wheel);
                            if (listener != null) {
                                listener.onItemSelected(i);
                            }
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                        return;
                    }
                }
            }
        }
        throw new AssertionError("No wheel " + wheelId + " showing " + text);
    }

    /** The first wheel of the picker on screen. */
    static WheelView wheel() {
        List<View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View wheel = roots.get(i).findViewById(com.bigkoo.pickerview.R.id.options1);
            if (wheel == null) {
                wheel = roots.get(i).findViewById(com.bigkoo.pickerview.R.id.year);
            }
            if (wheel instanceof WheelView && wheel.isShown()) {
                return (WheelView) wheel;
            }
        }
        throw new AssertionError("No picker on screen");
    }
}
