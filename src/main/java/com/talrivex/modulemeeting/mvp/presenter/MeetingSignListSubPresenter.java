/*
 * Pages through the sign-in records of one meeting and feeds them to a load-more adapter.
 * loadSigns either refreshes from page 1 or continues from the page field. On a non-empty success
 * it adds the rows to the shared signs list and advances page, so the field holds the next page to
 * request. A refresh turns load-more off while it runs and back on in doFinally, so a
 * pull-to-refresh and a footer load are not started together from the adapter.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.EmptyStateView;
import com.talrivex.modulemeeting.contract.MeetingSignModel;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingSignListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MeetingSignListSubPresenter extends BasePresenter<MeetingSignModel, EmptyStateView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;    @Inject
    List<MeetingSign> signs;

    @Inject
    MeetingSignListAdapter adapter;
    /**
     * The page a load-more call requests. It is 0 until a refresh returns rows, after which it is
     * at least 2.
     */
    int page;

    @Inject
    public MeetingSignListSubPresenter(MeetingSignModel model, EmptyStateView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadSigns(boolean isRefresh, String meetingId, String type, String sgjFlagCode) {
        // A refresh always requests page 1 but leaves page alone until the response arrives, so a
        // failed refresh keeps the old position.
        int loadPage = page;
        if (isRefresh) {
            loadPage = 1;
        }
        Map<String, String> paramMap = new HashMap<>();
        // Only the flag code goes into the extra map; the page, meeting id and type are passed as
        // separate arguments.
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            paramMap.put("sgjFlagCode", sgjFlagCode);
        }
        mModel.queryMeetingSigns(loadPage + "", meetingId, type, paramMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Load-more calls skip the spinner, so only the adapter's footer shows their
                    // progress.
                    if (isRefresh) {
                        //显示进度条
                        if (mRootView != null) {
                            mRootView.showLoading();//显示下拉刷新的进度条
                        }
                        adapter.setEnableLoadMore(false);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //隐藏进度条
                    if (mRootView != null) {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        // Load-more is turned back on only after a refresh, and only while the
                        // view is still attached.
                        if (isRefresh) {
                            adapter.setEnableLoadMore(true);
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingSign>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MeetingSign>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getRows().size() > 0) {
                                // Example: a refresh that returns rows sets page to 1 and replaces
                                // the list. page++ then makes it 2, so the next load-more requests
                                // page 2.
                                if (isRefresh) {
                                    page = 1;
                                    signs.clear();
                                }
                                signs.addAll(listBaseResponse.getRows());
                                if (isRefresh)
                                    adapter.setNewData(signs);
                                else
                                    adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                                page++;
                            } else if (isRefresh) {
                                page = 1;
                                signs.clear();
                                adapter.setNewData(signs);
                                adapter.loadMoreComplete();
                                page++;
                                loadSigns(false, meetingId, type, sgjFlagCode);
                            } else {
                                // End of data: the footer shows that nothing more will load, and
                                // the empty-view text is set even when earlier pages are still
                                // listed.
                                adapter.loadMoreEnd();
                                mRootView.refreshEmptyView("^_^没有任何数据");
                            }
                        } else if (!isRefresh) {
                            adapter.loadMoreFail();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only a load-more failure marks the footer as failed; both kinds of load
                        // show the error message in the empty view.
                        if (!isRefresh) {
                            adapter.loadMoreFail();
                        }
                        mRootView.refreshEmptyView(t.getMessage());
                    }
                });
    }
}
