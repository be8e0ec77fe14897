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
