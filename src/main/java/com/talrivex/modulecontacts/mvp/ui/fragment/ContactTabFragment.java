/*
 * Hosts the contacts screen: a title bar, a tab strip over a ViewPager, and a separate
 * often-contacts fragment shown in a quick editing panel. initData looks up the toolbar icons,
 * wires their click handlers and adds the quick-panel fragment, then builds the pager and the
 * guide overlay. Event-bus subscribers later re-run refreshTabs or refreshHeader when login,
 * account or book state changes. The login token in AppPrefs decides whether the often-contacts
 * tab exists, and the current book id decides the header colors and title. Scanning goes through a
 * camera-permission check, a capture activity and onActivityResult, which either opens a web page
 * or submits a login token through the presenter.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseFragment;
import com.qw.curtain.lib.Curtain;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ContactPlaceholderView;
import com.talrivex.modulecontacts.di.ContactTabComponent;
import com.talrivex.modulecontacts.di.DaggerContactTabComponent;
import com.talrivex.modulecontacts.mvp.presenter.ContactTabPresenter;
import com.talrivex.modulecontacts.mvp.ui.activity.ChangeThemeActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.ServiceTeamListActivity;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the MVP view for ContactTabPresenter, with Dagger injection done in
 * setupFragmentComponent. Several icon fields are looked up in initData rather than bound, so they
 * stay null if that lookup throws. Later code such as refreshHeader and updateIconTint uses them
 * without null checks.
 */
@Route(path = "/contacts/ContactFragment")
public class ContactTabFragment extends BaseFragment<ContactTabPresenter> implements ContactPlaceholderView {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    @BindView(R2.id.tl_title)
    SlidingTabLayout tlTitle;
    private ImageView headerIcon;
    private ImageView stackIcon;
    private ImageView serviceTelIcon;
    private ImageView quickIcon;
    private ImageView themeIcon;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    /**
     * Created in initData and used by initViewPager, refreshTabs and the complete-quick handler.
     */
    TabPagerAdapter pagerAdapter;
    /**
     * Built by showGuideCurtain at the end of initData and null before that; showGuideIfNeeded
     * shows nothing while it is null.
     */
    private Curtain guideCurtain;
    /**
     * Stays true until the guide overlay has been shown once; showGuideIfNeeded clears it, so the
     * overlay appears at most once per fragment instance.
     */
    private boolean guideShown = true;
    /**
     * Last value passed to setUserVisibleHint; it starts false, so the guide is not shown before
     * the pager reports this fragment as visible.
     */
    private boolean visibleToUser;
    private View rootView;

    /**
     * Shows the book name in the exempt branch of refreshHeader.
     */
    private TextView headerTitle;
    /**
     * Holds subtitle and is shown only when the subtitle map has a non-empty entry for the current
     * book.
     */
    private LinearLayout pyLayout;
    private TextView subtitle;

    @BindView(R2.id.tl_quick_title)
    TextView tl_quick_title;

    /**
     * Recolors the tab strip and quick-panel texts and picks the visible header element, based on
     * whether ZwtUtils treats the current book id as exempt. For an exempt book the header shows
     * the book name. Otherwise it shows the icon, unless the subtitle map has a non-empty entry
     * for the book id; in that case pyLayout with that subtitle replaces it. Example: with map
     * {"b1":"Sub"}, book "b1" shows pyLayout reading "Sub" while book "b2" keeps the icon. This
     * runs only from event handlers, not from initData.
     */
    private void refreshHeader() {
        String curBookId = AppPrefs.getCurBookId();

        try {
            if (ZwtUtils.isExemptCode(curBookId)) {
                tlTitle.setTextSelectColor(ContextCompat.getColor(mContext, R.color.public_color_4C776D));
                tlTitle.setIndicatorColor(ContextCompat.getColor(mContext, R.color.public_color_4C776D));
                headerIcon.setVisibility(View.GONE);

                tv_complete_quick.setTextColor(ContextCompat.getColor(mContext, R.color.public_color_4C776D));
                tv_delete_quick.setTextColor(ContextCompat.getColor(mContext, R.color.public_color_4C776D));
                tl_quick_title.setTextColor(ContextCompat.getColor(mContext, R.color.public_color_4C776D));

                headerTitle.setVisibility(View.VISIBLE);
                headerTitle.setText(AppPrefs.getCurBookName());
                pyLayout.setVisibility(View.GONE);
            } else {
                tlTitle.setTextSelectColor(ContextCompat.getColor(mContext, R.color.public_color_981f24));
                tlTitle.setIndicatorColor(ContextCompat.getColor(mContext, R.color.public_color_981f24));

                tv_complete_quick.setTextColor(ContextCompat.getColor(mContext, R.color.public_color_981f24));
                tv_delete_quick.setTextColor(ContextCompat.getColor(mContext, R.color.public_color_981f24));
                tl_quick_title.setTextColor(ContextCompat.getColor(mContext, R.color.public_color_981f24));

                headerIcon.setVisibility(View.VISIBLE);
                headerTitle.setVisibility(View.GONE);
                pyLayout.setVisibility(View.GONE);

                // A missing or malformed subtitle map is swallowed here, which leaves the icon
                // layout set just above in place.
                try {
                    String subtitleMap = AppPrefs.getSubtitleMap();
                    JSONObject jsonObject = new JSONObject(subtitleMap);

                    if (jsonObject.has(curBookId)) {
                        String smallTitle = jsonObject.getString(curBookId);

                        if (!TextUtils.isEmpty(smallTitle)) {

                            headerIcon.setVisibility(View.GONE);
                            headerTitle.setVisibility(View.GONE);
                            pyLayout.setVisibility(View.VISIBLE);
                            subtitle.setText(smallTitle);
                        }
                    }
                } catch (Exception e) {

                }
            }

            // Reached from both branches, so the toolbar icons are retinted after every header
            // recolor.
            updateIconTint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 10014 on this tag retries the guide overlay; other codes are ignored.
     */
    @Subscriber(tag = "app/mainPage", mode = ThreadMode.MAIN)
    public void AppPageEvent(ValueHolder event) {
        switch (event.code) {
            case 10014: {
                showGuideIfNeeded();
                break;
            }

        }
    }


    /**
     * Code 50021 re-runs refreshHeader; other codes are ignored.
     */
    @Subscriber(tag = "contacts/page", mode = ThreadMode.MAIN)
    public void ContactPageEvent(ValueHolder event) {
        switch (event.code) {
            case 50021: {
                refreshHeader();
                break;
            }

        }
    }

    /**
     * Visibility is recorded before the guide is tried, because showGuideIfNeeded checks
     * visibleToUser. This can arrive before initData, while guideCurtain is still null, and then
     * nothing is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            showGuideIfNeeded();
        }
    }

    @BindView(R2.id.ll_quick)
    LinearLayout ll_quick;

    @BindView(R2.id.tv_delete_quick)
    TextView tv_delete_quick;

    @BindView(R2.id.tv_complete_quick)
    TextView tv_complete_quick;

    /**
     * Builds the Dagger component from the app component, passing this fragment as the module
     * argument, and then injects this fragment.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        ContactTabComponent.Builder builder = DaggerContactTabComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.contacts_fragment_contact_tab, container, false);
        return rootView;
    }

    private LoadingDialog loadingDialog;

    @BindView(R2.id.fragment_often)
    FrameLayout fragment_often;

    /**
     * The order matters: the lookups and listeners in the try block come before initViewPager and
     * showGuideCurtain, which use pagerAdapter, scanIcon and the ivTheme view. If anything in the
     * try block throws, the remaining listeners stay unset, but the pager and guide setup still
     * run.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // ImmersionBar adjusts the toolbar for the status bar; this is skipped when the toolbar
        // has no layout params.
        if (publicToolbar != null && publicToolbar.getLayoutParams() != null) {
            ImmersionBar.setTitleBar(getActivity(), publicToolbar);
        }
        initLoadingDialog();

        headerIcon = publicToolbar.getLeftCustomView().findViewById(R.id.ivHeader);
        try {
            headerTitle = publicToolbar.getLeftCustomView().findViewById(R.id.tv_header_title);;

            serviceTelIcon = publicToolbar.getRightCustomView().findViewById(R.id.ivServiceTel);
            stackIcon = publicToolbar.getRightCustomView().findViewById(R.id.ivSet);
            scanIcon = publicToolbar.getRightCustomView().findViewById(R.id.ivScan);
            quickIcon = publicToolbar.getRightCustomView().findViewById(R.id.ivQuick);
            themeIcon = publicToolbar.getRightCustomView().findViewById(R.id.ivTheme);

            pyLayout = publicToolbar.getLeftCustomView().findViewById(R.id.llPy);
            subtitle = publicToolbar.getLeftCustomView().findViewById(R.id.tvSubtitle);

            // The adapter starts with only the contacts tab; refreshTabs adds the often tab when a
            // token exists.
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            // A second ContactOftenFragment, separate from the one inside pagerAdapter, is placed
            // in fragment_often and used only by the quick panel.
            com.talrivex.modulecontacts.mvp.ui.fragment.ContactOftenFragment oftenFragment2 = com.talrivex.modulecontacts.mvp.ui.fragment.ContactOftenFragment.newInstance();
            publicToolbar.getRightCustomView().findViewById(R.id.ivServiceTel).setOnClickListener(v -> {
                // 防止双击过快
                if (ClickFilter.isDoubleClick()) {
                    return;
                }
                // The set icon's visibility doubles as a switch: while ivSet is hidden the hotline
                // is dialed, otherwise the service team list opens.
                if (publicToolbar.getRightCustomView().findViewById(R.id.ivSet).getVisibility() == View.GONE) {
                    PhoneUtils.callHotline(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), ServiceTeamListActivity.class));
                }
            });

            // 防止重复跳转
            AtomicBoolean isAnimated = new AtomicBoolean(false);
            publicToolbar.getRightCustomView().findViewById(R.id.ivSet).setOnClickListener(v -> {
                // 防止双击过快
                if (ClickFilter.isDoubleClick()) {
                    return;
                }
                // Without a token the login screen opens instead, and isAnimated is left
                // untouched.
                if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
                    return;
                }

                // isAnimated blocks further navigations while one is pending. It is handed to
                // SetBookNavigationCallback, and nothing in this lambda clears it.
                if (isAnimated.get()) {
                    return;
                }

                isAnimated.set(true);

                // 设置需要显示的标签
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/contacts/SetBookShowStatusActivity")
                        .navigation(requireContext(), new SetBookNavigationCallback(this, isAnimated));

            });
            // Enters quick mode: hides the toolbar's right icons and the main layout, shows the
            // quick panel, and sends message code 2 to the quick-panel fragment.
            quickIcon.setOnClickListener(v -> {
                // 防止双击过快
                if (ClickFilter.isDoubleClick()) {
                    return;
                }
                publicToolbar.getRightCustomView().setVisibility(View.GONE);
                ll_main.setVisibility(View.GONE);
                ll_quick.setVisibility(View.VISIBLE);

                Message message = new Message();
                message.what = 2;
                oftenFragment2.setData(message);
            });
            themeIcon.setOnClickListener(v -> {
                startActivity(new Intent(requireActivity(), ChangeThemeActivity.class));
            });

            scanIcon.setOnClickListener(view -> {
                // 防止双击过快
                if (ClickFilter.isDoubleClick()) {
                    return;
                }
                // Without camera permission a rationale dialog comes first. Only its positive
                // button requests the permission, under request code 100, and
                // onRequestPermissionsResult continues to the capture screen when it is granted.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(requireContext());
                    builder.content("申请拍摄照片和视频权限用于拍照、扫一扫等场景");
                    builder.positiveText("确定");
                    builder.negativeText("取消");

                    builder.onPositive((dialog, which) -> {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                    });

                    builder.show();
                    return;
                }

                // Request code 100 ties the scan result to onActivityResult.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/app/CaptureCustomActivity")
                        .navigation(requireActivity(), 100);
            });


            // Leaves quick mode. Message code 1 goes to both often-contacts fragments, so the
            // quick panel and the pager tab both receive it; then the main layout and the toolbar
            // icons come back.
            tv_complete_quick.setOnClickListener(v -> {

                Message message = new Message();
                message.what = 1;
                oftenFragment2.setData(message);
                pagerAdapter.getOftenFragment().setData(message);

                publicToolbar.getRightCustomView().setVisibility(View.VISIBLE);
                ll_main.setVisibility(View.VISIBLE);
                ll_quick.setVisibility(View.GONE);


            });

            // Adds the quick-panel fragment to fragment_often through the child fragment manager,
            // the same manager the pager adapter was given.
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_often, oftenFragment2);
            transaction.commit();

            tv_delete_quick.setOnClickListener(v -> {
                // Nothing is deleted without a selection; when there is one, the fragment's own
                // delete dialog handles confirmation.
                if (TextUtils.isEmpty(oftenFragment2.getSelectedMobiles())) {
                    ToastUtils.showShort("请先选择要删除的联系人");
                    return;
                }

                oftenFragment2.showDeleteDialog(false, null);

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not the try block above completed.
        initViewPager();
        showGuideCurtain();
    }

    /**
     * Builds, but does not show, the guide overlay that highlights ivTheme with the
     * contacts_guid_view layout on top; showGuideIfNeeded decides when to show it. On large
     * screens the highlight gets 40 units of padding, otherwise none. Back presses do not dismiss
     * it. Tapping ll_curtain dismisses it and clears the font-theme flag in AppPrefs, so
     * showGuideIfNeeded returns early from then on.
     */
    private void showGuideCurtain() {

        int padding = 0;
        if (ZwtUtils.isLargeScreen(mContext)) {
            padding = 40;
        }

        Curtain curtain = new Curtain(this);
        curtain.with(rootView.findViewById(R.id.ivTheme));
        curtain.withShape(rootView.findViewById(R.id.ivTheme), new com.qw.curtain.lib.shape.OvalDrawer());
        curtain.withPadding(rootView.findViewById(R.id.ivTheme), padding, 0x40000000);
        curtain.withShape(rootView.findViewById(R.id.ivTheme), new com.qw.curtain.lib.shape.RoundRectDrawer(10));
        curtain.setCancelBackPressed(false);
        curtain.setTopView(R.layout.contacts_guid_view);
        curtain.setBackgroundColor(0x88000000);
        curtain.setCallBack(new Curtain.CallBack() {
            @Override
            public void onDismiss(com.qw.curtain.lib.IGuide curtainView) {
                timber.log.Timber.tag("para0393").d("onDismiss");
            }

            @Override
            public void onShow(com.qw.curtain.lib.IGuide curtainView) {
                curtainView.findViewByIdInTopView(R.id.ll_curtain).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        curtainView.dismissGuide();
                        AppPrefs.setMengBanFontTheme(false);
                    }
                });

            }
        });
        guideCurtain = curtain;
    }

    @BindView(R2.id.ll_main)
    LinearLayout ll_main;

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.setCancelable(false);//按返回键时Dialog不会消失
        // Keeps the dim behind the loading dialog light, at 0.1 of full.
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    /**
     * Attaches the page listener before the adapter and tab strip are connected, then lets
     * refreshTabs decide which tabs exist.
     */
    private void initViewPager() {
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The quick icon is toggled only when ZwtUtils.debugEnabled is set and a token
                // exists. It is visible on page 0, which is the often-contacts tab when that tab
                // exists, and hidden on other pages.
                if (ZwtUtils.debugEnabled && !TextUtils.isEmpty(AppPrefs.getUserToken())) {
                    // quick icon 是否展示
                    if (quickIcon == null) {
                        return;
                    }

                    if (position == 0) {
                        quickIcon.setVisibility(View.VISIBLE);
                    } else {
                        quickIcon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vpContent.setAdapter(pagerAdapter);
        tlTitle.setViewPager(vpContent);
        refreshTabs();
    }

    /**
     * When logged out, the tab strip and scan icon are hidden, the often tab is removed and the
     * main layout is shown. When logged in, the often tab is inserted at index 0 and tab 1, the
     * contacts tab, is selected. Example: logged in gives [often, contacts] with index 1 selected,
     * and logged out gives [contacts].
     */
    private void refreshTabs() {
        // 未登录或登录失效就展示通讯录
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            tlTitle.setVisibility(View.GONE);
            if (scanIcon != null) {
                scanIcon.setVisibility(View.GONE);
            }

            pagerAdapter.hideOftenTab();

            ll_main.setVisibility(View.VISIBLE);
            ll_quick.setVisibility(View.GONE);
            tlTitle.notifyDataSetChanged();
        } else {
            tlTitle.setVisibility(View.VISIBLE);
            if (scanIcon != null) {
                scanIcon.setVisibility(View.VISIBLE);
            }
            pagerAdapter.showOftenTab();
            tlTitle.notifyDataSetChanged();
            // Both calls move the strip to index 1, which relies on showOftenTab having left two
            // tabs.
            tlTitle.onPageSelected(1);
            tlTitle.setCurrentTab(1);
        }
    }

    private ImageView scanIcon;

    /**
     * Passing true hides ivSet and false shows it. This also switches the service icon between
     * dialing the hotline and opening the team list.
     */
    public void setSetIconVisible(boolean visible) {
        if (publicToolbar.getRightCustomView() == null) {
            return;
        }

        if (visible) {
            publicToolbar.getRightCustomView().findViewById(R.id.ivSet).setVisibility(View.GONE);
        } else {
            publicToolbar.getRightCustomView().findViewById(R.id.ivSet).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Code 40001 rebuilds the tabs for the new login state, then passes an empty Message to this
     * fragment's own setData.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    public void loginPageEvent(ValueHolder event) {
        switch (event.code) {
            case 40001: {
                refreshTabs();

                setData(new Message());

                break;
            }

        }
    }

    /**
     * Code 30003 rebuilds the tabs and code 30013 re-runs refreshHeader; other codes are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "mine/page")
    void minePageEvent(ValueHolder event) {
        switch (event.code) {
            case 30003: {
                refreshTabs();
                break;
            }
            case 30013: {
                refreshHeader();
                break;
            }
        }
    }

    /**
     * Shows the dialog only when it is not already showing, so repeated calls open no second
     * dialog.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    /**
     * Every check must pass: the refresh-guide flag is unset, the font-theme flag is set, the
     * fragment is visible, the guide has not been shown yet, a token is present and the overlay
     * has been built. guideShown is cleared before show, so a later call from onResume or an event
     * does not show the guide again.
     */
    private void showGuideIfNeeded() {
        if (AppPrefs.isMengBanConstactRefresh()) {
            return;
        }


        if (!AppPrefs.isMengBanFontTheme()) {
            return;
        }

        if (visibleToUser && guideShown && !TextUtils.isEmpty(AppPrefs.getUserToken())) {
            if (guideCurtain != null) {
                guideShown = false;
                guideCurtain.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Fails fast on a null message before showing the snackbar.
     */
    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);

    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object mes) {

    }

    /**
     * Pager adapter with one or two pages: contacts always, and often-contacts optionally at index
     * 0. Both fragments are created once per adapter and reused. getItemId gives them fixed ids,
     * so their fragment tags stay the same when the often tab shifts the contacts page's position.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private List<androidx.fragment.app.Fragment> fragments;
        private List<String> titles;
        private com.talrivex.modulecontacts.mvp.ui.fragment.ContactOftenFragment oftenFragment = com.talrivex.modulecontacts.mvp.ui.fragment.ContactOftenFragment.newInstance();
        private com.talrivex.modulecontacts.mvp.ui.fragment.ContactFragment contactFragment = com.talrivex.modulecontacts.mvp.ui.fragment.ContactFragment.newInstance();
        private androidx.fragment.app.FragmentManager fragmentManager;

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
            fragments = new ArrayList<>();
            fragments.add(contactFragment);
            titles = new ArrayList<>();
            titles.add("通讯录");
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from identity, not position: often is 1 and contacts is 0. With
            // position-based ids, inserting the often tab at index 0 would give the contacts page
            // a different tag on each toggle.
            return fragments.get(position) == oftenFragment ? 1 : 0;
        }

        /**
         * The size guard stops a second insertion on repeated calls, and fragments and titles stay
         * index-aligned.
         */
        public void showOftenTab() {
            if (fragments.size() == 1) {
                fragments.add(0, oftenFragment);
                titles.add(0, "常用联系人");
                notifyDataSetChanged();
            }
        }

        public BaseFragment getOftenFragment() {
            return oftenFragment;
        }

        /**
         * Removes index 0, which is the often tab whenever there are two pages.
         */
        public void hideOftenTab() {

            if (fragments.size() > 1) {

                fragments.remove(0);
                titles.remove(0);
                notifyDataSetChanged();
            }

        }

        /**
         * Detaches any fragment already registered under this page's tag, then lets the superclass
         * look it up and reattach it or create it. Any exception is swallowed, and null is
         * returned in that case.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseFragment f = null;
            try {
                // 先 detach 已存在的同名 Fragment
                detachFragment(container, position);
                // 再正常 instantiateItem
                f = (BaseFragment) super.instantiateItem(container, position);
            } catch (Exception e) {
            }
            return f;
        }

        /**
         * detach 已存在的同名 Fragment
         *
         * @param container 容器
         * @param position  位置
         */
        private void detachFragment(ViewGroup container, int position) {
            // Do we already have this fragment?
            String name = makeFragmentName(container.getId(), getItemId(position));
            // Looked up by the tag from makeFragmentName; a page seen for the first time has
            // nothing to detach.
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment == null) {
                return;
            }

            FragmentTransaction mCurTransaction = fragmentManager.beginTransaction();
            mCurTransaction.detach(fragment);
            mCurTransaction.commit();
            // Executes at once, so the detach is finished before super.instantiateItem starts its
            // own transaction.
            fragmentManager.executePendingTransactions();
        }

        /**
         * 反射 n —— makeFragmentName —— a() 方法获取 name
         *
         * @param viewId 资源 id
         * @param id     页面 id（getItemId）
         * @return name，失败时为空串
         */
        private String makeFragmentName(int viewId, long id) {
            // Calls FragmentPagerAdapter's private makeFragmentName by reflection, so the tag
            // matches the one the superclass assigns. If reflection fails, the stack trace is
            // printed and the initial value is returned.
            String name = "";
            try {
                // 获取传入的参数类型
                Class[] parameterTypes = new Class[]{int.class, long.class};
                // 反射获取方法
                Method method = FragmentPagerAdapter.class.getDeclaredMethod("makeFragmentName", parameterTypes);
                // 取消 Java 语言访问检查
                method.setAccessible(true);
                name = (String) method.invoke(this, viewId, id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return name;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        // 返回 POSITION_NONE，刷新时重建页面
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }
    }

    /**
     * Another entry point for the guide, covering returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        showGuideIfNeeded();
    }

    /**
     * Handles the capture result for request code 100. result_type 1 carries result_string: a
     * string starting with "http" opens the web module with the string passed as selectBookType, a
     * string containing the login prefix goes to the token flow, and anything else is ignored.
     * result_type 2 shows a parse-failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShort("二维码数据不正确，请确认后重试");
                    return;
                }
                if (result.startsWith("http")) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/workplatform/ModuleWebActivity")
                            .withString("selectBookType", result)
                            .withBoolean("isAlreadyInterceptor", true)
                            .navigation(getActivity());
                } else if (result.contains("zwt_qr_login_")) {
                    // Drops the first 13 characters, the length of the prefix, then splits the
                    // rest and the stored user token into single-character strings.
                    String[] token_ = result.substring(13).split("");
                    String[] user_token = AppPrefs.getUserToken().split("");
                    // The scanned part may not be longer than the user token, which keeps
                    // user_token[i] in range in the loop below.
                    if (token_.length > user_token.length) {
                        ToastUtils.showShort("二维码数据不正确，请确认后重试");
                        return;
                    }
                    // Interleaves the two character lists, scanned character first. Example:
                    // scanned "ab" and user token "xyz" give "axby"; user-token characters beyond
                    // the scanned length are dropped.
                    List<String> tokenList = new ArrayList<>();
                    for (int i = 0; i < token_.length; i++) {
                        tokenList.add(token_[i]);
                        tokenList.add(user_token[i]);
                    }
                    StringBuilder token = new StringBuilder();
                    for (String s : tokenList) {
                        token.append(s);
                    }
                    // The second argument is the MD5 of tomorrow's date in yyyy-MM-dd form, as
                    // lowercase hex, computed from the device clock and default locale.
                    Date date = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, 1);
                    Date tomorrow = calendar.getTime();
                    String timeStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(tomorrow);
                    // Nothing is submitted if injection has not set the presenter.
                    if (mPresenter != null) {
                        mPresenter.submitRequest(token.toString(), com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(timeStr).toLowerCase());
                    }
                } else {
                    return;
                }
            } else if (bundle.getInt("result_type") == 2) {
                // 解析二维码失败
                ToastUtils.showShort("解析二维码失败");
            }
        }
    }

    /**
     * Loads a drawable resource and a color resource, and returns a mutable copy of the drawable
     * tinted with that color.
     */
    private Drawable tintedDrawable(Context context, int resId, int tintResId) {
        Drawable d = ContextCompat.getDrawable(context, resId);
        int color = ContextCompat.getColor(context, tintResId);
        return tintDrawable(d, color);
    }

    /**
     * 给 Drawable 做一层 tint，并返回最终用于 ImageView 的 Drawable
     */
    private Drawable tintDrawable(Drawable drawable, int color) {
        // 拷贝，避免动到缓存中的 Drawable
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();

        DrawableCompat.setTint(wrapped, color);

        return wrapped;
    }

    /**
     * Tints the five toolbar icons with one of two color resources, chosen by
     * ZwtUtils.isExemptCode(null) rather than by the current book id used in refreshHeader. On API
     * 21 and later the existing images get a tint list. Below that the images are replaced: tinted
     * for the exempt case, plain resource drawables otherwise.
     */
    private void updateIconTint() {
        // API 21+ 优先用系统支持的 tint
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ZwtUtils.isExemptCode(null)) {
                serviceTelIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_4C776D)));
                stackIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_4C776D)));
                scanIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_4C776D)));
                quickIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_4C776D)));
                themeIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_4C776D)));
            } else {
                serviceTelIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_981f24)));
                stackIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_981f24)));
                scanIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_981f24)));
                quickIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_981f24)));
                themeIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_981f24)));
            }
        } else {
            // 低版本兼容：手动 tint drawable
            if (ZwtUtils.isExemptCode(null)) {
                serviceTelIcon.setImageDrawable(tintedDrawable(mContext, R.drawable.contacts_img_service_tel, R.color.public_color_4C776D));
                stackIcon.setImageDrawable(tintedDrawable(mContext, R.drawable.contacts_ic_set, R.color.public_color_4C776D));
                quickIcon.setImageDrawable(tintedDrawable(mContext, R.drawable.contacts_img_quick, R.color.public_color_4C776D));
                themeIcon.setImageDrawable(tintedDrawable(mContext, R.drawable.contacts_img_theme, R.color.public_color_4C776D));
                scanIcon.setImageDrawable(tintedDrawable(mContext, R.drawable.mine_current_record, R.color.public_color_4C776D));
            } else {
                serviceTelIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.contacts_img_service_tel));
                stackIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.contacts_ic_set));
                quickIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.contacts_img_quick));
                themeIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.contacts_img_theme));
                scanIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.mine_current_record));
            }
        }
    }

    /**
     * Continues the scan flow started by the camera rationale dialog. When permission is granted
     * it opens the capture screen under request code 100; otherwise a toast asks for the
     * permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/app/CaptureCustomActivity")
                        .navigation(requireActivity(), 100);
            } else {
                ToastUtils.showShort("二维码扫描功能需要手机的相机权限，请开启后重试！");
            }
        }
    }
}
