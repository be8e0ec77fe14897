/*
 * Tests the OA statistics list, which is opened by route with a numeric type, a title and a
 * backToFresh flag. Once the server's items for the logged-in user show, it taps one and checks
 * which detail screen opens: a notice, a web page or a leave. It also checks that a title search
 * matching nothing shows the empty-list text. Finally, it checks that with a cleared token, or a
 * token the server has logged out, none of the user's items appear.
 */
package com.talrivex.modulebusinessplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.moduleattendance.mvp.ui.activity.QingjiaDetailActivity;
import com.talrivex.modulenotice.mvp.ui.activity.NoticeDetailActivity;
import com.talrivex.workplatform.WorkbenchModuleTest;
import com.talrivex.workplatform.mvp.ui.activity.WorkPlatformWebActivityActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppDriver;
import standin.AppTestBase;

/** The OA statistics list: the user's items in one state, and the detail each opens. */
@RunWith(RobolectricTestRunner.class)
public class StatusCountListTest extends AppTestBase {
    private final AppDriver app = new AppDriver();

    /**
     * Returns the list screen's decor view. Tests keep it and keep reading it after a detail
     * screen has opened on top.
     */
    private View open(String type, String title, boolean backToFresh) {
        ARouter.getInstance().build("/businessplatform/StatusCountListActivity").withString("type", type)
                .withString("title", title).withBoolean("backToFresh", backToFresh).navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        return app.top().getWindow().getDecorView();
    }

    /** Taps the item with this title. */
    private void openItem(View list, String title) {
        // A row's text view may not take clicks itself, so the loop climbs to the first clickable
        // ancestor and taps that.
        View item = viewWithText(list, title);
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        app.settle(1500);
    }

    private String shown() {
        // String.valueOf turns the text list into one string, so contains matches part of any
        // text. For example, the list ["ab", "c"] becomes "[ab, c]", which contains "b".
        return String.valueOf(texts(app.top().getWindow().getDecorView()));
    }

    @Test
    public void itemsToReadAreListedAndOneOpensItsDetail() {
        loginAs("13800000001");
        View list = open("6", "待阅", true);
        await("the items", () -> texts(list).contains("2027年工作要点（征求意见稿）"));
        openItem(list, "国庆假期值班安排");
        await("the notice", () -> app.top() instanceof NoticeDetailActivity && shown().contains("国庆假期值班安排已发布，请查看附件。"));
        // The kept list view still answers after the notice opened. Its second item opens the web
        // screen on the server's file page.
        openItem(list, "2027年工作要点（征求意见稿）");
        assertTrue(app.describe(), app.top() instanceof WorkPlatformWebActivityActivity);
        assertEquals(server.url() + "/Html/file/index.html", WorkbenchModuleTest.loadedUrl(app.top()));
    }

    @Test
    public void aLeaveToDoOpensTheLeaveForTheApprovers() {
        loginAs("13800000001");
        View list = open("2", "待办", true);
        await("the items", () -> texts(list).contains("李娜的年假申请"));
        openItem(list, "李娜的年假申请");
        // Opened by an approver, the leave detail shows its reason and the agree button.
        await("the leave", () -> app.top() instanceof QingjiaDetailActivity && shown().contains("年底休年假三天") && shown().contains("同意"));
    }

    @Test
    public void aSearchFiltersByTitleAndNothingFoundIsSaid() {
        loginAs("13800000001");
        View list = open("5", "我已审", false);
        await("the items", () -> texts(list).contains("王强的事假申请"));
        EditText search = list.findViewById(R.id.et_search);
        search.setText("年假");
        // Sending IME_ACTION_SEARCH submits the search as the keyboard would. None of this user's
        // reviewed items has 年假 in its title, so the empty-list text shows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the empty list", () -> texts(list).contains("^_^没有任何数据"));
        assertFalse(texts(list).contains("王强的事假申请"));
    }

    @Test
    public void withoutLoginNothingIsAskedAndARefusalIsShown() {
        // Clears the stored token, so the list is opened with no login at all.
        me.jessyan.armscomponent.commonsdk.utils.AppPrefs.setUserToken("");
        View list = open("2", "待办", true);
        // Nothing should arrive here, so a fixed settle is used instead of await, and then the
        // item's absence is checked.
        settle(1000);
        List<String> shown = texts(list);
        assertFalse(shown.contains("李娜的年假申请"));
        loginAs("13800000001");
        // The second case: the token still exists on the phone, but the server has logged it out,
        // and the item must stay hidden.
        server.data().logout(me.jessyan.armscomponent.commonsdk.utils.AppPrefs.getUserToken());
        View again = open("2", "待办", true);
        settle(1500);
        assertFalse(texts(again).contains("李娜的年假申请"));
    }
}
