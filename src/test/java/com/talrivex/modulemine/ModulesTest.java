package com.talrivex.modulemine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivex.modulemine.mvp.ui.activity.AllModuleActivity;
import com.talrivex.modulemine.mvp.ui.activity.EditModuleActivity;
import com.talrivex.modulemine.mvp.ui.activity.ModuleIntroActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import standin.AppDriver;
import standin.AppTestBase;

/** The workbench modules: all of them by the unit's switches, the user's own set edited, a module's intro. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest extends AppTestBase {
    private Map<String, Object> unit;
    private Object unitPowers;

    private static Map<String, Object> power(String id, boolean on) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("isOnOff", on);
        p.put("powerlist", new ArrayList<>());
        return p;
    }

    /** The unit has switched on platform SMS and asset management, and not mass SMS (restored after the test). */
    @Before
    public void unitSwitches() {
        unit = server.data().first("units", "id", "7001");
        unitPowers = unit.get("newapplicationpowerList");
        unit.put("newapplicationpowerList", new ArrayList<>(Arrays.asList(power("platformsms", true),
                power("batchsms", false), power("assetmanagerment", true))));
    }

    @After
    public void restoreUnit() {
        if (unitPowers == null) {
            unit.remove("newapplicationpowerList");
        } else {
            unit.put("newapplicationpowerList", unitPowers);
        }
    }

    /** The SMS tile flips for ever: frames run only as the test moves the clock, or idling would never end. */
    private static void framesOnlyWhenTheClockMoves() {
        ShadowChoreographer.setPaused(true);
    }

    /** Lets the app run, moving the clock a frame on (a pending layout holds back the main thread's answers until its frame). */
    private static boolean frame(AppDriver app) {
        app.settle(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static List<String> titles(Activity activity, int gridId) {
        RecyclerView grid = activity.findViewById(gridId);
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            out.add(((FuncModuleInfo) item).getTitle());
        }
        return out;
    }

    /** Whether the module with this title can be used, as the grid holds it. */
    private static boolean usable(Activity activity, int gridId, String title) {
        RecyclerView grid = activity.findViewById(gridId);
        for (Object item : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            if (title.equals(((FuncModuleInfo) item).getTitle())) {
                return ((FuncModuleInfo) item).isCanUseModule();
            }
        }
        return false;
    }

    /** The tile of the grid showing this title, after the grid's latest layout (the clock moves past the double-tap filter). */
    private static View tile(Activity activity, int gridId, String title) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView grid = activity.findViewById(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.grid_item_tv);
            if (name != null && title.equals(name.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("No tile " + title + " in " + titles(activity, gridId));
    }

    /** Taps the tile's corner button (remove in the user's grid, add in the grid of all). */
    private static void tapCorner(AppDriver app, Activity activity, int gridId, String title) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View corner = tile(activity, gridId, title).findViewById(R.id.image_edit);
        assertEquals(title + " has a corner button", View.VISIBLE, corner.getVisibility());
        corner.performClick();
        app.settle(600);
    }

    @Test
    public void modulesFollowTheUnitsSwitches() {
        loginAs("13800000001");
        framesOnlyWhenTheClockMoves();
        AppDriver app = new AppDriver().start(AllModuleActivity.class.getName());
        Activity all = app.top();
        // (the grids show every module greyed out until the unit's switches arrive)
        await("the unit's modules", () -> frame(app) && usable(all, R.id.rcvAllModule, "资产管理"));
        assertFalse(usable(all, R.id.rcvAllModule, "群发短信"));
        // nothing chosen yet: the user's grid holds every module
        assertEquals(titles(all, R.id.rcvAllModule), titles(all, R.id.rcvModule));

        tile(all, R.id.rcvAllModule, "群发短信").performClick();
        app.settle(300);
        // (frames wait for the clock here, so the dialog is read from its own window)
        android.app.Dialog refusal = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        View refusalWindow = refusal.getWindow().getDecorView();
        assertTrue(texts(refusalWindow).contains("您所在单位未开通此功能，请联系单位管理员开通此功能！"));
        viewWithText(refusalWindow, "确定").performClick();
        app.settle(300);
        assertFalse(refusal.isShowing());

        // a module opened for the unit: its introduction, with the number to call
        tile(all, R.id.rcvModule, "资产管理").performClick();
        app.settle(1500);
        Activity intro = app.top();
        assertTrue(intro instanceof ModuleIntroActivity);
        await("the support number", () -> frame(app)
                && texts(intro.getWindow().getDecorView()).contains("技术支持 0571-80009999"));
        assertTrue(texts(intro.getWindow().getDecorView()).contains("资产管理"));
        MineSteps.tap("技术支持 0571-80009999");
        await("the dialler", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-80009999", dial.getDataString());
    }

    @Test
    public void theUsersModulesAreEditedKeptAndDiscarded() {
        loginAs("13800000001");
        framesOnlyWhenTheClockMoves();
        AppDriver app = new AppDriver().start(AllModuleActivity.class.getName());
        Activity all = app.top();
        await("the modules", () -> frame(app) && titles(all, R.id.rcvModule).contains("短信列表"));
        List<String> every = titles(all, R.id.rcvAllModule);

        app.click("编辑");
        Activity edit = app.top();
        assertTrue(edit instanceof EditModuleActivity);
        await("the modules to edit", () -> frame(app) && titles(edit, R.id.rcvModule).contains("短信列表"));
        tapCorner(app, edit, R.id.rcvModule, "短信列表");
        tapCorner(app, edit, R.id.rcvModule, "平台短信");
        assertFalse(titles(edit, R.id.rcvModule).contains("平台短信"));
        // a removed module can be added again, at the end
        tapCorner(app, edit, R.id.rcvAllModule, "短信列表");
        app.click("完成");

        List<String> mine = new ArrayList<>(every);
        mine.remove("短信列表");
        mine.remove("平台短信");
        mine.add("短信列表");
        assertTrue(AppPrefs.isEditMyModule());
        assertEquals(String.join(",", mine), AppPrefs.getMyModuleList());

        AppDriver again = new AppDriver().start(AllModuleActivity.class.getName());
        Activity reopened = again.top();
        await("the user's modules in their order", () -> frame(again) && titles(reopened, R.id.rcvModule).equals(mine));
        assertEquals(every, titles(reopened, R.id.rcvAllModule));

        // leaving by the back arrow drops the edit
        again.click("编辑");
        Activity discarded = again.top();
        await("the modules to edit", () -> frame(again) && titles(discarded, R.id.rcvModule).contains("群发短信"));
        tapCorner(again, discarded, R.id.rcvModule, "群发短信");
        ((me.jessyan.armscomponent.commonres.view.titlebar.TitleBar) discarded.findViewById(R.id.public_toolbar)).getLeftView().performClick();
        again.settle(300);
        assertEquals(String.join(",", mine), AppPrefs.getMyModuleList());
    }

    /** Another area listed beside the user's own: it answers at the same server, under another host name. */
    private static void anotherArea() {
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("AreaKey", "QT");
        other.put("AreaName", "其他地区");
        other.put("Protocol", "http");
        other.put("Host", server.host().replace("127.0.0.1", "localhost"));
        List<Object> areas = new com.google.gson.Gson().fromJson(AppPrefs.getAreaList(), List.class);
        areas.add(other);
        AppPrefs.setAreaList(new com.google.gson.Gson().toJson(areas));
    }

    @Test
    public void anotherAreasAnswerLeavesTheShownUnit() {
        loginAs("13800000001");
        // no unit chosen yet, and a unit of the other area, with no modules, kept from an earlier visit
        AppPrefs.setCurBookId("");
        anotherArea();
        AppPrefs.setAllBookAuthAfterHandlerPermission("[{\"id\":\"8001\",\"name\":\"邻区单位\"}]");
        framesOnlyWhenTheClockMoves();
        AppDriver app = new AppDriver().start(EditModuleActivity.class.getName());
        Activity edit = app.top();
        // (the other area is asked once the user's own has answered, and its answer is kept before it reaches the screen)
        await("the other area's answer", () -> frame(app) && AppPrefs.getAllBookAuthAfterHandlerPermission().contains("7001"));
        frame(app);
        // the user's own unit stays shown, with its platform SMS
        assertTrue(usable(edit, R.id.rcvModule, "平台短信"));
    }

    @Test
    public void anotherAreasAnswerLeavesTheShownUnitOfAllModules() {
        loginAs("13800000001");
        AppPrefs.setCurBookId("");
        anotherArea();
        AppPrefs.setAllBookAuthAfterHandlerPermission("[{\"id\":\"8001\",\"name\":\"邻区单位\"}]");
        framesOnlyWhenTheClockMoves();
        AppDriver app = new AppDriver().start(AllModuleActivity.class.getName());
        Activity all = app.top();
        await("the other area's answer", () -> frame(app) && AppPrefs.getAllBookAuthAfterHandlerPermission().contains("7001"));
        frame(app);
        assertTrue(usable(all, R.id.rcvAllModule, "平台短信"));
    }
}
