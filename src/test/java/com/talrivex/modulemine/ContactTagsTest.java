/*
 * Drives the contact-tag screens under Robolectric. Each test signs in as a seeded user, taps
 * through the tag list or one tag's detail screen by the text shown, and then waits until both the
 * fake server's tables and the rendered screen show the change. The server tables contactMarks and
 * contactMarkMembers are the shared state these tests read. The third test seeds them before it
 * starts any screen. The member helper checks membership on the server rather than in the UI, so
 * each step is confirmed on both sides.
 */
package com.talrivex.modulemine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrivex.modulecontacts.ContactsTestBase;
import com.talrivex.modulemine.mvp.ui.activity.ContactLableDetailActivity;
import com.talrivex.modulemine.mvp.ui.activity.ContactLableListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.AppDriver;
import standin.AppTestBase;

/** Contact tags (list, create, delete) and one tag's contacts (rename, add, remove). */
@RunWith(RobolectricTestRunner.class)
public class ContactTagsTest extends AppTestBase {

    /**
     * True when the member table holds at least one row linking this tag id to this contact id.
     * Calling equals on the given ids means a row with a missing markId or contactId simply does
     * not match, rather than throwing.
     */
    private static boolean member(String markId, String contactId) {
        return !server.data().find("contactMarkMembers",
                m -> markId.equals(m.get("markId")) && contactId.equals(m.get("contactId"))).isEmpty();
    }

    @Test
    public void tagsAreListedCreatedAndDeleted() {
        // Signs in through the mine tab. The later cleanup check looks for tags with userId "3",
        // so that is taken as the id the server gives this user.
        AppDriver app = MineSteps.mineTab("13800000003").click("通讯录标签");
        assertTrue(app.top() instanceof ContactLableListActivity);

        // Creates a tag through the dialog. The tag is then checked in two places: the
        // contactMarks table by name, then the list text, which is re-read after settling 100 ms
        // on each poll.
        app.click("新建标签").type("et_search_s", "值班联络").click("确定");
        await("the new tag on the server", () -> server.data().first("contactMarks", "name", "值班联络") != null);
        await("the new tag listed", () -> app.settle(100).describe().contains("值班联络"));
        // A fresh tag has no members, so its row must show the count as (0).
        assertTrue(app.describe().contains("(0)"));

        // Deletes through manage mode by selecting all and confirming. Success means this user has
        // no tag rows left at all on the server, and the name is gone from the list.
        app.click("管理").click("全选").click("删除").click("确定");
        await("the tag gone from the server", () -> server.data().find("contactMarks", m -> "3".equals(m.get("userId"))).isEmpty());
        await("the tag gone from the list", () -> !app.settle(100).describe().contains("值班联络"));
    }

    @Test
    public void aNewTagNeedsAName() {
        loginAs("13800000003");
        AppDriver app = new AppDriver().start(ContactLableListActivity.class.getName()).click("新建标签");

        // Only spaces are typed. The confirm button, found in the last and so topmost window root,
        // must stay disabled, so a blank name counts as empty.
        app.type("et_search_s", "   ");
        assertFalse(AppTestBase.viewWithText(AppDriver.roots().get(AppDriver.roots().size() - 1), "确定").isEnabled());
        // Taps the button anyway and settles 500 ms, so the check holds even if the click is
        // delivered: no tag for user 3 may reach the server.
        MineSteps.tap("确定");
        app.settle(500);

        assertTrue(server.data().find("contactMarks", m -> "3".equals(m.get("userId"))).isEmpty());
    }

    @Test
    public void oneTagsContactsAreRenamedAddedAndRemoved() {
        // Seeds tag m90, owned by userId 2, with one member, contact 1. Each row is wrapped in a
        // LinkedHashMap because Map.of returns an immutable map.
        server.data().insert("contactMarks", new java.util.LinkedHashMap<>(Map.of("id", "m90", "name", "办公室联络人", "govId", "7001", "userId", "2", "isPublic", false)));
        server.data().insert("contactMarkMembers", new java.util.LinkedHashMap<>(Map.of("markId", "m90", "contactId", "1")));
        loginAs("13800000002");
        // Realm is initialised with the test application before the address book used by the
        // contact picker is prepared.
        io.realm.Realm.init(org.robolectric.RuntimeEnvironment.getApplication());
        AppDriver app = ContactsTestBase.contactsTabOf(new AppDriver()); // the address book the picker shows
        app.start(ContactLableListActivity.class.getName());
        await("the tags", () -> app.settle(100).describe().contains("办公室联络人"));
        app.click("办公室联络人");
        assertTrue(app.top() instanceof ContactLableDetailActivity);
        // The detail screen must list the seeded member, contact 1, by name.
        await("the tag's contacts", () -> app.settle(100).describe().contains("张伟"));

        app.click("编辑").click("修改标签名称").type("et_search_s", "办公室").click("确定");
        await("the new name on the server", () -> "办公室".equals(server.data().first("contactMarks", "id", "m90").get("name")));

        // Adds contact 3 through the shared picker helper, opened from the tvAdd button. The
        // server must then record it in m90, and the screen must show it.
        ContactsTestBase.pick(app, R.id.tvAdd, "王强");
        await("the added contact on the server", () -> member("m90", "3"));
        await("the added contact listed", () -> app.settle(100).describe().contains("王强"));

        // Removal selects every contact, so both the seeded member 1 and the added member 3 must
        // go. The final check also requires that no member row for m90 remains.
        app.click("移除").click("全选").click("删除").click("确定");
        await("the contacts removed on the server", () -> !member("m90", "1") && !member("m90", "3"));
        assertNull(server.data().first("contactMarkMembers", "markId", "m90"));
    }
}
