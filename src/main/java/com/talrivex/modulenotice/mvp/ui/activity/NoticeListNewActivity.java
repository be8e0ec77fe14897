/*
 * Shows notice or circulated-file lists as one tab per area, reached through the
 * "/notice/NoticeListActivity" route. initData reads the launch extras, sets the title and toolbar
 * icons, and asks the presenter for the area list. initTabContent then builds one fragment per
 * area and attaches them to the ViewPager through the tab strip. The toolbar's settings and search
 * views share onClick, which opens the publish screen or the search screen. The type and
 * isCanOperate extras read in initData are copied into every tab's fragment arguments.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeTabView;
import com.talrivex.modulenotice.di.DaggerNoticeListNewComponent;
import com.talrivex.modulenotice.mvp.presenter.NoticeListNewPresenter;
import com.talrivex.modulenotice.mvp.ui.fragment.FileCirculatedFragment;
import com.talrivex.modulenotice.mvp.ui.fragment.NoticeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

/**
 * <pre>
 *     desc   : 通知公示
 * </pre>
 */
@Route(path ="/notice/NoticeListActivity")
public class NoticeListNewActivity extends BaseActivity<NoticeListNewPresenter> implements NoticeTabView, View.OnClickListener {

    /**
     * Filled by ARouter.inject, which initView calls, from the service registered at this path.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    private TextView setView;
    private ImageView searchView;
    @BindView(R2.id.vpPage)
    ViewPager vpPage;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.stlTab)
    CustomSlidingTabLayout stlTab;

    private String type;
    /**
     * Parallel arrays indexed by tab position: entry i of each comes from areas.get(i). They stay
     * null until initTabContent receives a non-empty list.
     */
    String[] areaNames;
    String[] areaUrls;
    private boolean isCanOperate;
    private boolean isSendFile;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Injection happens here, before the layout is returned, so contactsInfoService is already
        // set when initData and the bound views are used.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        return R.layout.notice_activity_notice_list_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isCanOperate = getIntent().getBooleanExtra("isCanOperate", false);
        isSendFile = getIntent().getBooleanExtra("isSendFile", false);
        type = getIntent().getStringExtra("type");
        // Besides the title, isSendFile decides which one of the two toolbar views is visible and
        // which fragment class each tab gets.
        publicToolbar.setTitle(isSendFile ? "文件传阅" : "通知消息");

        // Both views are found inside the title bar's right custom view, so that view must contain
        // ivSearch and ivSet, or findViewById returns null and the next lines fail.
        searchView = publicToolbar.getRightCustomView().findViewById(R.id.ivSearch);
        setView = publicToolbar.getRightCustomView().findViewById(R.id.ivSet);
        if (isSendFile) {
            setView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
        } else {
            setView.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
        }
        // Both listeners are set even on the hidden view; a view set to GONE receives no clicks,
        // so only the visible one reaches onClick.
        searchView.setOnClickListener(this);
        setView.setOnClickListener(this);

        // the presenter answers through initTabContent
        mPresenter.initTabs();
    }

    @Override
    public void initTabContent(List<Map<String, Object>> areas) {
        // A null or empty list leaves the screen with no tabs and the arrays unset.
        if (areas != null && areas.size() > 0) {
            areaNames = new String[areas.size()];
            areaUrls = new String[areas.size()];
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < areas.size(); i++) {
                Map<String, Object> area = areas.get(i);
                // The map values are cast to String, so a value of another type throws
                // ClassCastException; a missing key gives null, and the concatenation below then
                // writes the text "null".
                String areaName = (String) area.get("AreaName");
                String areaKey = (String) area.get("AreaKey");
                // The URL is the area's Protocol and Host joined by "://".
                String areaUrl = ((String) area.get("Protocol")) + "://" + ((String) area.get("Host"));
                areaNames[i] = areaName;
                areaUrls[i] = areaUrl;

                Bundle bundle = new Bundle();
                bundle.putString("areaName", areaName);
                bundle.putString("areaUrl", areaUrl);
                bundle.putString("areaKey", areaKey);
                bundle.putBoolean("isCanOperate", isCanOperate);
                bundle.putString("type", type);

                // Each tab gets its own Bundle holding the area's name, URL and key plus the
                // shared isCanOperate and type.
                if (isSendFile) {
                    FileCirculatedFragment fileCirculatedFragment = new FileCirculatedFragment();
                    fileCirculatedFragment.setArguments(bundle);
                    fragmentList.add(fileCirculatedFragment);
                } else {
                    NoticeFragment noticeFragment = new NoticeFragment();
                    noticeFragment.setArguments(bundle);
                    fragmentList.add(noticeFragment);
                }
            }

            // Setting tab 0 and calling onPageSelected(0) directly makes the first tab show as
            // selected even before any page-change event fires.
            stlTab.setViewPager(vpPage, areaNames, this, fragmentList);
            stlTab.setCurrentTab(0);
            stlTab.onPageSelected(0);
            // With three areas, three fragments are created and the strip is shown; with one area
            // the single page is shown without a tab strip.
            if (areas.size() > 1) {
                stlTab.setVisibility(View.VISIBLE);
            } else {
                stlTab.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerNoticeListNewComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    /**
     * Routes clicks from the two toolbar views by id; clicks from any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.ivSet) {
            //跳转
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/PublishFileCirculActivity").withString("selectBookType", "documentCirculation").withBoolean("isPublish", true).navigation(this);

        } else if (vId == R.id.ivSearch) {
            // The search screen gets the same type extra this screen was launched with, plus a
            // hint text.
            Intent intent = new Intent(this, SearchNoticeActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("desc", "在此搜索全部信息");
            startActivity(intent);

        }

    }

}
