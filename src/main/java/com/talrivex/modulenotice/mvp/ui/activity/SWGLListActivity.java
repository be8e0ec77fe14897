/*
 * Shows a document list with four tabs, one SWGLListSubFragment per tab. Each fragment receives
 * one id from `tabIds` as "bookId", plus the `pageType` read from the launching intent. `pageType`
 * also picks the title text and the search hint. The search icon swaps the title for a search
 * view, and each submitted query goes to every tab. The "mine" button opens SWGLMineListActivity
 * with the same `pageType`. `refreshTabView` lets other code put a count on a tab, looking the tab
 * up by its id.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.mvp.ui.fragment.SWGLListSubFragment;
import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;

/**
 * @Description: 收文管理列表
 */
@Route(path = "/notice/SWGLListActivity")
public class SWGLListActivity extends BaseActivity {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.stlTab)
    CustomSlidingTabLayout stlTab;
    @BindView(R2.id.vpPage)
    ViewPager vpPage;

    TextView titleView;
    CustomSearchView searchView;

    String[] tabTitles ;
    /**
     * `tabNames` and `tabIds` are parallel arrays, so index i of one belongs with index i of the
     * other. Both the fragment setup in `initData` and `refreshTabView` rely on that pairing, so
     * they must be edited together.
     */
    String[] tabNames = new String[]{"待办","待阅","已办","已阅"};
    String[] tabIds = new String[]{"1","4","2","5"};
    /**
     * Replaced with a fresh list in `initData`. The search listener iterates this field, so it
     * sees the list built there.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();


    int pageType; //pageType: 0收文管理  1 发文管理  2 呈文管理

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.notice_activity_swgllist;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no extra present, `pageType` is 0. Any value other than 1 or 2 falls to the last
        // branch of both title checks.
        pageType = getIntent().getIntExtra("pageType",0);
        // The search view starts hidden with an empty hint. It is only shown when the search icon
        // is tapped.
        searchView = publicToolbar.getTitleCustomView().findViewById(R.id.custom_search_view);
        searchView.setVisibility(View.GONE);
        searchView.setSearchHintText("");
        titleView = publicToolbar.getTitleCustomView().findViewById(R.id.tvCustomTitle);
        titleView.setVisibility(View.VISIBLE);
        if (pageType == 1) { //0收文管理  1 发文管理  2 呈文管理
            titleView.setText("发文管理");
        } else if (pageType == 2) {
            titleView.setText("呈文管理");
        } else {
            titleView.setText("收文管理");
        }
        // Acts only while the search view is hidden. It hides both the title and the tapped icon,
        // then shows the search view with a hint chosen by `pageType`.
        publicToolbar.getRightCustomView().findViewById(R.id.ivSearch).setOnClickListener(v -> {
            if (searchView.getVisibility() == View.GONE) {
                titleView.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                if (pageType == 1) { //0收文管理  1 发文管理  2 呈文管理
                    searchView.setSearchHintText("在此搜索全部发文管理");
                } else if (pageType == 2) {
                    searchView.setSearchHintText("在此搜索全部呈文管理");
                } else {
                    searchView.setSearchHintText("在此搜索全部收文管理");
                }
                searchView.setVisibility(View.VISIBLE);
                // The trimmed query goes to every tab's fragment, not just the visible one, and
                // each fragment must be a BaseFragment for the cast.
                searchView.setCustomSearchListener((text, start) -> {
                    if (start) {
                        text = text.trim();
                        //start search key
                        for (int i = 0; i < fragments.size(); i++) {
                            BaseFragment fragment = (BaseFragment) fragments.get(i);
                            fragment.setData(text);
                        }
                    }
                });
                publicToolbar.refreshTitleBar();
            }
        });

        publicToolbar.getRightCustomView().findViewById(R.id.tvMine).setOnClickListener(v -> {
            // Ignores a tap that `ClickFilter` reports as a double click, so rapid taps do not
            // start the mine-list screen more than once.
            if(ClickFilter.isDoubleClick()) return;
            Intent intent = new Intent(this,SWGLMineListActivity.class);
            intent.putExtra("pageType",pageType);
            startActivity(intent);
        });

        publicToolbar.refreshTitleBar();

        // Titles start as plain copies of `tabNames`. The array is kept, rather than rebuilt, so
        // that `refreshTabView` can later rewrite single entries in place.
        tabTitles = new String[tabNames.length];;
        fragments = new ArrayList<>();
        // Example: at i = 1 the tab gets the second name and a fragment whose "bookId" is "4". The
        // tab order therefore follows `tabIds`, i.e. "1", "4", "2", "5".
        for (int i = 0; i < tabNames.length; i++) {
            String id = tabIds[i];
            String name = tabNames[i];
            tabTitles[i] = name;
            SWGLListSubFragment f = new SWGLListSubFragment();
            Bundle bundle = new Bundle();;
            bundle.putString("bookId",id);
            bundle.putInt("pageType",pageType);
            f.setArguments(bundle);
            fragments.add(f);
        }
        stlTab.setViewPager(vpPage,tabTitles,this,fragments);
        // The offscreen limit equals the number of pages (4), so the pager does not destroy any
        // tab's page as the user swipes.
        vpPage.setOffscreenPageLimit(fragments.size());
        // Sets tab 0 as current and also calls the layout's page-selected handler for index 0
        // directly.
        stlTab.setCurrentTab(0);
        stlTab.onPageSelected(0);
    }

    /**
     * Sets the title of the tab whose id equals `id` to its base name, and appends "(num)" when
     * `num` is positive. For example, `refreshTabView(3, "4")` turns the second title into its
     * name followed by "(3)", and a later call with 0 restores the bare name. An id not found in
     * `tabIds` changes no title but still refreshes the tab layout. Nothing happens before
     * `initData` has set up `stlTab` and `tabTitles`.
     */
    public void refreshTabView(int num,String id) {
        if (stlTab != null && tabTitles != null) {
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i].equals(id)) {
                    // Starting again from the base name keeps repeated calls from stacking counts,
                    // e.g. "(3)(5)".
                    tabTitles[i] = tabNames[i];
                    if (num>0) {
                        tabTitles[i] += "("+num+")";
                    }
                    break;
                }
            }

            // The title array was changed in place, so the layout is told to redraw. The current
            // tab is then re-applied and its page-selected handler run again.
            stlTab.notifyDataSetChanged();
            stlTab.setCurrentTab(stlTab.getCurrentTab());
            stlTab.onPageSelected(stlTab.getCurrentTab());
        }
    }
}
