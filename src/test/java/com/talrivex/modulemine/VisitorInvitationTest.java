/*
 * Drives the visitor service screen under Robolectric and checks both what it lists and the rows
 * the test server stores. The first test covers an invitation with nobody chosen, then a new
 * visitor refused for a missing name and then for a bad phone number before one is accepted, a
 * second visitor added, and only the chosen one invited. The second test seeds a visitor straight
 * into the server data, then edits and deletes it through its row's buttons. The helpers find the
 * visitor row by its shown name, scroll to the add button and press send by view id.
 */
package com.talrivex.modulemine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.talrivex.modulemine.mvp.ui.activity.InviteInvitationActivity;
import com.talrivex.modulemine.mvp.ui.activity.LaunchInviteSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.AppDriver;
import standin.AppTestBase;

/** Visitors added, checked and invited from the visitor service (/mine/VisitManagerServiceActivity). */
@RunWith(RobolectricTestRunner.class)
public class VisitorInvitationTest extends AppTestBase {

    /**
     * Returns the first row of the server's visitors table with this name, or null when there is
     * none; the first test relies on the null to prove that a refused entry never reached the
     * server.
     */
    private static Map<String, Object> visitor(String name) {
        return server.data().first("visitors", "name", name);
    }

    /**
     * Collects every text shown in the activity's window, so a check can tell whether a name is
     * listed or not.
     */
    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps the image button with this id in the visitor row showing the name. */
    private static void tapInRow(Activity activity, String name, int buttonId) {
        // Precondition: the name must be shown inside a row that contains the button. The loop
        // climbs from the text view through its parents until it reaches the first ancestor that
        // holds the button, so it clicks the button of this row and not the one in another row.
        View row = viewWithText(activity.getWindow().getDecorView(), name);
        while (row.findViewById(buttonId) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(buttonId).performClick();
    }

    /** Scrolls the visitor list to its end, where the add button is, and taps it. */
    private static void addVisitor(AppDriver app, Activity invite) {
        androidx.recyclerview.widget.RecyclerView list = invite.findViewById(R.id.recyclerInfo);
        // Scrolling to the last adapter position brings the add button into the layout. The 100 ms
        // idle lets the scroll be laid out before settle and the click look for that label.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        app.settle(600).click("添加访客");
    }

    private static void sendInvite(AppDriver app, Activity invite) {
        invite.findViewById(R.id.llSendInvite).performClick();
        // The 1000 ms settle gives the refusal toast or the next screen time to appear before the
        // caller checks it.
        app.settle(1000);
    }

    @Test
    public void visitorsAreCheckedThenAddedAndTheChosenOnesInvited() {
        AppDriver app = MineSteps.mineTab("13800000001").click("访客服务");
        Activity invite = app.top();
        assertTrue(invite instanceof InviteInvitationActivity);
        assertTrue(shown(invite).containsAll(List.of("邀约信息", "邀约记录", "发起邀约")));

        // nothing to invite yet (the title says 发起邀约 too: the button is tapped by its id)
        sendInvite(app, invite);
        // With no visitor chosen, the invitation is refused with a toast and no screen opens.
        assertEquals("至少选择一个", MineSteps.toast());

        addVisitor(app, invite);
        app.click("确定");
        // The empty name is reported first; the phone number is checked only once a name is given.
        assertEquals("请输入访客姓名", MineSteps.toast());
        app.type("etName", "赵敏").type("etPhone", "1391234").click("确定");
        // The seven-digit number fails the format check, so nothing is stored and the next line
        // finds no row.
        assertEquals("手机号码格式不正确", MineSteps.toast());
        assertNull(visitor("赵敏"));
        // Only the phone field is retyped; the name typed earlier stays in the form, and the
        // eleven-digit number is accepted.
        app.type("etPhone", "13912345678").click("确定");
        await("the visitor on the server", () -> visitor("赵敏") != null);
        // The visitor is stored under user id "1", the account logged in with 13800000001,
        // together with the accepted number.
        assertEquals("1", visitor("赵敏").get("userId"));
        assertEquals("13912345678", visitor("赵敏").get("mobile"));
        // settle returns the driver, so the != null test is always true; it only makes sure the
        // looper runs before each look at the list.
        await("the visitor listed", () -> app.settle(100) != null && shown(invite).contains("赵敏"));

        addVisitor(app, invite);
        app.type("etName", "钱进").type("etPhone", "13912345679").click("确定");
        await("the second visitor listed", () -> app.settle(100) != null && shown(invite).contains("钱进"));

        // Tapping the second visitor's name chooses that visitor, so the invitation goes to that
        // visitor alone and not to the first one added.
        app.click("钱进");
        sendInvite(app, invite);
        await("the invitation screen", () -> app.settle(100).top() instanceof LaunchInviteSuccessActivity);
        assertTrue(shown(app.top()).contains("已邀请：钱进"));
        Object invited = visitor("钱进").get("id");
        // Exactly one invitation is stored for user "1". Ids are compared as strings because the
        // stored number types may differ between the visitor row and the invitation row.
        List<Map<String, Object>> invitations = server.data().find("invitations", i -> "1".equals(i.get("userId")));
        assertEquals(1, invitations.size());
        assertEquals(String.valueOf(invited), String.valueOf(invitations.get(0).get("visitorId")));
        // The invitation carries the unit id 7001.
        assertEquals("7001", String.valueOf(invitations.get(0).get("govId")));
    }

    @Test
    public void aVisitorIsCorrectedAndRemoved() {
        // The visitor is inserted for user "2", the account logged in here, so it appears in that
        // user's list. It is a LinkedHashMap copy because Map.of gives an immutable map.
        loginAs("13800000002");
        server.data().insert("visitors", new java.util.LinkedHashMap<>(Map.of("id", 99001, "userId", "2", "name", "孙丽",
                "mobile", "13700000001", "createTime", "2026-01-05 09:00:00")));
        // The screen is started straight by its class name rather than reached through the mine
        // tab.
        AppDriver app = new AppDriver().start(InviteInvitationActivity.class.getName());
        Activity invite = app.top();
        await("the visitor listed", () -> app.settle(100) != null && shown(invite).contains("孙丽"));

        tapInRow(invite, "孙丽", R.id.ivEdit);
        // After the edit icon is tapped, only the name field is retyped, and the phone number is
        // left as it was seeded.
        app.settle(300).type("etName", "孙莉").click("确定");
        await("the name corrected on the server", () -> "孙莉".equals(server.data().first("visitors", "id", 99001).get("name")));
        await("the corrected name listed", () -> app.settle(100) != null && shown(invite).contains("孙莉"));

        // The wait lets the edit dialog and the list refresh finish before the delete icon is
        // looked up in the row.
        app.settle(600);
        tapInRow(invite, "孙莉", R.id.ivDelete);
        app.settle(300).click("确定");
        await("the visitor removed on the server", () -> server.data().first("visitors", "id", 99001) == null);
        await("the visitor gone from the list", () -> app.settle(100) != null && !shown(invite).contains("孙莉"));
        // The old name is gone as well, so the edit replaced the visitor's name rather than adding
        // a second row.
        assertFalse(shown(invite).contains("孙丽"));
    }
}
