/*
 * Checks contact search, its hand-over to department search, and the frequent-contacts list built
 * from call records. The search helper opens the search screen from the tab's hint and types a
 * word at the search field's hint, so each search test starts on a result screen. The
 * frequent-contact tests seed one call from 李娜 to 王强, then work quick delete on it.
 */
package com.talrivex.modulecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrivex.modulecontacts.mvp.ui.activity.ContactDetailActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.ContactStructureActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchContactActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.AppDriver;

/** Searching contacts and departments; frequent contacts and deleting them. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndOftenTest extends ContactsTestBase {

    /**
     * Returns the driver after the search has had time to run, so callers can read the screen at
     * once.
     */
    private AppDriver search(String login, String word) {
        AppDriver app = contactsTab(login);
        tapHint(app, "快速搜索你的联系人");
        assertTrue(app.top() instanceof SearchContactActivity);
        typeAtHint("搜索全部联系人及值班电话", word);
        return pass(app, 2000);
    }

    @Test
    public void searchFindsAContactAcrossBooksAndOpensHim() {
        AppDriver app = search("13800000001", "孙");
        String screen = app.describe();
        // The hit must show together with 规划处, the department the next tests expect.
        assertTrue(screen, screen.contains("孙磊") && screen.contains("规划处"));
        pass(app.click("孙磊"), 2000);
        assertTrue(app.top() instanceof ContactDetailActivity);
        // Tapping the hit opens the detail screen with 孙磊's phone.
        assertTrue(app.describe().contains("13800000005"));
    }

    @Test
    public void aWordNoContactHasLeadsToTheDepartmentSearch() {
        // 法规 matches no contact, so the result screen offers department search with the same word.
        AppDriver app = search("13800000001", "法规");
        assertTrue(app.describe().contains("没有找到“法规”"));
        pass(app.click("点击可搜索部门"), 2000);
        assertTrue(app.top() instanceof SearchGroupActivity);
        pass(app.click("法规处"), 2000);
        assertTrue(app.top() instanceof ContactStructureActivity);
        // 法规处 has nobody in it, so its structure page reports zero people.
        assertTrue(app.describe().contains("部门人数：0人"));
    }

    @Test
    public void aWordWithOneQuoteStillShowsTheNoMatchHint() {
        // A double quote inside the word must come back unchanged inside the hint's own quotes.
        AppDriver app = search("13800000001", "法\"规");
        assertTrue(app.describe(), app.describe().contains("没有找到“法\"规”"));
    }

    @Test
    public void aBookTheUserMayNotSeeIsNotSearched() {
        // User 13800000002 searches for 孙磊, whose 规划处 must not appear, because that book is not
        // open to this user.
        AppDriver app = search("13800000002", "孙磊");
        assertFalse(app.describe().contains("规划处"));
    }

    /** 李娜 called 王强 earlier. */
    private static void aCallToWangQiang() {
        Map<String, Object> call = new LinkedHashMap<>();
        // The call takes a fresh id from the store, so seeding again in another test adds a
        // separate row.
        call.put("Id", server.data().nextId());
        call.put("Mobile", "13800000002");
        call.put("Name", "李娜");
        call.put("TargetMobile", "13800000003");
        call.put("TargetName", "王强");
        call.put("CallTime", "2024-05-20 10:00:00");
        call.put("Type", "0");
        server.data().insert("telCalls", call);
    }

    @Test
    public void frequentContactsAreTheOnesICalledAndICanDeleteThem() {
        aCallToWangQiang();
        AppDriver app = contactsTab("13800000002");
        pass(app.click("常用联系人"), 2000);
        assertTrue(app.describe().contains("王强"));
        // quick delete starts with every frequent contact chosen
        pass(app.click("快捷删除"), 1000);
        pass(app.click("删除"), 500);
        pass(app.click("确定"), 2000);
        // Every record from 13800000002 to 13800000003 must be gone from the server's telCalls,
        // not only from the screen.
        assertTrue(server.data().find("telCalls",
                c -> "13800000002".equals(c.get("Mobile")) && "13800000003".equals(c.get("TargetMobile"))).isEmpty());
    }

    @Test
    public void deletingWithNothingChosenAsksForAChoice() {
        aCallToWangQiang();
        AppDriver app = contactsTab("13800000002");
        pass(app.click("常用联系人"), 1500);
        pass(app.click("快捷删除"), 1000);
        // each one is chosen at the start: taking the choice off the only one leaves none
        pass(app.click("选择"), 300);
        pass(app.click("删除"), 500);
        // Delete then answers with this toast.
        assertEquals("请先选择要删除的联系人", toast());
    }

    @Test
    public void aKeywordThatSkipsASyllableFindsNoDepartment() {
        AppDriver app = search("13800000001", "zongchu");
        // The no-match screen still offers department search for the pinyin word.
        pass(app.click("点击可搜索部门"), 2000);
        assertTrue(app.top() instanceof SearchGroupActivity);
        // 综合处 is zong-he-chu: "zongchu" leaves out its middle syllable
        assertTrue(app.describe(), app.describe().contains("没有找到“zongchu”相关的部门"));
    }
}
