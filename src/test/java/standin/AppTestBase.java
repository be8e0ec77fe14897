package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import standin.server.DataStore;
import standin.server.StandInServer;

/**
 * What the tests share: the stand-in server, started before the application (the app reads its
 * address from the setting zwt.serviceUrl when it starts), and waiting for the app's background work.
 */
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        System.setProperty("zwt.serviceUrl", server.url());
    }

    /**
     * Each test starts as a newly installed app: its stored preferences are empty. ARouter is set up once
     * and keeps the first test's application for routes opened without a context: it gets this test's.
     */
    @Before
    public void clearPreferences() throws ReflectiveOperationException {
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
        // nor the units' modules that the work tab keeps in memory
        com.talrivex.workplatform.menu.model.WorkAppManager.getInstance().setPowerList(new me.jessyan.armscomponent.commonservice.safeJson.JsonList());
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        // nor the picture selector's open selections, and its last tap: the clock it was taken on starts anew each test,
        // and a tap less than 600 ms after it (or before it) counts as a double tap, so the selector would not open
        com.luck.picture.lib.config.SelectorProviders.getInstance().reset();
        java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, 0L);
    }

    /** Each test ends as the app's process does: every activity it started is ended. */
    @After
    public void closeActivities() {
        AppDriver.closeAll();
    }

    /**
     * Puts the user with this mobile in the state a finished login leaves behind (a server session, and
     * the token, user and area in the app's preferences), for tests of jobs that stand behind the login.
     * The login itself is tested through its own screens.
     */
    public static Map<String, Object> loginAs(String mobile) {
        Map<String, Object> user = server.data().first("users", "Mobile", mobile);
        if (user == null) {
            throw new AssertionError("No user " + mobile + " in seed.json");
        }
        Map<String, Object> area = new LinkedHashMap<>(server.data().first("areas", "AreaKey", user.get("AreaKey")));
        area.put("Protocol", "http");
        area.put("Host", server.host());
        AppPrefs.setAreaList(new com.google.gson.Gson().toJson(java.util.Collections.singletonList(area)));
        AppPrefs.setAreaUrl(server.url());
        AppPrefs.setServiceUrlAndPort(server.url());
        AppPrefs.setUserToken(server.data().login(user));
        AppPrefs.setUserId(DataStore.text(user.get("Id")));
        AppPrefs.setUserName(DataStore.text(user.get("Name")));
        AppPrefs.setUserPhone(mobile);
        AppPrefs.setCurBookId(DataStore.text(user.get("GovId")));
        AppPrefs.setHeaderGovId(DataStore.text(user.get("GovId")));
        return user;
    }

    /** Puts these tables back as seed.json holds them: the test classes that follow share the server's data. */
    public static void reseed(String... tables) {
        try {
            DataStore seed = DataStore.seeded();
            synchronized (server.data()) {
                for (String table : tables) {
                    server.data().table(table).clear();
                    server.data().table(table).addAll(seed.table(table));
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; network calls run on their own threads meanwhile. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's pending work run for a while: timers, network answers, ARouter's thread pool. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, if any, brought up to resumed. */
    public static Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown on screen, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The visible view that shows exactly this text, or is described by it (an image), or null. */
    public static View viewWithText(View root, String text) {
        return viewWithText(root, text, false);
    }

    /** As above; with part, a view whose text holds this text also counts. */
    public static View viewWithText(View root, String text, boolean part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        String shown = root instanceof TextView ? ((TextView) root).getText().toString() : null;
        if (text.equals(shown) || part && shown != null && shown.contains(text)
                || text.equals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text, part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
