/*
 * Runs a visitor invitation screen: a paged visitor list, a submit step and two lookups.
 * loadVisitors fetches one page into the shared visitors list and drives inviteInfoAdapter's
 * load-more state, with pageNumber carrying the next page between calls. submitVisitors sends the
 * selection. On success it opens the success screen with the names of the rows selected in the
 * adapter. queryVisitors and searchVisitors fetch with the caller's parameters and hand the rows
 * straight to the view. Each request is bound to the view's lifecycle, and every request except a
 * load-more page shows a loading indicator.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.ui.activity.LaunchInviteSuccessActivity;
import com.talrivex.modulemine.mvp.contract.VisitorModel;
import com.talrivex.modulemine.mvp.contract.VisitorView;
import com.talrivex.modulemine.mvp.ui.adapter.InviteInfoAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class InviteInfoPresenter extends BasePresenter<VisitorModel, VisitorView> {

    /**
     * Page used for load-more requests. A refresh sets it back to 1, and each page with rows
     * moves it to the page after the one loaded.
     */
    private int pageNumber = 1;
    /**
     * This is the list behind inviteInfoAdapter. A refresh clears it and hands it to setNewData,
     * and a later page appends to it. Neither the list nor the adapter is created here.
     */
    List<VisitorItemBean> visitors;
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * A single map reused by every loadVisitors call. Only its page entry is written, and each
     * call overwrites it.
     */
    private Map<String, String> queryParams;

    InviteInfoAdapter inviteInfoAdapter;

    public InviteInfoPresenter(VisitorModel model, VisitorView view) {
        super(model, view);
        if (null == queryParams) {
            queryParams = new HashMap<>();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void loadVisitors(boolean isRefresh) {
        // a refresh always asks for the first page
        int page = isRefresh ? 1 : pageNumber;
        queryParams.put("page", page + "");
        mModel.fetchVisitorRecords(queryParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        if (mRootView != null) {
                            ((VisitorView) mRootView).showLoading();
                        }
                        // Load-more is switched off while a refresh is running and switched back
                        // on in doFinally.
                        InviteInfoPresenter.this.inviteInfoAdapter.setEnableLoadMore(false);

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Load-more is turned back on only while the view still exists. Load-more
                    // pages leave both the indicator and this flag alone.
                    if (isRefresh && mRootView != null) {
                        if (mRootView != null) {
                            ((VisitorView) mRootView).hideLoading();
                        }
                        InviteInfoPresenter.this.inviteInfoAdapter.setEnableLoadMore(true);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VisitorItemBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<VisitorItemBean>> response) {
                        // Success is judged by whether rows came back, not by isSuccess.
                        if (response.getRows().size() > 0) {
                            if (isRefresh) {
                                pageNumber = 1;
                                visitors.clear();
                            }
                            visitors.addAll(response.getRows());
                            // pageNumber is set from page rather than incremented, so a refresh
                            // that loads page 1 leaves the next load-more at page 2.
                            pageNumber = page + 1;
                            if (isRefresh) {
                                // A refresh hands over the rebuilt list. A later page only needs
                                // the adapter told that rows were appended.
                                inviteInfoAdapter.setNewData(visitors);
                            } else {
                                inviteInfoAdapter.notifyDataSetChanged();
                            }
                            inviteInfoAdapter.loadMoreComplete();
                            inviteInfoAdapter.loadMoreEnd();
                        } else {
                            if (isRefresh) {
                                pageNumber = 1;
                                visitors.clear();
                                inviteInfoAdapter.setNewData(visitors);
                                InviteInfoPresenter.this.inviteInfoAdapter.loadMoreComplete();
                                InviteInfoPresenter.this.inviteInfoAdapter.loadMoreEnd();

                                if (mRootView != null) {
                                    ((VisitorView) mRootView).refreshEmptyView("^_^没有任何数据");
                                }
                            } else {
                                // An empty later page keeps pageNumber, so the next load-more asks
                                // for the same page again. For example, with pageNumber 4 and no
                                // rows, the next call still sends page 4.
                                InviteInfoPresenter.this.inviteInfoAdapter.loadMoreEnd();
                                if (mRootView != null) {
                                    ((VisitorView) mRootView).refreshEmptyView("^_^没有任何数据");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // pageNumber does not move on failure, so retrying load-more requests the
                        // same page again.
                        inviteInfoAdapter.loadMoreFail();
                    }
                });
    }


    public void submitVisitors(Map<String, String> params) {
        mModel.fetchVisitorResult(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        ((VisitorView) mRootView).showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        ((VisitorView) mRootView).hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // Joins the names of the selected rows in adapter order; for example,
                            // selected A and C give "A,C". Each name gets a trailing comma, and
                            // the last comma is removed below. With no rows selected, the string
                            // stays empty.
                            StringBuilder s = new StringBuilder();
                            for (int i = 0; i < inviteInfoAdapter.getData().size(); i++) {
                                VisitorItemBean bean = inviteInfoAdapter.getData().get(i);
                                if (bean.isSelect()) {
                                    s.append(bean.getName());
                                    s.append(",");
                                }
                            }
                            if (!TextUtils.isEmpty(s)) {
                                s.deleteCharAt(s.length() - 1);
                            }
                            // The invited names go to the success screen.
                            if (mRootView != null) {
                                // mApplication must be assigned before a successful reply, since
                                // the intent is built from it.
                                Intent intent = new Intent(mApplication, LaunchInviteSuccessActivity.class);
                                intent.putExtra("names", s.toString());
                                mRootView.launchActivity(intent);
                            }
                        } else if (mRootView != null && !TextUtils.isEmpty(response.getMsg())) {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                });
    }

    public void queryVisitors(Map<String, String> params) {
        mModel.fetchVisitorList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        ((VisitorView) mRootView).showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        ((VisitorView) mRootView).hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VisitorItemBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<VisitorItemBean>> response) {
                        // The rows are handed to showVisitorList whatever isSuccess reports.
                        if (mRootView != null) {
                            ((VisitorView) mRootView).showVisitorList(response.getRows());
                        }
                    }

                });
    }

    /**
     * Handled the same way as queryVisitors, but reads the history call instead; both feed the
     * same view method.
     */
    public void searchVisitors(Map<String, String> params) {
        mModel.fetchVisitorHistory(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        ((VisitorView) mRootView).showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        ((VisitorView) mRootView).hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VisitorItemBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<VisitorItemBean>> response) {
                        if (mRootView != null) {
                            ((VisitorView) mRootView).showVisitorList(response.getRows());
                        }
                    }

                });
    }

}
