/*
 * Loads the manager directory from the ContactApi service, caches it as JSON in AppPrefs, and
 * fills the shared adapter list mData. filterByName and filterById rebuild mData from that cached
 * JSON rather than from the network. requestManagerList shows loading while it is subscribed. When
 * it finishes, it either hands a single group to the view header or clears the header and runs
 * filterByName with the keyword. mData is injected and shared with the adapter, so every path
 * clears and refills it in place instead of replacing the reference.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ContactExportModel;
import com.talrivex.modulecontacts.contract.ContactHeaderView;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;
import com.talrivex.modulecontacts.mvp.ui.adapter.ManagerListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.ManagerBookInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ManagerListPresenter extends BasePresenter<ContactExportModel, ContactHeaderView> {
    /**
     * Passed to every ErrorHandleSubscriber here; onDestroy nulls it, so requests started after
     * destruction have no handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Cleared and refilled in place so the adapter keeps the same list reference. It holds
     * ManagerBookInfo entries after requestManagerList or filterByName, and department manager
     * items after filterById.
     */
    @Inject
    List<Object> mData;      //adapter的数据源

    @Inject
    ManagerListAdapter mAdapter;

    @Inject
    public ManagerListPresenter(ContactExportModel model, ContactHeaderView rootView) {
        super(model, rootView);
    }

    /**
     * Drops the error handler and the application. requestManagerList reaches the Retrofit service
     * through mApplication, so it must not run after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }


    /**
     * Deserializes the whole cached directory, then keeps only entries whose name contains the
     * keyword as a case-sensitive substring. With an empty keyword, everything cached is shown.
     */
    public void filterByName(boolean hasHeader, String keyword){
        List<ManagerBookInfo> list = new ArrayList<>();
        String bookData = AppPrefs.getManagerBookInfo();
        // An empty or missing cache leaves the list empty, so the adapter is cleared and the empty
        // view is shown.
        if (!TextUtils.isEmpty(bookData)) {
            Type type = new TypeToken<List<ManagerBookInfo>>() {
            }.getType();
            list = new Gson().fromJson(bookData, type);
        }
        //按key过滤
        if (!TextUtils.isEmpty(keyword)) {
            // Walks backwards so that removing index i does not shift entries not yet visited. For
            // [A, B, C] with C removed at index 2, index 1 still points to B.
            for (int i = list.size() - 1; i >= 0; i--) {
                ManagerBookInfo user = list.get(i);
                if (!user.getName().contains(keyword)) {
                    list.remove(i);
                }
            }
        }
        mData.clear();
        mData.addAll(list);
        mAdapter.setNewData(mData);
        // The empty view is updated only when nothing is left; a non-empty result just replaces
        // the adapter data.
        if (list.size() <= 0) {
            mRootView.refreshEmptyView("^_^没有任何数据");
        }
    }

    /**
     * Keeps cached entries whose id equals the keyword parsed with Integer.valueOf, so a non-empty
     * keyword must be numeric or a NumberFormatException is thrown.
     */
    public void filterById(boolean hasHeader, String keyword){
        List<ManagerBookInfo> list = new ArrayList<>();
        String bookData = AppPrefs.getManagerBookInfo();
        if (!TextUtils.isEmpty(bookData)) {
            Type type = new TypeToken<List<ManagerBookInfo>>() {
            }.getType();
            list = new Gson().fromJson(bookData, type);
        }
        //按key过滤
        if (!TextUtils.isEmpty(keyword)) {
            for (int i = list.size() - 1; i >= 0; i--) {
                ManagerBookInfo user = list.get(i);
                if (user.getId() != Integer.valueOf(keyword)) {
                    list.remove(i);
                }
            }
        }
        // Flattens the department manager lists of every remaining entry, so the adapter shows
        // managers rather than the directory entries themselves.
        List<Object> managerData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            managerData.addAll(list.get(i).getDepartmanagerlist());
        }
        mData.clear();
        mData.addAll(managerData);
        mAdapter.setNewData(mData);
        if (managerData.size() <= 0) {
            mRootView.refreshEmptyView("^_^没有任何数据");
        }
        mRootView.hideLoading();
    }

    /**
     * Fetches the directory, and onNext stores a successful result in both the cache and mData.
     * doFinally then decides what the view shows.
     */
    public void requestManagerList(final String keyword) {
        // Fixed to true, so the loading and load-more toggles run on every request.
        boolean isEvictCache = true;
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mApplication).repositoryManager().obtainRetrofitService(ContactApi.class)
                .getManagerBooks()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because the subscribeOn(mainThread) placed below it
                    // governs where doOnSubscribe executes.
                    if (isEvictCache) {
                        mRootView.showLoading();
                        mAdapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Guards against a view that is already detached when the stream ends after
                    // success or error.
                    if (mRootView != null && isEvictCache) {
                        mRootView.hideLoading();
                        mAdapter.setEnableLoadMore(true);
                        // Example: one directory entry and keyword "" puts that entry in the
                        // header. Two entries, or any keyword, clear the header and filter the
                        // cached data by name instead.
                        if(mData.size()==1 && TextUtils.isEmpty(keyword)){
                            //只有一组的情况下，直接展开
                            List<Object> list = new ArrayList<>();
                            list.add(mData.get(0));
                            mRootView.addListHeaderView(list);
                        }else {
                            mRootView.addListHeaderView(null);
                            // Reads the AppPrefs cache that onNext just wrote, so a failed request
                            // falls back to the last cached directory.
                            filterByName(true, keyword);
                        }
                    }
                })
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<List<ManagerBookInfo>>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<List<ManagerBookInfo>> response) {
                                // Cleared before the success check, so an unsuccessful response
                                // leaves mData empty and the cache untouched.
                                mData.clear();
                                if (response.isSuccess()) {
                                    AppPrefs.setManagerBookInfo(new Gson().toJson(response.getResult()));
                                    mData.addAll(response.getResult());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // doFinally still runs after this and refills mData from the cache
                                // through filterByName. When that cache is also empty, its call
                                // replaces this message with the no-data text.
                                mData.clear();
                                if (mRootView != null) {
                                    mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                                }
                            }
                        });
    }

}
