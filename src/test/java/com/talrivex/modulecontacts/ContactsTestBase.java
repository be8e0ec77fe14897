package com.talrivex.modulecontacts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import io.realm.Realm;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import standin.AppDriver;
import standin.AppTestBase;

/**
 * What the contacts tests share: Realm set up as the splash does, the main looper's clock moving with
 * real time (the contacts screens wait on delayed posts and debounced searches), and the way to the
 * contacts tab of a logged-in user. The screen is a tall one, so that the lists show their last rows.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
public abstract class ContactsTestBase extends AppTestBase {

    @Before
    public void setUpRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        // the store lives as long as the test JVM: each test starts from an app without address books
        realm.beginTransaction();
        realm.where(Book.class).findAll().deleteAllFromRealm();
        realm.where(Group.class).findAll().deleteAllFromRealm();
        realm.where(User.class).findAll().deleteAllFromRealm();
        realm.where(ServerArea.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /** Lets this much time pass, for the app's clock as well: delayed posts and timers come due. */
    public static AppDriver pass(AppDriver app, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            app.settle(100);
        }
        return app;
    }

    /** The text of the last toast the app showed, or null. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                : String.join("", texts(t.getView()));
    }

    /** Taps the topmost field that shows this hint (an empty search field, say). */
    public static AppDriver tapHint(AppDriver app, String hint) {
        java.util.List<android.view.View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            android.widget.TextView field = withHint(roots.get(i), hint);
            if (field != null) {
                android.view.View target = field;
                while (!target.isClickable() && target.getParent() instanceof android.view.View) {
                    target = (android.view.View) target.getParent();
                }
                (target.isClickable() ? target : field).performClick();
                return pass(app, 1500);
            }
        }
        throw new AssertionError("No field with the hint \"" + hint + "\" on screen:\n" + app.describe());
    }

    private static android.widget.TextView withHint(android.view.View v, String hint) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && hint.equals(String.valueOf(((android.widget.TextView) v).getHint()))) {
            return (android.widget.TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.TextView found = withHint(((android.view.ViewGroup) v).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the topmost field that shows this hint. */
    public static void typeAtHint(String hint, String text) {
        java.util.List<android.view.View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            android.widget.TextView field = withHint(roots.get(i), hint);
            if (field instanceof android.widget.EditText) {
                field.setText(text);
                return;
            }
        }
        throw new AssertionError("No field with the hint \"" + hint + "\" on screen");
    }

    /** Ticks the check box on the row that shows this text (a picker's department or person). */
    public static AppDriver tick(AppDriver app, String text) {
        java.util.List<android.view.View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            android.view.View label = viewWithText(roots.get(i), text);
            for (android.view.View v = label; v != null && v.getParent() instanceof android.view.View; v = (android.view.View) v.getParent()) {
                android.widget.CheckBox box = find(v, android.widget.CheckBox.class);
                if (box != null) {
                    box.performClick();
                    return pass(app, 500);
                }
            }
        }
        throw new AssertionError("No row with a check box shows \"" + text + "\":\n" + app.describe());
    }

    /**
     * Taps this view of the screen on top, which opens the contact picker, ticks these people in the
     * picker's organisation tree, opened out, and taps 完成: the picker hands them back to the screen.
     */
    public static void pick(AppDriver app, int opener, String... names) {
        // (the screens drop a tap that comes within half a second of the one before)
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(1));
        app.top().findViewById(opener).performClick();
        android.app.Activity picker = pass(app, 1500).top();
        org.junit.Assert.assertTrue(app.describe(), picker instanceof com.talrivex.modulecontacts.mvp.ui.activity.SelectContact3Activity);
        pass(app.click("组织架构"), 1000);
        pass(app.click("展开"), 1000);
        android.view.View window = picker.getWindow().getDecorView();
        for (String name : names) {
            await(name + " in the picker", () -> {
                if (viewWithText(window, name) != null) {
                    return true;
                }
                scroll(window);
                return false;
            });
            tick(app, name);
        }
        if (!picker.isFinishing()) {
            app.click("完成(");
        }
        pass(app, 1000);
        looper.idleFor(Duration.ofSeconds(1));
    }

    /** Scrolls the lists in this view down a little. */
    public static void scroll(android.view.View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            v.scrollBy(0, 200);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                scroll(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * Hands the result the picker finished with to the screen that started it for a result, as the
     * system does (the driver starts each activity on its own).
     */
    public static AppDriver deliverResult(AppDriver app, android.app.Activity caller, android.app.Activity picker) {
        org.robolectric.shadows.ShadowActivity finished = org.robolectric.Shadows.shadowOf(picker);
        org.robolectric.Shadows.shadowOf(caller).receiveResult(picker.getIntent(), finished.getResultCode(), finished.getResultIntent());
        return pass(app, 1000);
    }

    /** Types into the input field of the dialog on top (MaterialDialog's field is android:id/input). */
    public static void typeInDialog(String text) {
        java.util.List<android.view.View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            android.view.View field = roots.get(i).findViewById(android.R.id.input);
            if (field instanceof android.widget.EditText) {
                ((android.widget.EditText) field).setText(text);
                return;
            }
        }
        throw new AssertionError("No dialog with an input field on screen");
    }

    /** Turns the first wheel of the picker on screen to this item, as a finger does. */
    public static void turnWheel(int item) {
        for (android.view.View root : AppDriver.roots()) {
            com.contrarywind.view.WheelView wheel = find(root, com.contrarywind.view.WheelView.class);
            if (wheel != null) {
                wheel.setCurrentItem(item);
                return;
            }
        }
        throw new AssertionError("No picker on screen");
    }

    public static <T extends android.view.View> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small PNG file, as a photo the user picks from the gallery. */
    public static java.io.File photo() {
        try {
            java.io.File f = java.io.File.createTempFile("photo", ".png");
            java.nio.file.Files.write(f.toPath(), java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
            return f;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user picks this file in the PictureSelector gallery the app opened: its result goes to the app. */
    public static void pickInGallery(java.io.File file) {
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        media.setWidth(1);
        media.setHeight(1);
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** The server's rows of this table where the field has this value. */
    public static java.util.List<java.util.Map<String, Object>> rows(String table, String field, String value) {
        return server.data().find(table, r -> value.equals(standin.server.DataStore.text(r.get(field))));
    }

    /** Logs this user in and opens the contacts tab of the main tab host, with its address books loaded. */
    public static AppDriver contactsTab(String mobile) {
        loginAs(mobile);
        return contactsTabOf(new AppDriver());
    }

    /** Starts the main tab host and opens its contacts tab, as the logged-in user. */
    public static AppDriver contactsTabOf(AppDriver app) {
        app.start(MainTabActivity.class.getName());
        // the news tab, once the server allows it, comes in front and is shown: then the contacts tab is chosen
        pass(app, 4000);
        ((android.view.ViewGroup) app.top().findViewById(com.talrivex.zwtcontacts.R.id.ll_main_tabs)).getChildAt(1).performClick();
        return pass(app, 1000);
    }
}
