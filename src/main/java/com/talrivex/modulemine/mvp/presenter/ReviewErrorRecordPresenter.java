/*
 * Loads the current user's error records one page at a time, keyed by the stored phone number,
 * into an injected list that backs an injected adapter. pageNumber holds the next page to fetch. A
 * refresh always asks for page 1 and rebuilds the list, while a load-more asks for pageNumber and
 * appends to it. Each non-empty page moves pageNumber forward by one, and an empty first page
 * triggers a single follow-up load-more.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.UserErrorModel;
import com.talrivex.modulemine.mvp.contract.RecordEmptyView;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ReviewErrorRecordPresenter extends BasePresenter<UserErrorModel, RecordEmptyView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    List<UserErrorRecord> records;
    @Inject
    SendErrorRecordAdapter adapter;
    /**
     * This is the next page for load-more. After a refresh that returns rows, it is 2.
     */
    private int pageNumber = 1;

    @Inject
    public ReviewErrorRecordPresenter(UserErrorModel model, RecordEmptyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * With refresh true, page 1 is requested and the list is replaced. With false, pageNumber is
     * requested and the rows are appended. For example, after pages 1 and 2 have loaded,
     * pageNumber is 3, so the next false call asks for page 3.
     */
    public void loadErrorRecords(boolean refresh) {

        int pageindex = 1;
        if (!refresh) {
            pageindex = pageNumber;
        }
        mModel.getUserErrorRecords(AppPrefs.getUserPhone(), pageindex + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only a refresh shows loading and turns load-more off, so scrolling cannot
                    // start a page request during a refresh. doFinally turns it back on, again
                    // only for a refresh.
                    if (refresh) {
                        if (mRootView != null)
                            mRootView.showLoading();
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null && refresh) {
                        if (mRootView != null)
                            mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UserErrorRecord>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<UserErrorRecord>> t) {
                        // Responses without success fail the load-more footer. Thrown errors go to onError.
                        if (t.isSuccess()) {
                            if (t.getRows().size() > 0) {
                                // Clearing before addAll stops a refresh from stacking page 1 on
                                // top of old rows. setNewData then gives the rebuilt list to the
                                // adapter, while a load-more only notifies the adapter of the
                                // change.
                                if (refresh) {
                                    pageNumber = 1;
                                    records.clear();
                                }
                                records.addAll(t.getRows());
                                if (refresh)
                                    adapter.setNewData(records);
                                else
                                    adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                                pageNumber++;
                            } else {
                                // An empty refresh still empties the list, leaves pageNumber at 2
                                // and calls loadErrorRecords(false) for page 2. The no-data
                                // message appears only if that follow-up is also empty.
                                if (refresh) {
                                    pageNumber = 1;
                                    records.clear();
                                    adapter.setNewData(records);
                                    adapter.loadMoreComplete();
                                    pageNumber++;
                                    loadErrorRecords(false);
                                } else {
                                    adapter.loadMoreEnd();
                                    if (mRootView != null)
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                }
                            }
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // pageNumber is not touched on failure, so the next load-more asks for the
                        // same page again. The view's empty area shows the exception message,
                        // which can be null.
                        adapter.loadMoreFail();
                        if (mRootView != null)
                            mRootView.refreshEmptyView(t.getMessage());
                    }
                });
    }
}
