/*
 * Shows duty schedules as a tabbed pager, with one tab per unit returned by the presenter.
 * initData reads the current book id from preferences and asks the presenter to load the unit
 * list. The presenter is expected to reply through refreshWorkSchedulingGovList, which either
 * closes the screen after a notice or builds a tab and a fragment for each unit. showLoading and
 * hideLoading share one lazily created dialog.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.mvp.presenter.GengDuoZhiBanBiaoActivityPresenter;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoTongXunLuView;
import com.talrivex.moduleattendance.mvp.ui.activity.di.DaggerActivityComponent;
import com.talrivex.moduleattendance.mvp.ui.fragment.ZhiBanBiaoTongXunLuSubFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTongXunLu;

//备注: 更多值班表
@Route(path = "/attendance/GengDuoZhiBanBiaoActivityActivity")
public class GengDuoZhiBanBiaoActivityActivity extends BaseActivity<GengDuoZhiBanBiaoActivityPresenter> implements ZhiBanBiaoTongXunLuView {

    /**
     * Stays null until the first showLoading call and is then reused, which is why hideLoading
     * checks it for null.
     */
    LoadingDialog loadingDialog;
    /**
     * Parallel to fragments: the title at index i labels the fragment at index i. Both lists are
     * filled only once.
     */
    ArrayList<String> govNames = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tl_title)
    SlidingTabLayout tlTitle;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;

    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbar.setTitle("更多值班表");
        // The book id comes from stored preferences. The loaded list arrives later through
        // refreshWorkSchedulingGovList, not as a return value.
        String bookId= AppPrefs.getCurBookId();
        mPresenter.loadGovList(bookId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_geng_duo_zhi_ban_biao;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void refreshWorkSchedulingGovList(List<ZhiBanBiaoTongXunLu> data) {
        // An empty list shows a dialog that can't be cancelled, so pressing OK, which finishes the
        // activity, is the only way out.
        if (data.isEmpty()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content("暂无其他值班表");
            builder.positiveText("确定");
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    finish();
                }
            });
            builder.show();
        } else {
            // Tabs are built only on the first non-empty delivery. If a later call sends 3 units
            // after a first call with 2, the screen still shows 2 tabs, and only
            // notifyDataSetChanged runs.
            if (fragments.size() == 0) {
                for (ZhiBanBiaoTongXunLu g : data) {
                    govNames.add(g.getGovname());
                    Fragment subFragment = new ZhiBanBiaoTongXunLuSubFragment();
                    Bundle bundle = new Bundle();
                    // Each sub-fragment receives its own unit item, serialized under the key
                    // "item".
                    bundle.putSerializable("item", g);
                    subFragment.setArguments(bundle);
                    fragments.add(subFragment);
                }
                // The tab layout builds the pager from the title array and the fragment list, so
                // both must have the same length and order.
                tlTitle.setViewPager(vpContent, govNames.toArray(new String[govNames.size()]), this, fragments);
                tlTitle.setCurrentTab(0);
                // Runs the first page's selection handling directly, since no swipe has happened
                // yet.
                tlTitle.onPageSelected(0);
            }
            tlTitle.notifyDataSetChanged();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter is injected here; initData depends on it being set before it calls
        // loadGovList.
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            // The low dim amount keeps the screen behind the dialog mostly visible.
            loadingDialog.getWindow().setDimAmount(0.1f);
        }
        loadingDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText( message);
    }

}
