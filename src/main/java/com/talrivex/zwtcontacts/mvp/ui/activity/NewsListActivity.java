/*
 * Lists news in one tab per newspaper. Dagger injection supplies the presenter bound to this view.
 * initData reads the province and city extras, prepares the loading dialog and asks the presenter
 * to load. The presenter answers through setupTabs, which builds one NewsListSubFragment per
 * newspaper, each with its id as an argument, and links titles and pages through the sliding tab
 * layout.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.di.component.DaggerNewsListComponent;
import com.talrivex.zwtcontacts.mvp.contract.newslist.NewsListContractView;
import com.talrivex.zwtcontacts.mvp.presenter.NewsListPresenter;
import com.talrivex.zwtcontacts.mvp.ui.fragment.NewsListSubFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class NewsListActivity extends BaseActivity<NewsListPresenter> implements NewsListContractView {
    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R.id.tlTitle)
    SlidingTabLayout tlTitle;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // inject(this) fills mPresenter, which initData then uses.
        DaggerNewsListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Absent extras come back as null and are passed to the presenter as they are.
        String province = getIntent().getStringExtra("province");
        String city = getIntent().getStringExtra("city");
        publicToolbar.setTitle("新闻资讯");
        // showLoading() and hideLoading() show and dismiss this dialog, so it must exist before loading starts. It
        // cannot be cancelled and dims the screen only lightly.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        mPresenter.loadNews(province, city);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of passing it on.
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupTabs(List<Map<String, String>> newspapers) {
        // A null or empty list shows a toast and creates no tabs.
        if (newspapers != null && newspapers.size() > 0) {
            // Titles and fragments are filled in step, so with three newspapers titles[0..2] match
            // mFragments 0..2 in the same order.
            String[] titles = new String[newspapers.size()];
            ArrayList<Fragment> mFragments = new ArrayList<>();
            for (int i = 0; i < newspapers.size(); i++) {
                Map<String, String> map = newspapers.get(i);
                // A map without these keys gives a null title or id for that tab.
                String name = map.get("newspaperName");
                String id = map.get("newspaperId");
                titles[i] = name;
                NewsListSubFragment fragment = new NewsListSubFragment();
                Bundle bundle = new Bundle();
                // Each fragment gets its newspaper's id under the key "newspaperId".
                bundle.putSerializable("newspaperId", id);
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            // Binds the tab strip to the pager with the titles and fragments, using this
            // activity's fragment manager context.
            tlTitle.setViewPager(vpContent, titles, this, mFragments);
        } else {
            ToastUtils.showShort("没有任何信息");
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
