package com.talrivex.modulecontacts;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppDriver;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ContactsTabTest extends ContactsTestBase {
    @Test
    public void contactsTabLoadsTheBooksOfTheUser() throws Exception {
        AppDriver app = contactsTab("13800000001");
        System.out.println(app.describe());
        app.png(new java.io.File("/tmp/w/tab.png"));
        assertTrue(app.describe().contains("示范市人民政府办公室"));
    }
}
