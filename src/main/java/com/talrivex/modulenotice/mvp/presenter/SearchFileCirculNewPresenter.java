/*
 * Serves a search screen for FileCirculated rows. searchFiles asks the server for pages of 10 by
 * keyword, writes them into searchResults, mirrors them into caches and tracks the next page in
 * pageIndex. search pushes a keyword into a lazily built subject whose pipeline filters a copy of
 * caches and refills searchResults. Both paths write into searchResults and notify the same
 * adapter, so the result that arrives last decides what is shown.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.app.util.NoticeFilter;
import com.talrivex.modulenotice.contract.FileCirculatedDetailView2;
import com.talrivex.modulenotice.contract.FileCirculatedPageModel;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponseFileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Two paths share this presenter. searchFiles pages results from the server into searchResults.
 * search filters the loaded rows kept in caches, through searchSubject.
 */
public class SearchFileCirculNewPresenter extends BasePresenter<FileCirculatedPageModel, FileCirculatedDetailView2> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    List<FileCirculated> searchResults;
    SearchFileCirculAdapter adapter;
    PublishSubject<String> searchSubject;
    /**
     * A non-empty from-beginning load of page 0 sets this to 1 and then adds 1, leaving 2. An
     * empty one leaves it at 1 and then requests page 1.
     */
    private int pageIndex = 0;//请求第一页
    /**
     * Starts empty, so a search before any searchFiles success emits an empty list.
     */
    List<FileCirculated> caches = new ArrayList<>();

    public SearchFileCirculNewPresenter(FileCirculatedPageModel model, FileCirculatedDetailView2 view) {
        super(model, view);
    }

    /**
     * Builds the subject and its subscription only once; later calls do nothing while
     * searchSubject is set. debounce lets a keyword through only after 200 ms with no newer one.
     * switchMap disposes the filtering of an older keyword when a newer one arrives, so stale
     * results are dropped. observeOn(mainThread) before switchMap means the copy of caches is
     * taken on the main thread.
     */
    public void initSearchPipeline() {
        if (searchSubject == null) {
            searchSubject = PublishSubject.create();
            searchSubject.debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .switchMap(new Function<String, ObservableSource<List<FileCirculated>>>() {
                        @Override
                        public ObservableSource<List<FileCirculated>> apply(String keyword) throws Exception {
                            // Filtering runs on the io scheduler over a copy of caches taken on
                            // the main thread.
                            List<FileCirculated> source = new ArrayList<>(caches);
                            return Observable.create(new ObservableOnSubscribe<List<FileCirculated>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<FileCirculated>> emitter) throws Exception {
                                    List<FileCirculated> filterData = new ArrayList<>();
                                    // keyword must not be null. An empty keyword clears every
                                    // row's filter type and returns all cached rows unfiltered.
                                    if (keyword.length() > 0) {
                                        // NoticeFilter.filterFiles decides which rows match, and
                                        // its list is emitted as is.
                                        filterData = NoticeFilter.filterFiles(keyword, source);
                                    } else {
                                        for (FileCirculated file :
                                                source) {
                                            // The copy holds the same row objects as caches, so
                                            // this clears the filter type on the cached rows too.
                                            file.setFilterType("");
                                        }
                                        filterData.addAll(source);
                                    }
                                    emitter.onNext(filterData);
                                    emitter.onComplete();
                                }
                            }).subscribeOn(Schedulers.io())
                                    .doOnSubscribe(disposable -> mRootView.showLoading());
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<List<FileCirculated>>(errorHandler) {
                        @Override
                        public void onNext(List<FileCirculated> fileCirculateds) {
                            // Refilled in place because this is the list handed to the adapter
                            // through setNewData.
                            searchResults.clear();
                            searchResults.addAll(fileCirculateds);
                            adapter.notifyDataSetChanged();
                            // Each keyword's filtering showed loading when it was subscribed.
                            mRootView.hideLoading();
                        }
                    });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Sends keyword with a page size of 10. A from-beginning load requests page 0 and shows
     * loading with load-more off until doFinally. The request is disposed when the activity
     * reaches DESTROY.
     */
    public void searchFiles(String keyword, boolean loadFromBegin) {
        int request_pageIndex = loadFromBegin ? 0 : pageIndex;
        this.mModel.getFileCirculatedPage(request_pageIndex, 10, keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (loadFromBegin) {
                        mRootView.showLoading();
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (loadFromBegin) {
                        mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponseFileCirculated<List<FileCirculated>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponseFileCirculated<List<FileCirculated>> response) {
                        if (response.isSuccess()) {
                            List<FileCirculated> mData = response.getResult();
                            if (mData.size() > 0) {
                                if (loadFromBegin) {
                                    pageIndex = 1;
                                    searchResults.clear();
                                    caches.clear();
                                    // caches is replaced by a from-beginning search and extended by
                                    // each loaded page. An empty from-beginning search clears it; a
                                    // failed search leaves it as it was.
                                    caches.addAll(response.getResult());
                                }
                                searchResults.addAll(response.getResult());
                                if (loadFromBegin) {
                                    adapter.setNewData(searchResults);
                                } else {
                                    caches.addAll(response.getResult());
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.loadMoreComplete();
                                pageIndex += 1;
                            } else {
                                // An empty from-beginning result empties searchResults and caches,
                                // then asks for page 1 as a load-more. If that is empty too,
                                // loadMoreEnd ends paging.
                                if (loadFromBegin) {
                                    pageIndex = 1;
                                    searchResults.clear();
                                    caches.clear();
                                    adapter.setNewData(searchResults);
                                    adapter.loadMoreComplete();
                                    searchFiles(keyword, false);// 再重新请求数据
                                } else {
                                    //no more data
                                    adapter.loadMoreEnd();
                                    if (searchResults.size() <= 0) {
                                        // no search result
                                    }
                                }
                            }
                        } else if (!loadFromBegin) {
                            // A non-success from-beginning response leaves searchResults, caches
                            // and pageIndex unchanged.
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike an override that skips super, this lets errorHandler see the
                        // error, and a load-more failure also marks the adapter's load-more as
                        // failed.
                        super.onError(t);
                        if (!loadFromBegin) {
                            adapter.loadMoreFail();
                        }
                    }
                });

    }

    /**
     * RxJava 2 rejects a null keyword at onNext, and an empty string shows every cached row with
     * its filter type cleared.
     */
    public void search(String keyword) {
        if (searchSubject == null) {
            initSearchPipeline();
        }
        searchSubject.onNext(keyword);
    }
}
