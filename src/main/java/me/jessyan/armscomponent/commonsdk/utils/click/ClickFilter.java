/*
 * Guards Android views against repeated clicks in two independent ways. throttleClick passes only
 * the first click of each time window to a listener. isDoubleClick instead checks one static
 * timestamp that all callers share.
 */
package me.jessyan.armscomponent.commonsdk.utils.click;

import android.view.View;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ClickFilter {

    private static long lastClickTime = 0;

    public static void throttleClick(View view, final View.OnClickListener onClickListener) {
        throttleClick(view, onClickListener, 500);
    }

    public static void throttleClick(View view, final View.OnClickListener onClickListener, int delayTime) {
        if (view == null || onClickListener == null) return;
        // Creating the source replaces the view's own click listener. throttleFirst then drops
        // clicks that come within delayTime ms after a passed one, and the listener always
        // receives the original view.
        Observable.create(new ViewClickSource(view))
                .throttleFirst(delayTime, TimeUnit.MILLISECONDS)
                .subscribe(aView -> onClickListener.onClick(view));
    }

    /**
     * Synchronized, so calls are checked one at a time against the shared time. lastClickTime
     * moves only when the answer is false, so calls at t, t+300 and t+600 ms give false, true,
     * false.
     */
    public synchronized static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD <= 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
