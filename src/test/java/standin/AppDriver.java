package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a user would: starts an activity (or an ARouter path), brings up every activity the
 * app starts in turn, taps views by their text, types into fields, goes back, and shows the screen as
 * text and as a picture.
 */
public class AppDriver {
    /** Every activity any driver brought up in this test, so that the test can end them all. */
    private static final List<ActivityController<? extends Activity>> ALL = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> live = new ArrayList<>();
    /** The activity on top when each one was started, which hears its result, and the intent that started it. */
    private final java.util.Map<Activity, Activity> caller = new java.util.HashMap<>();
    private final java.util.Map<Activity, Intent> started = new java.util.HashMap<>();

    /** Ends every activity that is still alive, as the system does when the app's process ends. */
    static void closeAll() {
        for (ActivityController<? extends Activity> c : ALL) {
            if (!c.get().isDestroyed()) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // an activity that cannot be ended cleanly is left as it is
                }
            }
        }
        ALL.clear();
        // and the app's list of its activities starts empty, as in a new process
        com.jess.arms.integration.AppManager.getAppManager().getActivityList().clear();
    }

    public AppDriver start(String target) {
        if (target.startsWith("/")) {
            ARouter.getInstance().build(target).navigation(RuntimeEnvironment.getApplication());
        } else {
            Intent intent = target.isEmpty()
                    ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                    : new Intent().setClassName(RuntimeEnvironment.getApplication(), target);
            launch(intent);
        }
        return settle(1500);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent);
            caller.put(controller.get(), top());
            started.put(controller.get(), intent);
            live.add(controller);
            ALL.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("No such activity in the build: " + intent.getComponent(), e);
        }
    }

    /** Runs loopers and background work for a while, bringing up activities the app starts, dropping finished ones. */
    public AppDriver settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            AppTestBase.settle(50);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    launch(next);
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(live)) {
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    Activity to = caller.remove(c.get());
                    if (to != null && !to.isDestroyed()) {
                        try {
                            shadowOf(to).receiveResult(started.get(c.get()), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                        } catch (NullPointerException e) {
                            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) {
                                throw e; // else it was not started for a result
                            }
                        }
                    }
                    started.remove(c.get());
                    if (!c.get().isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    closeWindowsOf(c.get());
                    live.remove(c);
                }
            }
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Closes the windows an ended activity leaves open (its dialogs), as the system does when it destroys one. */
    private static void closeWindowsOf(Activity activity) {
        for (View root : roots()) {
            android.content.Context owner = root.getContext();
            while (owner != activity && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (owner == activity) {
                activity.getWindowManager().removeViewImmediate(root);
            }
        }
    }

    public Activity top() {
        return live.isEmpty() ? null : live.get(live.size() - 1).get();
    }

    /** The window roots on screen, bottom to top: activities and their dialogs. */
    public static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (Object v : (List<?>) views.get(instance)) {
                if (((View) v).isShown()) {
                    out.add((View) v);
                }
            }
            // activities' windows first, then the dialogs and popups over them
            out.sort(java.util.Comparator.comparingInt(v -> v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    && ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : 1));
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the topmost visible view that shows this text, else the topmost one whose text holds it. */
    public AppDriver click(String text) {
        List<View> roots = roots();
        for (int j = 2 * roots.size() - 1; j >= 0; j--) {
            View v = AppTestBase.viewWithText(roots.get(j % roots.size()), text, j < roots.size());
            if (v != null) {
                View target = v;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                (target.isClickable() ? target : v).performClick();
                return settle(1500);
            }
        }
        throw new AssertionError("Nothing shows \"" + text + "\" on screen:\n" + describe());
    }

    /** Types into the field with this id name. */
    public AppDriver type(String idName, String text) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
                return settle(300);
            }
        }
        throw new AssertionError("No field " + idName + " on screen");
    }

    /** Draws with a finger through the dots (row * 3 + column) of the three-by-three pattern view with this id name. */
    public AppDriver draw(String idName, int... cells) {
        View view = top().findViewById(top().getResources().getIdentifier(idName, "id", top().getPackageName()));
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= cells.length; i++) {
            int c = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, (c % 3 + 0.5f) * w, (c / 3 + 0.5f) * h, 0));
        }
        return settle(300);
    }

    public AppDriver back() {
        top().onBackPressed();
        return settle(1000);
    }

    /** The screen as text: the activity, the texts on every window, and the buttons. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(top() == null ? "(none)" : top().getClass().getName()).append('\n');
        for (View root : roots()) {
            List<String> buttons = new ArrayList<>();
            buttons(root, buttons);
            sb.append("window ").append(root.getClass().getSimpleName()).append('\n');
            sb.append("  texts: ").append(AppTestBase.texts(root)).append('\n');
            sb.append("  buttons: ").append(buttons).append('\n');
        }
        return sb.toString();
    }

    private static void buttons(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && !(v instanceof EditText) && (v instanceof Button || v instanceof CompoundButton || v.isClickable())
                && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                buttons(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the windows on screen, bottom to top, into a PNG file. */
    public File png(File out) throws IOException {
        int w = 480;
        int h = 800;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        boolean first = true;
        for (View root : roots()) {
            if (first) {
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, w, h);
                root.draw(canvas);
                first = false;
            } else {
                canvas.drawColor(0x66000000);
                root.measure(View.MeasureSpec.makeMeasureSpec(w - 48, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                int save = canvas.save();
                canvas.translate((w - root.getMeasuredWidth()) / 2f, (h - root.getMeasuredHeight()) / 2f);
                root.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
