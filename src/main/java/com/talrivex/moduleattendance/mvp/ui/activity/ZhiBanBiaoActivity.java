/*
 * Duty schedule screen with two tabs, each a ZhiBanBiaoSubFragment given a type, the govid and
 * whether the user is the manager. The manager check compares the user's phone with a manager
 * mobile taken from the intent or, failing that, from preferences. Only managers see
 * layZhiBanBiaoHeader and btnLoginByPwd. The clickable views open the add screen, toggle edit mode
 * on the first tab, or open the XiaJiTongXunLuActivityActivity screen, and returning from the add
 * screen switches back to the first tab.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.contract.ShiftRecordView;
import com.talrivex.moduleattendance.di.DaggerZhiBanBiaoComponent2;
import com.talrivex.moduleattendance.di.ZhiBanBiaoComponent;
import com.talrivex.moduleattendance.mvp.presenter.ZhiBanBiaoPresenter;
import com.talrivex.moduleattendance.mvp.ui.fragment.ZhiBanBiaoSubFragment;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;

@Deprecated
@Route(path = "/attendance/ZhiBanBiaoActivity")
public class ZhiBanBiaoActivity extends BaseActivity<ZhiBanBiaoPresenter> implements ShiftRecordView {

    @BindView(R2.id.layZhiBanBiaoHeader)
    LinearLayout layZhiBanBiaoHeader;
    @BindView(R2.id.layEditZBB)
    LinearLayout layEditZBB;
    @BindView(R2.id.tvEditZBB)
    TextView tvEditZBB;
    @BindView(R2.id.layAddZBB)
    LinearLayout layAddZBB;
    @BindView(R2.id.btnLoginByPwd)
    Button btnLoginByPwd;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tlTitle)
    SlidingTabLayout tlTitle;
    @BindView(R2.id.vpContent)
    ViewPager vpContent;

    String[] tabNames;
    String[] tabTypes;
    String[] tabLabels;
    String govId;

    /**
     * True while the edit label offers editing; each edit click flips it.
     */
    boolean isEditable = true;
    boolean addMode = false;

    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.attendance_activity_zhi_ban_biao;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbar.setTitle("值班排班");

        publicToolbar.setRightTitle("更多值班表");
        publicToolbar.setRightColor(Color.RED);
        // The toolbar's right title opens the GengDuoZhiBanBiaoActivityActivity route.
        publicToolbar.getRightView().setOnClickListener(v -> {
            ARouter.getInstance().build("/attendance/GengDuoZhiBanBiaoActivityActivity").navigation();
        });

        // Intent extras take precedence, and each value falls back to the current book in
        // preferences when its extra is missing or empty.
        String ManagerMobile = getIntent().getStringExtra("ManagerMobile");
        if (TextUtils.isEmpty(ManagerMobile)) {
            ManagerMobile = AppPrefs.getCurBookManagerMobile();
        }
        govId = getIntent().getStringExtra("govid");
        if (TextUtils.isEmpty(govId)) {
            govId = AppPrefs.getCurBookId();
        }
        // With no govid from either source a toast is shown and setup stops, so the tabs,
        // fragments and page listener are never created.
        if (TextUtils.isEmpty(govId)) {
            ToastUtils.showShort("请带入govid");
            return;
        }

        String myMobile = AppPrefs.getUserPhone();

        // The user counts as manager only when both numbers are non-empty and equal ignoring case.
        final boolean isManager = (!TextUtils.isEmpty(myMobile) && !TextUtils.isEmpty(ManagerMobile) && myMobile.equalsIgnoreCase(ManagerMobile));
        if (isManager) {
            layZhiBanBiaoHeader.setVisibility(View.VISIBLE);
            btnLoginByPwd.setVisibility(View.VISIBLE);
        } else {
            layZhiBanBiaoHeader.setVisibility(View.GONE);
            btnLoginByPwd.setVisibility(View.GONE);
        }

        tabNames = new String[]{"当前排班", "历史记录"};
        tabTypes = new String[tabNames.length];
        tabLabels = new String[tabNames.length];
        fragments = new ArrayList<>();

        // Tab i gets type i + 1, so the first tab is type "1" and the second "2"; tabLabels copies
        // tabNames.
        for (int i = 0; i < tabNames.length; i++) {
            String type = String.valueOf(i + 1);
            String label = tabNames[i];
            tabTypes[i] = type;
            tabLabels[i] = label;
            ZhiBanBiaoSubFragment f = new ZhiBanBiaoSubFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("govid", govId);
            bundle.putBoolean("isManager", isManager);
            f.setArguments(bundle);
            fragments.add(f);
        }

        // The first tab is marked selected at start. The activity's own page listener is added
        // afterwards, so it does not run for this first selection.
        tlTitle.setViewPager(vpContent, tabNames, this, fragments);
        tlTitle.setCurrentTab(0);
        tlTitle.onPageSelected(0);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Edit is enabled and styled as active only on the first tab, while the second tab
                // greys it out; onViewClicked also checks the tab before acting.
                if (position == 0) {
                    layEditZBB.setEnabled(true);
                    layEditZBB.setBackgroundResource(R.drawable.public_bg_btn_active_corner5);
                } else if (position == 1) {
                    layEditZBB.setEnabled(false);
                    layEditZBB.setBackgroundResource(R.drawable.public_bg_btn_active_corner5_gray);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ZhiBanBiaoComponent.Builder builder = DaggerZhiBanBiaoComponent2.builder();
        builder.appComponent(appComponent);
        builder.zhiBanBiaoModule(this);
        builder.build().inject(this);

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R2.id.layAddZBB, R2.id.layEditZBB, R2.id.btnLoginByPwd})
    public void onViewClicked(View view) {
        // addMode is reset on every click and set again only for the add view; isAdd reports it.
        addMode = false;
        if (view.getId() == R.id.layAddZBB) {
            // ClickFilter.isDoubleClick stops a repeated tap from opening the screen twice.
            if (ClickFilter.isDoubleClick()) {
                return;
            }
            addMode = true;
            ARouter.getInstance().build("/attendance/XinZengZhiBanBiaoActivityActivity")
                    .withString("govid", govId).navigation(ZhiBanBiaoActivity.this, addRequestCode);

        } else if (view.getId() == R.id.layEditZBB) {
            // Only the first tab's fragment is edited. Each click toggles expand-all on it, flips
            // isEditable and switches the label between its two texts.
            if (tlTitle.getCurrentTab() == 1) {
                return;
            }
            ((ZhiBanBiaoSubFragment) fragments.get(0)).toggleExpandAll();
            if (isEditable) {
                tvEditZBB.setText("完成");
                isEditable = false;
            } else {
                tvEditZBB.setText("修改");
                isEditable = true;
            }
        } else if (view.getId() == R.id.btnLoginByPwd) {
            if (ClickFilter.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/attendance/XiaJiTongXunLuActivityActivity").navigation();
        }
    }

    public boolean isAdd() {
        return addMode;
    }

    public void setAdd(boolean add) {
        addMode = add;
    }

    /**
     * Request code for the add screen; onActivityResult matches on it whatever the resultCode is.
     */
    private int addRequestCode = 999;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the add screen, including a cancel, jumps back to the first tab.
        if (requestCode == addRequestCode) {
            tlTitle.setCurrentTab(0);
        }
    }
}
