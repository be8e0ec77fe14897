/*
 * Builds a two-tab search screen. It reads an area id from the intent and passes it, in one shared
 * Bundle, to a fuzzy household-search fragment and an exact person-search fragment.
 * SegmentTabLayout swaps these fragments inside fl_change when the tabs are selected.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleliftpoverty.mvp.presenter.SearchFuzzyPresenter;
import com.talrivex.moduleliftpoverty.mvp.ui.fragment.SearchExactFragment;
import com.talrivex.moduleliftpoverty.mvp.ui.fragment.SearchFuzzyFragment;
import com.talrivex.moduleliftpoverty.R2;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * 搜索选择界面
 */
public class SearchPoorActivity extends BaseActivity {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tlTitle)
    SegmentTabLayout tlTitle;
    @BindView(R2.id.fl_change)
    FrameLayout flChange;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_search_poor;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // getStringExtra returns null when the caller set no "areaId", and that null is then
        // passed on to both fragments.
        String areaId = getIntent().getStringExtra("areaId");


        publicToolbar.setTitle("查询条件");
        publicToolbar.setLineVisible(false);
        // Title positions must match the order fragments are added below: index 0 is fuzzy and
        // index 1 is exact.
        String[] mTitles = {"按户模糊查询", "按人精确查询"};


        ArrayList<Fragment> mFragments = new ArrayList<>();
        //将areaID传递给下述连个Fragment
        Bundle bundle = new Bundle();
        bundle.putSerializable("areaId", areaId);

        BaseFragment<SearchFuzzyPresenter> searchFuzzyFragment = new SearchFuzzyFragment();
        searchFuzzyFragment.setArguments(bundle);
        mFragments.add(searchFuzzyFragment);

        BaseFragment searchExactFragment = new SearchExactFragment();
        searchExactFragment.setArguments(bundle);
        mFragments.add(searchExactFragment);


        // The tab layout takes this activity, the fl_change container id and the fragment list,
        // and shows the fragment for the selected tab.
        tlTitle.setTabData(mTitles, this, com.talrivex.moduleliftpoverty.R.id.fl_change, mFragments);

        tlTitle.setOnTabSelectListener(new OnTabSelectListener() {

            // Both callbacks are empty because the tab layout already performs the fragment
            // switch.
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Builds no component; nothing in this class is injected.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
