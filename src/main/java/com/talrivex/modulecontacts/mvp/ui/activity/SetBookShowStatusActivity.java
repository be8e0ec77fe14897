/*
 * Shows one tab per server area, each backed by its own SetBookShowStatusChildFragment, and lets
 * the user submit from the title bar. initData wires the right-hand title action to the
 * presenter's submitBookStatus, builds the tabs from the areas held by BookRepository, and then
 * creates the loading dialog. The presenter shows and hides that dialog through showLoading and
 * hideLoading. The same fragments list that feeds the tab layout is also exposed through
 * getmFragments.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.TabFragmentView;
import com.talrivex.modulecontacts.di.SetBookShowStatusComponentImpl;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.presenter.SetBookShowStatusPresenter;
import com.talrivex.modulecontacts.mvp.ui.fragment.SetBookShowStatusChildFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;

/**
 * Registered under a route path so other modules can open this screen by path rather than by
 * class.
 */
@Route(path = "/contacts/SetBookShowStatusActivity")
public class SetBookShowStatusActivity extends BaseActivity<SetBookShowStatusPresenter> implements
    TabFragmentView {

  @BindView(R2.id.public_toolbar)
  TitleBar        publicToolbar;
  @BindView(R2.id.stlTab)
  CustomSlidingTabLayout   stlTab;
  @BindView(R2.id.vpPage)
  ViewPager       vpPage;
  LoadingDialog   loadingDialog;
  private ArrayList<Fragment> fragments;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    SetBookShowStatusComponentImpl
        .builder()
        .appComponent(appComponent)
        .module(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.contacts_activity_set_book_show_status;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    TitleBar titleBar = findViewById(R.id.public_toolbar);

    titleBar.setRightTitle("完成");
    // The right-hand title action submits only when a presenter has been injected; otherwise the
    // tap does nothing.
    titleBar.getRightView().setOnClickListener(v -> {
      if (mPresenter != null){
        mPresenter.submitBookStatus();

      }
    });

    // The tabs are built before the dialog exists, so any loading call made in between is skipped
    // by the null checks in showLoading and hideLoading.
    loadAreaFragments();

    loadingDialog = new LoadingDialog(SetBookShowStatusActivity.this);
    // The dialog dims the screen only lightly behind it, at 10 percent.
    loadingDialog.getWindow().setDimAmount(0.1f);
  }


  @Override
  public void showLoading() {
    // Guards against a dialog that is not created yet and against showing it twice. hideLoading
    // likewise dismisses only a dialog that is actually showing.
    if (loadingDialog != null && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void showMessage(String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void launchActivity(Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  private void loadAreaFragments() {
    List<ServerArea> serverAreas = BookRepository.getInstance().getServerAreas();
    // With no areas, a toast is shown and fragments stays null, so getmFragments returns null and
    // no tabs are set up.
    if (serverAreas.isEmpty()){
      ToastUtils.showShort("暂无数据");
      return;
    }
    fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    for (ServerArea area : serverAreas) {
      String areaKey = area.getAreaKey();
      String areaUrl = area.getProtocol() + "://" + area.getHost();
      Bundle bundle = new Bundle();
      // Each child fragment receives its area's URL and key as arguments under these two names.
      bundle.putString("areaUrl", areaUrl);
      bundle.putString("areaKey", areaKey);
      Fragment fragment = new SetBookShowStatusChildFragment();
      fragment.setArguments(bundle);
      fragments.add(fragment);
      titles.add(area.getAreaName());
    }

    // Titles and fragments are added in the same loop, so tab i always shows the fragment for area
    // i.
    stlTab.setViewPager(vpPage, titles.toArray(new String[0]),SetBookShowStatusActivity.this,
        fragments);
    stlTab.setCurrentTab(0);
    // Besides selecting tab 0, the page-selected callback is invoked directly for the first page.
    stlTab.onPageSelected(0);
    // A single area needs no tab strip, so the strip is hidden and only that area's page is shown.
    if (serverAreas.size() == 1){
      stlTab.setVisibility(View.GONE);
    }else {
      stlTab.setVisibility(View.VISIBLE);

    }
  }

  @Override
  public ArrayList<Fragment> getmFragments() {
    return fragments;
  }
}
