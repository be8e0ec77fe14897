package com.talrivex.modulecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.crypto.Cipher;

import io.realm.Realm;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import standin.AppDriver;
import standin.server.ContactsEndpoints;

/** The contacts tab loads every address book the user may see and shows its departments. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest extends ContactsTestBase {

    @Test
    public void contactsTabLoadsTheBooksOfTheUserAndTheirDepartments() {
        AppDriver app = contactsTab("13800000001");
        String screen = app.describe();
        // his own unit's book and the one he may view; the last book opens on its departments
        assertTrue(screen, screen.contains("示范市人民政府办公室"));
        assertTrue(screen, screen.contains("示范市发展和改革委员会"));
        assertTrue(screen, screen.contains("综合处") && screen.contains("规划处"));
        // the encrypted full books were decrypted and stored: the people are in Realm
        Realm realm = Realm.getDefaultInstance();
        User zhao = realm.where(User.class).equalTo("mobile", "13800000004").findFirst();
        assertNotNull(zhao);
        assertEquals("综合处", zhao.getDeptName());
        realm.close();
    }

    @Test
    public void aBookTheUserMayNotSeeIsNotShown() {
        // 李娜 is in the first unit only; the second book is not hers to see
        AppDriver app = contactsTab("13800000002");
        String screen = app.describe();
        assertTrue(screen, screen.contains("示范市人民政府办公室"));
        assertFalse(screen, screen.contains("示范市发展和改革委员会"));
    }

    @Test
    public void theEncryptedPayloadDecryptsWithTheAppsZeroBytePadding() throws Exception {
        // The JVM has no "ZeroBytePadding"; Robolectric puts BouncyCastle first, which has it.
        assertEquals("BC", Cipher.getInstance("AES/CBC/ZeroBytePadding").getProvider().getName());
        String json = "{\"id\":\"7001\",\"name\":\"示范市人民政府办公室\"}";
        String sent = ContactsEndpoints.encrypt(json);
        assertFalse(sent.startsWith("{"));
        assertEquals(json, ZwtUtils.decrypt(sent));
    }
}
