/*
 * Runs the fill-in screen of a user experience report. The presenter loads question and option
 * rows into a two-column grid, and the user taps options to select them. Tapping the toolbar's
 * right text calls the presenter's submit(). The presenter drives the view through the MainTabView
 * callbacks: loading dialog, title, messages and launchActivity(). After a successful flow,
 * launchActivity() opens the result screen and closes this one.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.contract.MainTabView;
import com.talrivex.zwtcontacts.component.DaggerReportFillComponent;
import com.talrivex.zwtcontacts.mvp.presenter.ReportFillPresenter;
import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportInfoAdapter;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;
import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;

@Route(path = "/app/ReportFillActivity")
public class ReportFillActivity extends BaseActivity<ReportFillPresenter> implements MainTabView {

    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * initData() attaches this adapter and sets its listeners, so it must be assigned before
     * initData() runs. The code shown here never assigns it.
     */
    ReportInfoAdapter adapter;
    /**
     * Created only in initData(), so showLoading() or hideLoading() called before that would hit
     * null.
     */
    LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReportFillComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void refreshHeadView(String version) {
        // Unlike the result screen, the presenter's string is used as the whole title, without a
        // prefix.
        publicToolbar.setTitle(version);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Enabling the keyboard option lets the immersive bar adjust the layout when the soft
        // keyboard opens.
        ImmersionBar.with(this).keyboardEnable(true);
        publicToolbar.setTitle("用户体验报告");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("提交");
        // Submission is entirely up to the presenter; the screen only forwards the tap.
        publicToolbar.getRightView().setOnClickListener(view -> {
            mPresenter.submit();
        });
        ArmsUtils.configRecyclerView(rcv, new GridLayoutManager(this, 2));
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReportMultipleItem item = ReportFillActivity.this.adapter.getItem(position);
                // Only option rows (item type 2) react to taps; other row types are ignored. The
                // loop touches only rows with the same question id as the tapped one. Example:
                // question 5 has options A, B and C, and the user taps B. If the type is 39001, B
                // becomes selected and A and C are cleared, so tapping B again keeps it selected.
                // For any other type, only B flips and A and C stay as they were.
                if (item.getItemType() == 2) {
                    ReportInfo.QuestionListBean.OptionListBean data = (ReportInfo.QuestionListBean.OptionListBean) item.getData();
                    int questionId = item.getQuestionId();
                    int questionType = item.getQuestionType();
                    int id = data.getId();
                    for (int i = 0; i < ReportFillActivity.this.adapter.getData().size(); i++) {
                        ReportMultipleItem reportMultipleItem = ReportFillActivity.this.adapter.getData().get(i);
                        if (reportMultipleItem.getItemType() == 2) {
                            if (reportMultipleItem.getQuestionId() == questionId) {
                                // The option id is compared rather than the list position, so the
                                // tapped row is found even though the grid mixes several
                                // questions.
                                if (((ReportInfo.QuestionListBean.OptionListBean) reportMultipleItem.getData()).getId() == id) {
                                    if (questionType == 39001) {//单选，一直显示不能取消
                                        reportMultipleItem.setSelect(true);
                                    } else {//多选，点击一次选中再点击一次取消
                                        reportMultipleItem.setSelect(!reportMultipleItem.isSelect());
                                    }
                                } else {
                                    // For non-39001 types, the other options of the question are
                                    // left untouched.
                                    if (questionType == 39001) {
                                        reportMultipleItem.setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                    // Refreshes the whole list because any number of rows of the question may have
                    // changed.
                    ReportFillActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });

        // Each row decides its own width in the two-span grid. A span size of 2 fills a full row,
        // for example a question title, while 1 puts two options side by side.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return ReportFillActivity.this.adapter.getItem(position).getSpanSize();
            }
        });
        // The dialog is built before loadItems() so the presenter's showLoading() call finds it
        // ready.
        loadingDialog = new LoadingDialog(this);
        // The dialog is not cancellable, so the user cannot dismiss it by tapping or pressing back
        // while a request runs.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        mPresenter.loadItems();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Finishing after the start means pressing back from the result screen skips the already
     * submitted form.
     */
    @Override
    public void launchActivity() {
        startActivity(new Intent(this, ReportResultActivity.class));
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_report_fill;
    }
}
