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
 * contacts tab of a logged-in user.
 */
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

    /** Logs this user in and opens the contacts tab of the main tab host, with its address books loaded. */
    public static AppDriver contactsTab(String mobile) {
        loginAs(mobile);
        AppDriver app = new AppDriver().start(MainTabActivity.class.getName());
        app.click("通讯录");
        return pass(app, 4000);
    }
}
