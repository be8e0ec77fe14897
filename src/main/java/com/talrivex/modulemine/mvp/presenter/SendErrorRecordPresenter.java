/*
 * Loads the current user's error records page by page, keyed by the stored user id, into an
 * injected list that an injected adapter shows. A refresh always fetches page 1 and replaces the
 * list. A load-more fetches the page held in pageNumber and appends it. Unsuccessful responses and
 * thrown errors both mark the load-more footer as failed and leave pageNumber where it was.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.UserErrorListModel;
import com.talrivex.modulemine.mvp.contract.ListEmptyView;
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

public class SendErrorRecordPresenter extends BasePresenter<UserErrorListModel, ListEmptyView> {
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
     * This is one past the last page loaded, and it is read only when refresh is false.
     */
    private int pageNumber = 1;

    @Inject
    public SendErrorRecordPresenter(UserErrorListModel model, ListEmptyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadErrorRecords(boolean refresh) {

        // For example, a refresh that returns rows leaves pageNumber at 2. The next load-more then
        // requests page 2 and, if rows come back, moves pageNumber to 3.
        int pageindex = 1;
        if (!refresh) {
            pageindex = pageNumber;
        }
        mModel.getUserErrorRecordList(AppPrefs.getUserId(), pageindex + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The loading view and the load-more switch are handled only for a refresh. A
                    // load-more relies on the adapter's own footer instead.
                    if (refresh) {
                        mRootView.showLoading();
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null && refresh) {
                        mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UserErrorRecord>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<UserErrorRecord>> t) {
                        // A response without success fails the load-more footer.
                        if (t.isSuccess()) {
                            if (t.getRows().size() > 0) {
                                // On refresh, the page counter and the list start over before the
                                // new rows are added, so afterwards the list holds exactly the
                                // rows of page 1.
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
                                // If page 1 is empty, the list is emptied and one follow-up
                                // request for page 2 is made. The no-data text is set only from
                                // the load-more branch below.
                                if (refresh) {
                                    pageNumber = 1;
                                    records.clear();
                                    adapter.setNewData(records);
                                    adapter.loadMoreComplete();
                                    pageNumber++;
                                    loadErrorRecords(false);
                                } else {
                                    adapter.loadMoreEnd();
                                    mRootView.refreshEmptyView("^_^没有任何数据");
                                }
                            }
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler reports the error first. The footer then shows the
                        // failure, and the empty view takes the exception message.
                        super.onError(t);
                        adapter.loadMoreFail();
                        mRootView.refreshEmptyView(t.getMessage());
                    }
                });
    }
}
