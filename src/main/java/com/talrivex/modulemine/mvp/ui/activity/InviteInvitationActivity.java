/*
 * Hosts two tab pages, invite information and invite records, in a ViewPager driven by a sliding
 * tab bar. It is reachable through the router path given in the @Route annotation. initData builds
 * the fragments in the same order as the tab titles, hands both lists to the tab bar and selects
 * the first page. A "batch delete" title is placed in the toolbar's right slot, but it is left
 * invisible.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.component.DaggerInviteInvitationComponent;
import com.talrivex.modulemine.mvp.contract.MineView;
import com.talrivex.modulemine.mvp.presenter.InviteInvitationPresenter;
import com.talrivex.modulemine.mvp.ui.fragment.InviteInfoFragment;
import com.talrivex.modulemine.mvp.ui.fragment.InviteRecordFragment;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

@Route(path = "/mine/VisitManagerServiceActivity")
public class InviteInvitationActivity extends BaseActivity<InviteInvitationPresenter> implements MineView {

    private CustomSlidingTabLayout slidingTab;
    private ViewPager viewPager;
    private TitleBar titleBar;
    /**
     * Filled in initData, where it is replaced by a new list. Index i holds the fragment for
     * tabTitles[i].
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_invite_invitation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        slidingTab = findViewById(R.id.stlTab);
        viewPager = findViewById(R.id.vpPage);
        titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("发起邀约");

        titleBar.setRightTitle("批量删除");
        // The right title keeps its space in the toolbar while hidden, because INVISIBLE keeps its
        // layout space, unlike GONE.
        titleBar.getRightView().setVisibility(View.INVISIBLE);
        titleBar.getRightView().setTextColor(ContextCompat.getColor(this,R.color.public_color_title));

        tabTitles = new String[]{"邀约信息", "邀约记录"};
        fragments = new ArrayList<>();
        // The loop builds fragments only for indexes 0 and 1. A third title added to tabTitles
        // would get no fragment, and the two lists would then differ in length.
        for (int i = 0; i < tabTitles.length; i++) {
            if (i == 0) {
                InviteInfoFragment inviteInfoFragment = InviteInfoFragment.newInstance();
                fragments.add(inviteInfoFragment);
            } else if (i == 1) {
                InviteRecordFragment inviteRecordFragment = InviteRecordFragment.newInstance();
                fragments.add(inviteRecordFragment);
            }
        }

        slidingTab.setViewPager(viewPager, tabTitles, this, fragments);
        // The offscreen limit equals the number of pages, here 2, so neither fragment is destroyed
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingTab.setCurrentTab(0);
        // onPageSelected is called directly because the ViewPager does not report its initial
        // page, so the tab bar's selection handling for page 0 would otherwise not run.
        slidingTab.onPageSelected(0);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency graph with this activity as the view, then injects it.
        DaggerInviteInvitationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
