/*
 * Shows one household member's details, passed in through two serializable extras, with no
 * presenter or loading step. initData ends the screen if either extra is missing, sets a fixed
 * title and a breadcrumb that depends on searchCondition's search type, then builds the detail
 * block in showMemberInfo. All fourteen fields go into one inflated TextView added to layAddress.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleliftpoverty.R2;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyMemberInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.SearchCondition;

/**
 * Raw BaseActivity with no presenter type; setupActivityComponent does nothing, so no injection
 * happens for this screen.
 */
public class FamilyMemberActivity extends BaseActivity {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tvPosition)
    TextView tvPosition;
    @BindView(R2.id.layAddress)
    LinearLayout layAddress;

    private FamilyMemberInfo familyMemberInfo;
    private SearchCondition searchCondition;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // no presenter to inject
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_member; //设置布局id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        familyMemberInfo = (FamilyMemberInfo) getIntent().getSerializableExtra("familyMemberInfo");
        searchCondition = (SearchCondition) getIntent().getSerializableExtra("searchCondition");

        // The return is required because the code after it dereferences both objects.
        if (familyMemberInfo == null || searchCondition == null) {
            finish();
            return;
        }

        publicToolbar.setTitle("查询结果");
        // Both breadcrumbs end at the member level; the search variant skips town and village and
        // starts from the fixed search prefix, with searchCondition.getName() as the household
        // level.
        if (!TextUtils.isEmpty(searchCondition.getSearchType())) {
            // 查询 > 符合查询条件的贫困户 > 户主名字 > 家庭成员。
            tvPosition.setText("查询 > 符合查询条件的贫困户 > " + searchCondition.getName() + " > 家庭成员");
        } else {
            tvPosition.setText(searchCondition.getTownName() + " > " + searchCondition.getVillageName() + " > " + searchCondition.getName() + " > 家庭成员");
        }

        showMemberInfo(familyMemberInfo);
    }

    private void showMemberInfo(FamilyMemberInfo member) {

        // One TextView holds every line, with its spacing set before the text is applied; a null
        // getter value prints as null.
        TextView textView = (TextView) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_textview, null);
        adjustLineSpacing(textView);
        textView.setText(
                "姓名: " + member.getPersonName() + "\n" +
                        "与户主关系: " + member.getRelationName() + "\n" +
                        "性别: " + member.getSex() + "\n" +
                        "民族: " + member.getNationality() + "\n" +
                        "身份证号: " + member.getID_Card() + "\n" +
                        "文化程度: " + member.getEdcationLevel() + "\n" +
                        "在校生状况: " + member.getStudentType() + "\n" +
                        "健康状况: " + member.getHealthStatus() + "\n" +
                        "劳动能力: " + member.getLaborAbility() + "\n" +
                        "务工状况: " + member.getWorkSituation() + "\n" +
                        "务工时间(月): " + member.getWorkingHours() + "\n" +
                        "联系电话: " + member.getMobile() + "\n" +
                        "开户银行: " + member.getBankName() + "\n" +
                        "银行卡号: " + member.getBankAccount() );
        // The detail block goes into the container bound as layAddress, the only content container
        // this screen binds.
        layAddress.addView(textView);
    }

    /**
     * 动态调整LineSpacing
     *
     * @param textView
     */
    private void adjustLineSpacing(TextView textView) {
        // Same computation as in FamilyInfoActivity: e.g. a 30 px line height gives add -1 and
        // mult 20/30 ≈ 0.67, and an 18 px one gives add 2 and mult 1.
        float defaultTextSize = textView.getTextSize();
        Paint paint = new Paint();
        paint.setTextSize(defaultTextSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        float mult;
        float add;

        if (lineHeight > 20) {
            add = -1;
            mult = 20f / lineHeight;
        } else {
            add = 20 - lineHeight;
            mult = 1;
        }
        textView.setLineSpacing(add, mult);
        // This call replaces the pair set above, so the view keeps 1 px extra and a 1.2
        // multiplier.
        textView.setLineSpacing(1, 1.2f);

    }
}
