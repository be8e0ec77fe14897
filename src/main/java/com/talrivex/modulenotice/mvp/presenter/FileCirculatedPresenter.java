/*
 * Presenter that pages a circulated-file list into an adapter sharing circulatedList, so any
 * change to the list shows after a notify. loadCirculatedList either restarts at page 1 or asks
 * for page + 1, and page moves only when a response succeeds. Without a user token nothing is
 * requested and the list is emptied. deleteCirculated reloads page 1 after a successful call.
 * Requests are disposed with the presenter and end at the fragment's DESTROY event.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.FileCirculatedListModel;
import com.talrivex.modulenotice.contract.ListEmptyView;
import com.talrivex.modulenotice.mvp.ui.adapter.FileCirculatedListAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponseFileCirculated;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * File-circulation list of one area: pages of circulated files (first page on reload, the next on
 * load-more), the read mark of a row, and deleting the selected rows.
 */
public class FileCirculatedPresenter extends BasePresenter<FileCirculatedListModel, ListEmptyView> {
    /** Rows asked for per page; a shorter page is the last one. */
    static final int PAGE_SIZE = 20;

    RxErrorHandler errorHandler;

    Application application;

    ImageLoader imageLoader;

    AppManager appManager;

    /**
     * The list and the adapter are set from outside and must exist before any load. The adapter is
     * given this same list object, so clear and addAll change what it shows.
     */
    List<FileCirculated> circulatedList;

    FileCirculatedListAdapter adapter;

    /**
     * Number of the last page received. It starts at 1 and advances only on a successful response.
     */
    private int page = 1;

    public FileCirculatedPresenter(FileCirculatedListModel model, ListEmptyView rootView) {
        super(model, rootView);
    }

    public void loadCirculatedList(String areaUrl, String keyword, boolean isReload) {
        // A reload hides the selection bar first, even when there is no token and no request
        // follows.
        if (isReload) {
            mRootView.showOrHideSelectView(false);
        }
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            mRootView.hideLoading();
            clearList();
            return;
        }
        // Example: after pages 1 to 3 have loaded, page is 3 and a load-more asks for 4. A reload
        // always asks for 1.
        int nextPage = isReload ? 1 : page + 1;
        mModel.fetchCirculatedPage(areaUrl, nextPage, PAGE_SIZE, keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isReload) {
                        mRootView.showLoading();
                        // Load-more is switched off while page 1 loads and switched back on in
                        // doFinally.
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Checks the view because the request can finish after the presenter has let
                    // go of it.
                    if (isReload && mRootView != null) {
                        mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponseFileCirculated<List<FileCirculated>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponseFileCirculated<List<FileCirculated>> response) {
                        // A failed response leaves page unchanged, so the next load-more asks for
                        // the same page again.
                        if (!response.isSuccess()) {
                            if (!isReload) {
                                adapter.loadMoreFail();
                            }
                            mRootView.refreshEmptyView("访问失败");
                            return;
                        }
                        List<FileCirculated> rows = response.getResult();
                        page = nextPage;
                        if (isReload) {
                            circulatedList.clear();
                        }
                        circulatedList.addAll(rows);
                        if (isReload) {
                            adapter.setNewData(circulatedList);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // A short page ends paging. With PAGE_SIZE 20, a page of 7 rows calls
                        // loadMoreEnd, while exactly 20 rows leaves load-more on even if the next
                        // page turns out empty.
                        if (rows.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // Both empty-view calls run after every successful load. An empty list
                        // also gets an empty message text.
                        mRootView.refreshFirstPageEmptyView(circulatedList.isEmpty());
                        if (circulatedList.isEmpty()) {
                            mRootView.refreshEmptyView("");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Also called on reload errors, not only load-more ones. The failure text
                        // appears only when nothing is listed.
                        adapter.loadMoreFail();
                        if (circulatedList.isEmpty() && mRootView != null) {
                            mRootView.refreshEmptyView("访问失败");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registered so the request is disposed together with the presenter.
                        addDispose(d);
                    }
                });
    }

    /** Empties the list, as after a logout. */
    public void clearList() {
        // Leaves page as it is; the next reload restarts at 1 anyway.
        circulatedList.clear();
        adapter.setNewData(circulatedList);
        adapter.loadMoreComplete();
    }

    /**
     * recordId must be non-null. Only the first matching row is marked, and the adapter is
     * notified even when nothing matched.
     */
    public void markAsRead(String recordId) {
        for (FileCirculated item : circulatedList) {
            if (recordId.equals(item.getRecordId())) {
                item.setReadStatus(true);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Deletes the rows whose ids are joined with "," and then reloads the first page. */
    public void deleteCirculated(String areaUrl, String ids, boolean sendFile) {
        // The token and the comma-joined ids go in the params, and ids and sendFile are also
        // passed to the model separately.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        params.put("ids", ids);
        mModel.readCirculated(areaUrl, params, ids, sendFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Success reloads from page 1 with an empty keyword, which drops any
                            // search in effect.
                            loadCirculatedList(areaUrl, "", true);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDispose(d);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
