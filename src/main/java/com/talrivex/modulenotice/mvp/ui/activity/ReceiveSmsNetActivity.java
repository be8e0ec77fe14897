package com.talrivex.modulenotice.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.ContactsTabView;
import com.talrivex.modulenotice.di.ReceiveSmsNetComponentImpl;
import com.talrivex.modulenotice.mvp.presenter.ReceiveSmsNetPresenter;
import com.talrivex.modulenotice.mvp.ui.fragment.ReceiveSmsNetSubFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

/**
 * Received platform SMS: one tab per address book the user belongs to, each tab's list in a
 * {@link ReceiveSmsNetSubFragment}, the unread count of each book on its tab, and "全部已读" to
 * mark every message read.
 */
@Route(path = "/notice/ReceiveSmsNetActivity")
public class ReceiveSmsNetActivity extends BaseActivity<ReceiveSmsNetPresenter> implements ContactsTabView {

    TitleBar publicToolbar;
    CustomSlidingTabLayout stlTab;
    ViewPager vpPage;

    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;

    private final List<String> tabIds = new ArrayList<>();
    private final List<String> tabNames = new ArrayList<>();
    private String[] tabTitles = new String[0];
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ReceiveSmsNetComponentImpl.builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        return R.layout.notice_activity_receive_sms_net;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbar = findViewById(R.id.public_toolbar);
        stlTab = findViewById(R.id.stlTab);
        vpPage = findViewById(R.id.vpPage);
        loadingDialog = new LoadingDialog(this);
        publicToolbar.setTitle("短信列表");
        publicToolbar.setRightTitle("全部已读");
        publicToolbar.getRightView().setOnClickListener(v -> mPresenter.refreshNoticePage());
        mPresenter.loadContactTabs();
    }

    /** One tab and list per book; the unread counts follow from the server. */
    @Override
    public void initTabContent(List<Map<String, String>> tabList) {
        tabIds.clear();
        tabNames.clear();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (Map<String, String> tab : tabList) {
            tabIds.add(tab.get("id"));
            tabNames.add(tab.get("name"));
            ReceiveSmsNetSubFragment fragment = new ReceiveSmsNetSubFragment();
            Bundle bundle = new Bundle();
            bundle.putString("bookId", tab.get("id"));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        if (fragments.isEmpty()) {
            ToastUtils.showShort("没有可查看短信的通讯录");
            return;
        }
        tabTitles = tabNames.toArray(new String[0]);
        stlTab.setViewPager(vpPage, tabTitles, this, fragments);
        vpPage.setOffscreenPageLimit(fragments.size());
        getUnReadCountByNet(false);
    }

    /** Asks the server for the unread count of every book shown. */
    public void getUnReadCountByNet(boolean showError) {
        if (!tabIds.isEmpty()) {
            mPresenter.loadNotices(String.join(",", tabIds), showError);
        }
    }

    @Override
    public ContactsInfoService getContactsInfoService() {
        return contactsInfoService;
    }

    /** Puts each book's unread count on its tab, e.g. "办公室(3)"; a count of 0 shows the name alone. */
    @Override
    public void refreshTabView(List<Map<String, Object>> contentList, boolean needHttpRefresh) {
        if (contentList == null || tabTitles.length == 0) {
            return;
        }
        for (Map<String, Object> item : contentList) {
            int index = tabIds.indexOf(String.valueOf(item.get("govId")));
            if (index < 0) {
                continue;
            }
            int count = item.get("count") instanceof Number ? ((Number) item.get("count")).intValue() : 0;
            tabTitles[index] = count > 0 ? tabNames.get(index) + "(" + count + ")" : tabNames.get(index);
        }
        stlTab.notifyDataSetChanged();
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
        ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
