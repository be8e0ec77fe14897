/*
 * Shows the dining home screen: a short list of consumption records plus four shortcut panels that
 * open the full record list, face identification, recharge and code screens.
 * setupActivityComponent builds the Dagger component with this activity as the EmptyStateView,
 * which injects the list adapter and presenter before initData binds views to them. Every onResume
 * asks the presenter for page one of the records. showLoading and hideLoading drive a
 * non-cancelable loading dialog created in initData.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lihang.ShadowLayout;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.mvp.contract.EmptyStateView;
import com.talrivex.modulemine.component.DiningComponent;
import com.talrivex.modulemine.component.DiningComponentImpl;
import com.talrivex.modulemine.mvp.presenter.DiningPresenter;
import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;

/**
 * ARouter registers this path, so other modules can open the screen by the path string alone.
 */
@Route(path = "/mine/DiningActivity")
public class DiningActivity extends BaseActivity<DiningPresenter> implements EmptyStateView, View.OnClickListener {

    private RecyclerView recyclerView;

    private TitleBar titleBar;
    private RelativeLayout seeAllLayout;
    private ShadowLayout codeLayout;
    private ShadowLayout otherLayout;
    private ShadowLayout faceLayout;

    private TextView emptyView;

    /**
     * Filled by injection, so it stays null until setupActivityComponent has run; initData hands
     * it to the RecyclerView and so depends on that order.
     */
    @Inject
    DiningConsumeRecordAdapter adapter;

    LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder gets both the app component and this activity as the view before build, and
        // inject then fills the Inject fields.
        DiningComponent.DiningComponentBuilder builder = DiningComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.emptyStateView(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_dining;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar = findViewById(R.id.public_toolbar);
        seeAllLayout = findViewById(R.id.re_see_all);
        codeLayout = findViewById(R.id.sl_code);
        otherLayout = findViewById(R.id.sl_other);
        faceLayout = findViewById(R.id.sl_face);
        titleBar.setTitle(getString(R.string.mine_module_dining_title));
        recyclerView = findViewById(R.id.recycler_list);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Inflating against the RecyclerView's parent with attach set to false gives the empty
        // view that container's layout params without adding it there; the adapter displays it
        // while it has no data.
        emptyView = (TextView) getLayoutInflater().inflate(R.layout.mine_empty_view, (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);
        loadingDialog = new LoadingDialog(this);
        // Back presses and outside taps cannot close the dialog, so only hideLoading dismisses it;
        // the 0.1 dim amount leaves the screen behind mostly visible.
        loadingDialog.setCancelable(false);
        Window window = loadingDialog.getWindow();
        window.setDimAmount(0.1f);
        setClickListeners();
    }

    private void setClickListeners() {
        seeAllLayout.setOnClickListener(this);
        faceLayout.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
    }

    @Override
    public void refreshEmptyView(String text) {

    }

    @Override
    public void showLoading() {
        // Skips show when the dialog is already up and ignores calls that arrive before initData
        // created it.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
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

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so one tap opens one screen.
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        // Each panel id maps to exactly one target screen; any other id does nothing.
        if (v.getId() == R.id.re_see_all) {
            startActivity(new Intent(this, DiningConsumeRecordAllActivity.class));
        } else if (v.getId() == R.id.sl_face) {
            startActivity(new Intent(this, FaceIdentifyActivity.class));
        } else if (v.getId() == R.id.sl_other) {
            startActivity(new Intent(this, RechargeActivity.class));
        } else if (v.getId() == R.id.sl_code) {
            startActivity(new Intent(this, CodeActivity.class));
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the screens opened above, so the list is
        // reloaded each time; it always requests page "1" with type "1" for the current book id.
        Map<String, String> params = new HashMap<>();
        params.put("govId", AppPrefs.getCurBookId());
        params.put("type", "1");
        params.put("page", "1");
        mPresenter.loadDiningRecords(params);
        super.onResume();
    }
}
