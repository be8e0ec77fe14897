/*
 * Shows one poor household's details from two serializable intent extras and lists its members
 * once the presenter delivers them. initData checks both extras and fills the breadcrumb and
 * toolbar. It then inflates one row per address line, a multi-line status block, the help plan,
 * the helper and a phone row, appending each to its section in order. Last, it asks the injected
 * presenter for the members of familyInfo's id; they arrive through showFamilyMembers, which
 * reuses tvLoading for the waiting, error and empty states. Tapping a member opens
 * FamilyMemberActivity with the same searchCondition, and the toolbar's right item opens
 * SearchPoorActivity.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleliftpoverty.dagger.di.DaggerLiftPovertyComponent;
import com.talrivex.moduleliftpoverty.mvp.contract.FamilyInfoContract.FamilyInfoView;
import com.talrivex.moduleliftpoverty.mvp.presenter.FamilyInfoPresenter;
import com.talrivex.moduleliftpoverty.R2;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyMemberInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.SearchCondition;

/**
 * initData dereferences mPresenter and every bound view, so it depends on the injection in
 * setupActivityComponent and the view binding having run before it.
 */
public class FamilyInfoActivity extends BaseActivity<FamilyInfoPresenter>
        implements FamilyInfoView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tvPosition)
    TextView tvPosition;
    @BindView(R2.id.layAddress)
    LinearLayout layAddress;
    @BindView(R2.id.layMembers)
    LinearLayout layMembers;
    @BindView(R2.id.tvLoading)
    TextView tvLoading;
    @BindView(R2.id.layFamilyStatus)
    LinearLayout layFamilyStatus;
    @BindView(R2.id.layHelpPlan)
    LinearLayout layHelpPlan;
    @BindView(R2.id.layHelpCharge)
    LinearLayout layHelpCharge;

    /**
     * Both extras are kept for the activity's lifetime; searchCondition is reused by
     * openSearchPage and forwarded unchanged to each member screen.
     */
    private SearchCondition searchCondition;
    private FamilyInfo familyInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter and registers this activity as the FamilyInfoView the
        // component provides.
        DaggerLiftPovertyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned id is the layout whose views the @BindView fields point into.
        return com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info; //设置布局id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        familyInfo = (FamilyInfo) getIntent().getSerializableExtra("dataInfo");
        searchCondition = (SearchCondition) getIntent().getSerializableExtra("searchCondition");

        // Either extra missing ends the screen at once; the return is needed because every step
        // below dereferences both objects.
        if (familyInfo == null || searchCondition == null) {
            finish();
            return;
        }

        // A non-empty search type gives the search-results title and a fixed breadcrumb with no
        // search button; a null or empty type shows town > village > name and wires the right
        // title to openSearchPage.
        if (!TextUtils.isEmpty(searchCondition.getSearchType())) {
            publicToolbar.setTitle("查询结果");
            tvPosition.setText("查询 > 符合查询条件的贫困户");
        } else {
            publicToolbar.setTitle("贫困户");
            publicToolbar.setRightTitle("查询");
            publicToolbar.getRightView().setOnClickListener(v -> openSearchPage(v));
            tvPosition.setText(searchCondition.getTownName() + " > " + searchCondition.getVillageName() + " > " + searchCondition.getName());
        }

        // Each info line gets a freshly inflated TextView, since one view cannot be added to two
        // parents; with a null root the row's own layout_ attributes are not applied and addView
        // uses default params.
        TextView textView = (TextView) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_textview, null);
        // The first three address levels are fixed text; only town and village come from
        // searchCondition.
        textView.setText("所属省份: " +"河南省");
        layAddress.addView(textView);

        textView = (TextView) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_textview, null);
        textView.setText("所属城市: " + "洛阳市");
        layAddress.addView(textView);

        textView = (TextView) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_textview, null);
        textView.setText("所属县区: " + "洛宁县");
        layAddress.addView(textView);

        textView = (TextView) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_textview, null);
        textView.setText("所属乡镇: " + searchCondition.getTownName());
        layAddress.addView(textView);

        textView = (TextView) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_textview, null);
        textView.setText("所属村: " + searchCondition.getVillageName());
        layAddress.addView(textView);

        textView = (TextView) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_textview, null);
        adjustLineSpacing(textView);
        // Getter values are concatenated directly, so a null one shows as the word null; all seven
        // lines share one TextView.
        textView.setText(
                "家庭人数: " + familyInfo.getCount() + "\n" +
                "劳动力人数: " + familyInfo.getLabourNum() + "\n" +
                "上年人均纯收入: " + familyInfo.getIncome() + "\n" +
                "贫困户属性: " + familyInfo.getPovertyAttribute() + "\n" +
                "是否是危房户: " + familyInfo.getDangerBuilding() + "\n" +
                "是否纳入搬迁户: " + familyInfo.getRelocated() + "\n" +
                "主要致贫原因: " + familyInfo.getCauseOfPoverty());
        layFamilyStatus.addView(textView);

        textView = (TextView) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_textview, null);
        textView.setText(familyInfo.getPlan());
        layHelpPlan.addView(textView);

        textView = (TextView) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_textview, null);
        textView.setText("脱贫时间: " + familyInfo.getTime());
        // Left gravity overrides whatever gravity the row layout sets, for this line only.
        textView.setGravity(Gravity.LEFT);
        layHelpPlan.addView(textView);

        textView = (TextView)getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_textview, null);
        adjustLineSpacing(textView);
        // 8dp side padding, converted to pixels for the current screen density.
        textView.setPadding(SizeUtils.dp2px(8),0,SizeUtils.dp2px(8),0);
        textView.setText(familyInfo.getHelper());
        layHelpCharge.addView(textView);

        // The phone row reuses the member-row layout; the -5dp top padding, converted to pixels,
        // pulls it up toward the helper text above.
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_item, null);
        layout.setPadding(0,SizeUtils.dp2px(-5),0,0);
        TextView tvIdentity = layout.findViewById(com.talrivex.moduleliftpoverty.R.id.tvIdentity);
        TextView tvName = layout.findViewById(com.talrivex.moduleliftpoverty.R.id.tvName);
        ImageView ivIcon = layout.findViewById(com.talrivex.moduleliftpoverty.R.id.ivIcon);

        tvIdentity.setText("手机号码:");
        tvName.setPadding(SizeUtils.dp2px(5),0,SizeUtils.dp2px(5),0);
        // With no phone number the name slot gets a single space, the icon is removed from layout
        // and the row gets no click listener; otherwise tapping opens the dialer.
        boolean isEmpty = TextUtils.isEmpty(familyInfo.getPhoneNumber());
        tvName.setText(isEmpty ? " " : familyInfo.getPhoneNumber());
        tvName.setTextColor(getResources().getColor(com.talrivex.moduleliftpoverty.R.color.public_color_981f24));
        // INVISIBLE hides the divider but keeps its space, so the row height stays the same as a
        // member row.
        layout.findViewById(com.talrivex.moduleliftpoverty.R.id.vLine).setVisibility(View.INVISIBLE);
        if(isEmpty)
        {
            ivIcon.setVisibility(View.GONE);
        }
        else {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only prefills the dialer, so no call permission is needed; the
                    // number is read from tvName at tap time.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvName.getText().toString()));
                    startActivity(intent);
                }
            });
        }
        layHelpCharge.addView(layout);

        // Members are loaded by the presenter and delivered to showFamilyMembers
        mPresenter.getFamilyMembers(familyInfo.getId());
    }

    /**
     * Opens the search page scoped to searchCondition's area id; it is reachable only from the
     * toolbar button wired in the non-search branch of initData.
     */
    private void openSearchPage(View v) {
        Intent intent = new Intent(this, SearchPoorActivity.class);
        intent.putExtra("areaId", searchCondition.getAreaId());
        startActivity(intent);
    }

    /**
     * 动态调整LineSpacing
     * @param textView
     */
    private void adjustLineSpacing(TextView textView){
        // Measures the font's line height at the view's current size as ceil(descent - ascent),
        // e.g. ascent -18.6 and descent 4.9 give ceil(23.5) = 24.
        float defaultTextSize = textView.getTextSize();
        Paint paint = new Paint();
        paint.setTextSize(defaultTextSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        float mult;
        float add;

        // Above 20 px a multiplier scales the line toward 20, e.g. 24 gives add -1 and mult 20/24
        // ≈ 0.83; at or below 20 the gap is added, e.g. 16 gives add 4 and mult 1.
        if(lineHeight > 20){
            add = -1;
            mult = 20f / lineHeight;
        } else {
            add = 20 - lineHeight;
            mult = 1;
        }
        textView.setLineSpacing(add,mult);
        // Each setLineSpacing call replaces the previous pair, so the view keeps 1 px extra and a
        // 1.2 multiplier after this method returns.
        textView.setLineSpacing(1,1.2f);

    }

    @Override
    public void showLoading() {
        // tvLoading doubles as the status line; showFamilyMembers may also make it visible with an
        // error or no-data text.
        tvLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        tvLoading.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws NullPointerException on null before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same null check before the launch as in showMessage.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Part of the view contract; it closes this screen.
        finish();
    }

    @Override
    public void showFamilyMembers(List<FamilyMemberInfo> members, String message) {
        // A null list is the failure case: message replaces the loading text and no rows are
        // added. An empty list shows the no-data text; a non-empty one hides tvLoading.
        if (members == null) {
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText(message);
            return;
        } else {
            if(members.size() > 0)
                tvLoading.setVisibility(View.GONE);
            else {
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("没有数据");
            }
        }

        // Rows are appended to layMembers without clearing it, so a second delivery adds to the
        // rows already shown.
        for (int i = 0; i < members.size(); i++) {
            FamilyMemberInfo member = members.get(i);
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_item, null);
            TextView tvIdentity = layout.findViewById(com.talrivex.moduleliftpoverty.R.id.tvIdentity);
            TextView tvName = layout.findViewById(com.talrivex.moduleliftpoverty.R.id.tvName);
            tvIdentity.setText(member.getRelationName());
            tvName.setText(member.getPersonName());

            // The listener captures this iteration's member, so each row opens its own person;
            // searchCondition is forwarded so the member screen can build its breadcrumb.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FamilyInfoActivity.this, FamilyMemberActivity.class);
                    intent.putExtra("searchCondition", searchCondition);
                    intent.putExtra("familyMemberInfo", member);
                    startActivity(intent);
                }
            });

            // Only the last row hides its divider, e.g. with three members only index 2 does.
            if (i == members.size() - 1)
                layout.findViewById(com.talrivex.moduleliftpoverty.R.id.vLine).setVisibility(View.INVISIBLE);

            layMembers.addView(layout);
        }
    }
}
