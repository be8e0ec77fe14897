package com.talrivex.modulecontacts;

import static org.junit.Assert.assertTrue;

import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import standin.AppDriver;
import standin.AppTestBase;

@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest extends AppTestBase {
    @Test
    public void contactsTabLoadsTheBooksOfTheUser() {
        Realm.init(RuntimeEnvironment.getApplication());
        loginAs("13800000001");
        AppDriver app = new AppDriver().start(MainTabActivity.class.getName());
        System.out.println(app.describe());
        app.settle(8000);
        System.out.println(app.describe());
        assertTrue(app.describe().contains("示范市人民政府办公室"));
    }
}
