package com.talrivex.moduleliftpoverty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.talrivex.moduleliftpoverty.mvp.ui.activity.FamilyInfoActivity;
import com.talrivex.moduleliftpoverty.mvp.ui.activity.FamilyMemberActivity;
import com.talrivex.moduleliftpoverty.mvp.ui.activity.SearchPoorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.SearchCondition;
import standin.AppDriver;
import standin.AppTestBase;

/** The poverty-relief jobs, from the list screen's route, against the stand-in server's poverty data. */
@RunWith(RobolectricTestRunner.class)
public class LiftPovertyJobsTest extends AppTestBase {
    final AppDriver app = new AppDriver();

    List<String> screen() {
        return texts(app.top().getWindow().getDecorView());
    }

    void awaitText(String text) {
        await(text, () -> screen().contains(text));
    }

    /** Types into the form row with this label. */
    void fill(String label, String text) {
        View row = (View) viewWithText(app.top().getWindow().getDecorView(), label).getParent();
        ((EditText) row.findViewById(R.id.etName)).setText(text);
    }

    /** Taps the value of the form row with this label. */
    void tapRow(String label) {
        ((View) viewWithText(app.top().getWindow().getDecorView(), label).getParent()).findViewById(R.id.tvName).performClick();
        app.settle(1000);
    }

    /** Picks the n-th entry of the picker on screen. */
    void pick(int n) {
        View root = AppDriver.roots().get(AppDriver.roots().size() - 1);
        ((WheelView) root.findViewById(R.id.options1)).setCurrentItem(n);
        app.click("完成");
    }

    Activity openTowns() {
        app.start("/liftpoverty/PoorTownActivity");
        awaitText("城关镇");
        return app.top();
    }

    /** Towns, then a town's villages, then a village's households, each with its count. */
    @Test
    public void browseTownsVillagesHouseholds() {
        openTowns();
        assertTrue(screen().containsAll(List.of("贫困镇列表", "城关镇", "2户", "河底镇", "1户")));
        app.click("城关镇");
        awaitText("东关村");
        assertTrue(screen().containsAll(List.of("贫困村列表", "东关村", "2户", "西关村", "0户")));
        app.click("东关村");
        awaitText("赵大山");
        assertTrue(screen().containsAll(List.of("贫困户列表", "钱秀英", "帮扶负责人:张伟", "家庭人数:3人")));
        app.top().<me.jessyan.armscomponent.commonres.view.CustomSearchView>findViewById(R.id.customSpeechView)
                .setSearchInputText("钱");
        await("the filter", () -> !screen().contains("赵大山"));
        assertTrue(screen().contains("钱秀英"));
    }

    /** A household's address, status, plan and members; a member's own page. */
    @Test
    public void householdAndMember() {
        openTowns();
        app.click("城关镇").click("东关村").click("赵大山");
        assertTrue(app.top() instanceof FamilyInfoActivity);
        awaitText("周玉兰");
        assertTrue(screen().containsAll(List.of("城关镇 > 东关村 > 赵大山", "所属乡镇: 城关镇", "产业扶持：发展食用菌种植", "张伟", "户主", "配偶")));
        app.click("周玉兰");
        assertTrue(app.top() instanceof FamilyMemberActivity);
        String info = String.join("\n", screen());
        assertTrue(info, info.contains("姓名: 周玉兰\n与户主关系: 配偶") && info.contains("身份证号: 410328197203030022"));
    }

    /** Households by area and status (fuzzy), then a person by name (exact). */
    @Test
    public void searchHouseholdsAndPeople() {
        openTowns();
        app.click("查询");
        assertTrue(app.top() instanceof SearchPoorActivity);
        tapRow("所在村");
        assertEquals(List.of("请先选择所在乡镇"), texts(ShadowToast.getLatestToast().getView()));
        tapRow("所在乡镇");
        await("the towns", () -> screen().contains("完成"));
        pick(1);
        tapRow("脱贫状态");
        pick(1);
        app.click("查询");
        awaitText("赵大山");
        assertTrue(screen().containsAll(List.of("按户查询结果", "查询 > 符合查询条件贫困户列表")));
        assertFalse(screen().contains("钱秀英"));
        app.back();

        app.click("按人精确查询");
        fill("姓名", "周玉兰");
        app.click("查询");
        awaitText("周玉兰");
        assertTrue(screen().containsAll(List.of("按人查询结果", "户主:赵大山")));
    }

    /** A village picked under one town is dropped when another town is picked: the search covers the new town. */
    @Test
    public void anotherTownDropsThePickedVillage() {
        openTowns();
        app.click("查询");
        tapRow("所在乡镇");
        await("the towns", () -> screen().contains("完成"));
        pick(1);
        tapRow("所在村");
        await("the villages", () -> screen().contains("完成"));
        pick(1);
        assertTrue(screen().contains("东关村"));
        tapRow("所在乡镇");
        pick(2);
        assertFalse(screen().contains("东关村"));
        app.click("查询");
        awaitText("孙建国");
    }

    /** An exact search without a name, ID number, phone or relation is not sent: the screen says a condition is needed. */
    @Test
    public void exactSearchWithoutConditionsIsRefused() {
        app.start(SearchPoorActivity.class.getName());
        app.click("按人精确查询").click("查询");
        assertTrue(app.top() instanceof SearchPoorActivity);
        assertEquals("搜索条件不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** A household the server does not know: its message stands where the members would be. */
    @Test
    public void unknownHouseholdShowsServerMessage() {
        FamilyInfo unknown = new Gson().fromJson("{\"id\": 99, \"owner\": \"无此户\"}", FamilyInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyInfoActivity.class)
                .putExtra("dataInfo", unknown).putExtra("searchCondition", new SearchCondition());
        Activity info = Robolectric.buildActivity(FamilyInfoActivity.class, intent).setup().get();
        await("the answer", () -> texts(info.getWindow().getDecorView()).contains("没有这户贫困户"));
    }
}
