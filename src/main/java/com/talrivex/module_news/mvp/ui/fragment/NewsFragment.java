/*
 * Shows the news channels as tabs over a ViewPager2, along with search and tab-editing entries,
 * and swaps the news content for an intro view through updateLoginView. initData wires the click
 * handlers and page tracking, creates the name and fragment lists, and asks the presenter to
 * refresh. The presenter answers with showNews, which rebuilds the lists and either sets up a new
 * pager adapter and TabLayoutMediator or feeds the new list to the existing adapter.
 * currentPosition follows the selected page, is saved in onSaveInstanceState and is restored in
 * initData. Event-bus messages on news/page and mine/page re-run updateLoginView or the refresh.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.module_news.R;
import com.talrivex.module_news.component.NewsComponent;
import com.talrivex.module_news.component.NewsComponentImpl;
import com.talrivex.module_news.contract.NewsView;
import com.talrivex.module_news.mvp.presenter.NewsPresenter;
import com.talrivex.module_news.mvp.ui.activity.EditNewsTabActivity;
import com.talrivex.module_news.mvp.ui.activity.SearchNewsActivity;
import com.talrivex.module_news.mvp.ui.adapter.NewsTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/NewsFragment")
public class NewsFragment extends BaseFragment<NewsPresenter> implements NewsView {

    @BindView(2759)
    ImageView ivEditNewsTab;
    @BindView(2762)
    View ivIntro;
    @BindView(2797)
    View laySearch;
    @BindView(2793)
    View layNewsContent;
    @BindView(2965)
    RelativeLayout publicToolbar;
    @BindView(3180)
    ViewPager2 vpContent;


    @BindView(3062)
    TabLayout tabLayout;

    NewsTabPagerAdapter pagerAdapter;

    private List<Map<String, String>> newsTabs;
    List<String> newsNames;
    ArrayList<Fragment> fragments;
    private TabLayoutMediator tabLayoutMediator;

    int currentPosition = 0;


    /**
     * False until showNews has run once for the current view. initData resets it, so a recreated
     * view gets a fresh adapter and mediator on its new ViewPager2.
     */
    private boolean dataLoaded;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_news, container, false);
    }

    private void updateLoginView() {
        // Shows the intro and hides the news content when the stored close version equals
        // the app's version. This also re-runs on the 80002 and 30003 events.
        if (AppPrefs.getNewsCloseVersion().equals(AppUtils.getAppVersionName())) {
            layNewsContent.setVisibility(View.GONE);
            ivIntro.setVisibility(View.VISIBLE);
        } else {
            layNewsContent.setVisibility(View.VISIBLE);
            ivIntro.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        NewsComponent.Builder builder = NewsComponentImpl.newBuilder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "news/page")
    void appMainPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 80002: {
                updateLoginView();
                // 还没有栏目数据时才重新加载
                if (newsNames != null && newsNames.isEmpty()) {
                    // A null newsNames, as before initData, also skips this reload.
                    if (mPresenter != null) {
                        mPresenter.refresh(getUserVisibleHint());
                    }
                }
                break;
            }
            // 80000 always asks for a refresh, whatever tabs are already shown.
            case 80000: {
                if (mPresenter != null) {
                    mPresenter.refresh(getUserVisibleHint());
                }
                break;
            }
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        dataLoaded = false;
        updateLoginView();
        ImmersionBar.setTitleBar(getActivity(), publicToolbar);
        // Restores the page saved under curPosition by onSaveInstanceState; without saved state it
        // stays 0.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("curPosition", currentPosition);
        }
        ivEditNewsTab.setOnClickListener(view -> startActivity(new Intent(getActivity(), EditNewsTabActivity.class)));
        laySearch.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SearchNewsActivity.class);
            // The adcode extra is added only when the presenter has a data helper.
            if (mPresenter.getDataHelper() != null) {
                intent.putExtra("adcode", mPresenter.getDataHelper().getAdcode());
            }
            startActivity(intent);
        });

        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
            }
        });
        // Created before the refresh because showNews clears both lists before filling them.
        newsNames = new ArrayList<>();
        fragments = new ArrayList<>();

        mPresenter.refresh(getUserVisibleHint());
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "mine/page")
    void minePageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 30003: {
                updateLoginView();
                break;
            }

        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back by initData under the same key.
        outState.putInt("curPosition", currentPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setData(Object object) {

    }


    @Override
    public void showNews(List<Map<String, String>> newsList, String adcode) {
        // Both lists are rebuilt from scratch on every delivery, with one name and one
        // NewsListSubFragment per map, using its Name and Code keys plus the shared adcode.
        newsNames.clear();
        fragments.clear();
        // Kept in a field so the mediator's tab-title callback reads names from the latest list.
        newsTabs = newsList;
        if (newsList != null && newsList.size() > 0) {
            for (int i = 0; i < newsList.size(); i++) {
                Map<String, String> map = newsList.get(i);
                String newsId = map.get("Id");
                String newsName = map.get("Name");
                String newsCode = map.get("Code");
                String newsIsAttention = map.get("IsAttention");
                newsNames.add(newsName);
                NewsListSubFragment newsListFragment = new NewsListSubFragment();
                Bundle bundle = new Bundle();
                bundle.putString("newsName", newsName);
                bundle.putString("newsCode", newsCode);
                bundle.putSerializable("adcode", adcode);
                newsListFragment.setArguments(bundle);
                fragments.add(newsListFragment);
            }
        } else {
            // A null or empty list shows a toast but still goes on to the adapter step below.
            ToastUtils.showShort("没有任何数据");
        }
        // On the first delivery for this view, this builds the adapter and mediator and then
        // selects the saved tab. getTabAt returns null for an out-of-range position, and the
        // selection is then skipped. Example: a restored position 2 with five tabs selects the
        // third tab.
        if (pagerAdapter == null || !dataLoaded) {
            pagerAdapter = new NewsTabPagerAdapter(requireActivity(), newsList);
            vpContent.setAdapter(pagerAdapter);
            tabLayoutMediator = new TabLayoutMediator(tabLayout, vpContent, (tab, position) -> tab.setText(newsTabs.get(position).get("Name")));
            tabLayoutMediator.attach();
            TabLayout.Tab tab;
            if (currentPosition != 0) {
                tab = tabLayout.getTabAt(currentPosition);
            } else {
                tab = tabLayout.getTabAt(0);
            }
            if (tab != null) {
                tab.select();
            }
        } else {
            pagerAdapter.setItems(newsList);
            // Clamps the kept position to the last tab. Example: at position 5 with a new list of
            // 4 tabs it becomes 3, and the pager then moves there without animation.
            if (currentPosition > newsNames.size() - 1) {
                currentPosition = newsNames.size() - 1;
            }
            vpContent.setCurrentItem(currentPosition, false);
        }
        dataLoaded = true;
    }
}
