package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.app.Service.ZWTService;
import com.talrivex.zwtcontacts.component.DaggerMainTabComponent;
import com.talrivex.zwtcontacts.contract.PlainView;
import com.talrivex.zwtcontacts.mvp.presenter.MainTabPresenter;
import com.talrivex.zwtcontacts.mvp.ui.adapter.MainTabAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.gesturelock.service.GesturelockInfoService;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The main tab host: news (when the server's news check allows it), contacts, work and mine, each a
 * fragment found by its route, switched from the tab bar. On start it refreshes the push token, checks
 * the news switch and uploads a pending call record; it answers the main page events (proxy warning,
 * call records) and shows the two guide masks until they are tapped away. It starts the keep-alive service
 * and, when the user set a gesture pattern, asks for it.
 */
@Route(path = "/app/MainTabActivity")
public class MainTabActivity extends BaseActivity<MainTabPresenter> implements PlainView {
    private static final String[][] TABS = {
            {"news", "/news/NewsFragment"},
            {"contact", "/contacts/ContactFragment"},
            {"work", "/workplatform/WorkPlatformNewFragment"},
            {"mine", "/mine/MineFragment"}};

    private static final String VERIFY_GESTURELOCK = "com.talrivex.modulegesturelock.mvp.ui.activity.VerifyGesturelockActivity";

    FrameLayout flMengban;
    FrameLayout flMengbanAndroidId;
    private ViewPager2 viewPager;
    private LinearLayout tabBar;
    private MainTabAdapter adapter;
    /** The adapter's pages in order, as it holds them: news in front once it is added. */
    private final List<String> pages = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainTabComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main_tab;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewPager = findViewById(R.id.vp_main_tab);
        tabBar = findViewById(R.id.ll_main_tabs);
        adapter = new MainTabAdapter(this);
        pages.add("contact");
        pages.add("work");
        pages.add("mine");
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(TABS.length);
        for (int i = 0; i < TABS.length; i++) {
            View tab = tabBar.getChildAt(i);
            String name = TABS[i][0];
            tab.setVisibility(!"news".equals(name) && hasRoute(TABS[i][1]) ? View.VISIBLE : View.GONE);
            tab.setOnClickListener(v -> select(name));
        }
        // A page is made only for a tab whose module is in the app: the pager opens on the first one.
        for (String[] tab : TABS) {
            if (!"news".equals(tab[0]) && hasRoute(tab[1])) {
                viewPager.setAdapter(adapter);
                select(tab[0]);
                break;
            }
        }
        flMengbanAndroidId.setVisibility(AppPrefs.isMengBanAndroidIdShown() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_mengban_android_id)).setText(getString(R.string.main_tab_device_id, ZwtUtils.getDeviceId()));
        flMengbanAndroidId.setOnClickListener(v -> {
            AppPrefs.setMengBanAndroidIdShown(true);
            flMengbanAndroidId.setVisibility(View.GONE);
        });
        flMengban.setOnClickListener(v -> {
            AppPrefs.setMengBanWorkplatform(false);
            flMengban.setVisibility(View.GONE);
        });
        mPresenter.updatePushToken();
        mPresenter.uploadPendingCall();
        if (hasRoute(TABS[0][1])) {
            mPresenter.loadNewsStatus();
        }
        if (ZwtUtils.isProxyEnabled()) {
            mPresenter.checkProxy();
        }
        // the keep-alive service, in the foreground from Android O on, as ZWTService expects
        Intent keepAlive = new Intent(this, ZWTService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(keepAlive);
        } else {
            startService(keepAlive);
        }
        // a user who set a gesture pattern draws it at each entry, on the lock screen with his picture
        if (ARouter.getInstance().navigation(GesturelockInfoService.class).isSetGesturePassword()) {
            startActivity(new Intent().setClassName(this, VERIFY_GESTURELOCK).putExtra("isShowHeaderImg", true));
        }
    }

    private static boolean hasRoute(String path) {
        try {
            LogisticsCenter.completion(ARouter.getInstance().build(path));
            return true;
        } catch (NoRouteFoundException e) {
            return false;
        }
    }

    /** Shows the tab's page and marks its tab; the work tab shows its guide mask the first time. */
    private void select(String name) {
        int page = pages.indexOf(name);
        if (page < 0) {
            return;
        }
        viewPager.setCurrentItem(page, false);
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    TABS[i][0].equals(name) ? R.color.public_color_theme_primary : R.color.public_color_title_sub));
        }
        flMengban.setVisibility("work".equals(name) && AppPrefs.isMengBanWorkplatform() ? View.VISIBLE : View.GONE);
    }

    /** The server's news check allows news: the news tab comes in front of the others. */
    @Override
    public void showNewsTab() {
        if (pages.contains("news")) {
            return;
        }
        pages.add(0, "news");
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);
        }
        adapter.addNewsTab();
        tabBar.getChildAt(0).setVisibility(View.VISIBLE);
        // the tabs open on their first one, which news now is, once the pager has taken it in (until then it
        // still counts the page shown as the first and would not move)
        viewPager.post(() -> select("news"));
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "app/mainPage")
    void onMainPageEvent(ValueHolder holder) {
        switch (holder.code) {
            case 10008:
                mPresenter.checkProxy();
                break;
            case 10009:
                mPresenter.uploadPendingCall();
                break;
            case 10010:
                @SuppressWarnings("unchecked")
                Map<String, String> call = (Map<String, String>) holder.payload;
                mPresenter.uploadCallRecord(call, areaUrlOf(call.get("govId")));
                break;
            default:
                break;
        }
    }

    /** The server of the unit the call belongs to: its cached book's area in the cached area list; else the area server. */
    private static String areaUrlOf(String govId) {
        Book book = ARouter.getInstance().navigation(ContactsInfoService.class).getBookById(govId);
        String area = book != null ? book.getAreaKey() : AppPrefs.getBookAreakey();
        for (Map<String, Object> record : ZwtUtils.getCachedRecords()) {
            if (TextUtils.isEmpty(area) || area.equals(record.get("AreaKey"))) {
                return record.get("Protocol") + "://" + record.get("Host");
            }
        }
        return AppPrefs.getAreaUrl();
    }

    /**
     * A result a tab asked for through this activity (the contacts tab's QR scan) goes on to the tab on
     * screen, the one that asked (the pager tags each page's fragment "f" + its id).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        androidx.fragment.app.Fragment tab = getSupportFragmentManager().findFragmentByTag("f" + adapter.getItemId(viewPager.getCurrentItem()));
        if (tab != null) {
            tab.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
