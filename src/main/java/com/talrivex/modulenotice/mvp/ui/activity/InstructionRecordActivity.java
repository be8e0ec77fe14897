/*
 * Shows a paged list of instruction log entries for one record, picking the API call by paperType.
 * actionStart passes the id and paperType as intent extras, and initData reads them, sets up the
 * views and loads page 1. The page field is shared by the refresh, load-more and response code. It
 * starts at 1, pull-to-refresh resets it to 1, load-more requests it as it stands, and showRecords
 * advances it after each successful response. The blocking dialog appears only for a first-page
 * load that is not a pull-to-refresh. hideLoading runs when every request ends.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;
import com.talrivex.modulenotice.mvp.ui.adapter.InstructionRecordAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.InstructionRecordBean;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class InstructionRecordActivity extends BaseActivity {

    /**
     * Falls back to 0 when the extra is absent.
     */
    private int recordId;
    /**
     * Only the values 1, 2 and 4 lead to a request; any other value makes loadRecords return at
     * once.
     */
    private int paperType;
    // 当前页
    private int page = 1;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private InstructionRecordAdapter adapter;

    private LoadingDialog loadingDialog;

    /**
     * 启动
     *
     * @param context
     * @param id
     * @param paperType
     */
    public static void actionStart(Context context, int id, int paperType) {
        // These extra keys must match the ones read in initIntentParams.
        Intent intent = new Intent(context, InstructionRecordActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("paperType", paperType);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.notice_activity_instruction_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: paperType must be read before loadRecords branches on it, and
        // findViews must run before initRefresh and initRecyclerView use the view fields.
        initIntentParams();
        findViews();
        initLoadingDialog();
        initRefresh();
        initRecyclerView();
        // 加载批示记录
        loadRecords(page);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * 初始化传参
     */
    private void initIntentParams() {
        Intent intent = getIntent();
        recordId = intent.getIntExtra("id", 0);
        paperType = intent.getIntExtra("paperType", 0);
    }

    private void findViews() {
        refreshLayout = findViewById(R.id.srf_record);
        recyclerView = findViewById(R.id.rcv_record);
    }

    /**
     * 初始化 LoadingDialog
     */
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        // The dialog can't be cancelled by the user, so only hideLoading removes it once the
        // request finishes.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow()
                .setDimAmount(0.1f);
    }

    /*
     * 初始化下拉刷新
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page back to 1 makes the response take the pageNum == 1 path, so
                // setNewData replaces the list instead of adding to it.
                page = 1;
                loadRecords(page);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InstructionRecordAdapter(R.layout.notice_item_instruction_record);
        // Load-more requests page as showRecords last left it; for example, after page 1 succeeds,
        // page is 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRecords(page);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void showLoading() {
        // Skipped for later pages and during a swipe refresh, so the refresh spinner and the
        // dialog never show together.
        if (loadingDialog != null && !loadingDialog.isShowing() && page == 1
                && !refreshLayout.isRefreshing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // This also stops the swipe spinner, whichever way the load was started.
        refreshLayout.setRefreshing(false);
    }

    /**
     * 加载接口
     *
     * @param pageNum 当前加载页数
     */
    private void loadRecords(int pageNum) {
        Observable<BaseResponse<List<InstructionRecordBean>>> observable = null;
        // Only the paperType 2 call passes a page size (10); the other two pass only the page
        // number.
        if (paperType == 1) {
            observable = ArmsUtils.obtainAppComponentFromContext(this)
                    .repositoryManager()
                    .obtainRetrofitService(NoticeApi.class)
                    .getReceiveInstructionLog(recordId, pageNum);
        } else if (paperType == 2) {
            observable = ArmsUtils.obtainAppComponentFromContext(this)
                    .repositoryManager()
                    .obtainRetrofitService(NoticeApi.class)
                    .getSendInstructionLog(recordId, pageNum, 10);
        } else if (paperType == 4) {
            observable = ArmsUtils.obtainAppComponentFromContext(this)
                    .repositoryManager()
                    .obtainRetrofitService(NoticeApi.class)
                    .getPaperInstructionLog(recordId, pageNum);
        } else {
            // 其他类型不加载
            return;
        }

        // The later subscribeOn(main thread) makes doOnSubscribe, and so showLoading, run on the
        // UI thread, while the io scheduler still runs the network request.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(this.<BaseResponse<List<InstructionRecordBean>>>bindToLifecycle())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<List<InstructionRecordBean>>>(ArmsUtils
                                .obtainAppComponentFromContext(this)
                                .rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<List<InstructionRecordBean>> listBaseResponse) {
                                // A non-success response leaves page unchanged and fails a
                                // load-more, so the same page is requested again next time.
                                if (listBaseResponse.isSuccess()) {
                                    if (listBaseResponse.getRows().size() > 0) {
                                        if (pageNum == 1) {
                                            showRecords(listBaseResponse.getRows(), true, false);
                                        } else {
                                            showRecords(listBaseResponse.getRows(), false,
                                                    false);
                                        }
                                    } else if (listBaseResponse.getRows().size() == 0) {
                                        // An empty page 1 replaces the list with nothing and ends
                                        // with loadMoreComplete, because isEnd is ignored when
                                        // isRefresh is true. An empty later page stops load-more.
                                        showRecords(listBaseResponse.getRows(), pageNum == 1, true);
                                    }
                                } else if (pageNum != 1) {
                                    adapter.loadMoreFail();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // For page numbers of 1 and up, this matches the pageNum != 1 test
                                // in onNext; a failed first page only hides the loading
                                // indicators.
                                if (pageNum > 1) {
                                    adapter.loadMoreFail();
                                }
                            }
                        });
    }

    /**
     * 显示View
     *
     * @param records   批示记录数据
     * @param isRefresh true:释放刷新(更新数据)  false:加载完成
     * @param isEnd     true:没有更多数据  false:还有更多数据
     */
    private void showRecords(List<InstructionRecordBean> records, boolean isRefresh, boolean isEnd) {
        // The page advances even on an empty result: if page 3 returns 0 rows, page becomes 4 and
        // loadMoreEnd stops further requests.
        page++;

        // 释放刷新显示
        if (isRefresh) {
            // Replaces the whole data set, dropping rows from earlier pages.
            adapter.setNewData(records);
            adapter.loadMoreComplete();
        } else {
            adapter.addData(records);
            // 没有更多数据的UI显示
            if (isEnd) {
                // Ends load-more for this list, so onLoadMoreRequested is not called again until a
                // refresh replaces the data.
                adapter.loadMoreEnd(false);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }
}
