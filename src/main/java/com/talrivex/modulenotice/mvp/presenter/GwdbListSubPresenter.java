/*
 * Presenter for a paged list screen: loadData fetches one page of rows for the current category
 * from the model, then replaces or extends the injected mData list shown by GwdbListAdapter. It
 * also drives the view's loading spinner, load-more footer and empty view. pageNumber is the
 * paging cursor shared across calls, so refresh and load-more requests must go through the same
 * instance. category stays 0 until setCategory is called, and its value is sent with every
 * request.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.SwglListModel;
import com.talrivex.modulenotice.contract.NoticeUserView;
import com.talrivex.modulenotice.mvp.ui.adapter.GwdbListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GwdbListSubPresenter extends BasePresenter<SwglListModel, NoticeUserView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    List<Object> mData;
    @Inject
    GwdbListAdapter mAdapter;
    int category;
    /**
     * Page to request on the next load-more. After a refresh that returns rows it is 2, and it
     * becomes 3 after the next non-empty page.
     */
    int pageNumber = 1;

    @Inject
    public GwdbListSubPresenter(SwglListModel model, NoticeUserView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 加载数据
     */
    public void loadData(boolean isRefresh, final Map<String, Object> params) {
        // 没有用户令牌时清空列表
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            // Without a user token nothing is fetched: paging restarts and the adapter is given
            // the now empty list. Load-more is left enabled so that a later call can try again.
            pageNumber = 1;
            mData.clear();
            mAdapter.setNewData(mData);
            mAdapter.loadMoreComplete();
            if (mRootView != null) {
                mRootView.hideLoading();
                mAdapter.setEnableLoadMore(true);
            }
            return;
        }

        // Writes into the caller's map, so the same params object carries the page number from
        // call to call. A refresh always asks for page 1, whatever pageNumber holds.
        params.put("page", isRefresh ? 1 : pageNumber);

        if (mModel == null) {
            return;
        }
        mModel.fetchSwglList(params, category).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This hook runs on the main thread because of the subscribeOn(mainThread)
                    // that follows it. Only a refresh shows the spinner and blocks load-more; a
                    // load-more keeps its own footer state.
                    if (mRootView != null && isRefresh) {
                        mRootView.showLoading();
                        mAdapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Undoes the refresh-only spinner and load-more lock whether the request
                    // succeeded or failed.
                    if (mRootView != null && isRefresh) {
                        mRootView.hideLoading();
                        mAdapter.setEnableLoadMore(true);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Object>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Object>> response) {

                        if (response.isSuccess()) {
                            if (response.getRows().size() > 0) {
                                // The list is cleared only once rows have arrived, so a refresh
                                // that fails keeps the old list on screen.
                                if (isRefresh) {
                                    pageNumber = 1;
                                    mData.clear();
                                }
                                mData.addAll(response.getRows());
                                if (isRefresh) {
                                    mAdapter.setNewData(mData);
                                } else {
                                    // A load-more only notifies the adapter, so it relies on the
                                    // adapter still showing mData as it was handed over by
                                    // setNewData.
                                    mAdapter.notifyDataSetChanged();
                                }
                                mAdapter.loadMoreComplete();
                                pageNumber++;
                            } else {
                                //重新加载一次数据
                                if (isRefresh) {
                                    // An empty first page clears the list, sets pageNumber to 2
                                    // and at once issues a load-more with the same params. Page 2
                                    // is therefore requested once before paging ends.
                                    pageNumber = 1;
                                    mData.clear();
                                    mAdapter.setNewData(mData);
                                    mAdapter.loadMoreComplete();
                                    pageNumber++;
                                    loadData(false, params);
                                } else {
                                    // An empty load-more page ends paging and shows the no-data
                                    // text.
                                    mAdapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                            mAdapter.loadMoreEnd();
                        }
                        if (mRootView != null) {
                            // Runs for every response, failed ones included, and passes on
                            // whatever total count the response carries.
                            mRootView.showUserList(response.getTotalCount());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a load-more has an active footer to mark as failed. The error text
                        // replaces the list on a refresh, or when nothing has been loaded yet.
                        if (!isRefresh) {
                            mAdapter.loadMoreFail();
                        }
                        if (mRootView != null && (isRefresh || mData.isEmpty())) {
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }
                    }
                });
    }


    public void setCategory(int category) {
        this.category = category;
    }
}
