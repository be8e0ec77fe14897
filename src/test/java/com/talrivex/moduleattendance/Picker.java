package com.talrivex.moduleattendance;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.view.WheelView;

import standin.AppDriver;

/** A finger on the wheels of the picker on screen. */
public final class Picker {
    private Picker() {
    }

    /** Drags the wheel with this id name all the way, to its last item or back to its first. */
    public static void drag(String idName, boolean toLast) {
        for (View root : AppDriver.roots()) {
            View wheel = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
            if (wheel instanceof WheelView) {
                long t = SystemClock.uptimeMillis();
                float to = toLast ? -100000 : 100000;
                wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
                wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, to, 0));
                wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 10, to, 0));
                return;
            }
        }
        throw new AssertionError("No wheel " + idName + " on screen");
    }
}
