package com.talrivex.modulecontacts;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppDriver;
import standin.AppTestBase;

@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest extends AppTestBase {
    @Test
    public void contactsTabLoadsTheBooksOfTheUser() {
        loginAs("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/contacts/ContactFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle(6000);
        System.out.println(new AppDriver().describe());
        System.out.println(texts(host.getWindow().getDecorView()));
        assertTrue(texts(host.getWindow().getDecorView()).contains("示范市人民政府办公室"));
    }
}
