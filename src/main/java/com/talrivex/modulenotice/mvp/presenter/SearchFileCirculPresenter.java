/*
 * Loads the circulated-file list once from the model and then filters it locally as the user
 * types, refreshing the injected list and adapter with each result. requestFileCirculList stores a
 * non-empty response in allFileCirculList as the master copy. search pushes keywords into a
 * PublishSubject whose pipeline, built once by initSearchSubject, filters that master copy and
 * writes the result into fileCirculList. A search made before any load has filled the master copy
 * filters an empty list and so shows nothing. Loading indicators are shown and hidden on the main
 * thread around the request and around each keyword.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.app.util.NoticeFilter;
import com.talrivex.modulenotice.contract.FileCirculatedListModel2;
import com.talrivex.modulenotice.contract.FileCirculatedListView2;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 搜索发文presenter
 */
public class SearchFileCirculPresenter extends BasePresenter<FileCirculatedListModel2, FileCirculatedListView2> {
   @Inject
   RxErrorHandler errorHandler;
   @Inject
   Application application;
   @Inject
   ImageLoader imageLoader;
   @Inject
   AppManager appManager;
   /**
    * Displayed list, only ever cleared and refilled in place before the adapter is notified; the
    * reference itself is never replaced, so anything holding it sees each update.
    */
   @Inject
   List<FileCirculated> fileCirculList;
   @Inject
   SearchFileCirculAdapter adapter;

   /**
    * Master copy that every local search filters; it starts empty and is replaced with a fresh
    * copy by each non-empty load.
    */
   List<FileCirculated> allFileCirculList = new ArrayList<>();

   public SearchFileCirculPresenter(FileCirculatedListModel2 model, FileCirculatedListView2 rootView) {
      super(model, rootView);
   }

   /**
    * Fetches the full list from the model; the response reaches the screen only through onNext
    * below, and errors go to the injected RxErrorHandler through ErrorHandleSubscriber.
    */
   public void requestFileCirculList(){
      mModel.getFileCirculatedList()
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(disposable -> {
                 if(mRootView != null){
                    mRootView.showLoading();
                 }
              })
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .doFinally(() -> {
                 // doFinally runs after completion, error or disposal, so the indicator is hidden
                 // on every path; the null check covers a view that is no longer set.
                 if(mRootView != null){
                    mRootView.hideLoading();
                 }
              })
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber<List<FileCirculated>>(errorHandler) {
                 @Override
                 public void onNext(List<FileCirculated> data) {
                    // An empty response is ignored: the master copy and the displayed list keep
                    // their previous contents rather than being cleared.
                    if(data.size() > 0){
                       // A new list separates the master copy from the response object and from
                       // fileCirculList, which is cleared and refilled from it next.
                       allFileCirculList = new ArrayList<>(data);
                       fileCirculList.clear();
                       fileCirculList.addAll(allFileCirculList);
                       adapter.notifyDataSetChanged();
                    }
                 }
              });
   }

   /**
    * Null until initSearchSubject runs; after that the same subject and pipeline serve every later
    * search call.
    */
   PublishSubject<String> searchSubject;

   public void initSearchSubject(){
      if(searchSubject == null){
         searchSubject = PublishSubject.create();
         // debounce waits for 200 ms of quiet, so typing a, ab, abc less than 200 ms apart filters
         // only abc; switchMap disposes a still-running filter when a newer keyword arrives, so an
         // older result cannot overwrite a newer one.
         searchSubject.debounce(200, TimeUnit.MILLISECONDS)
                 .switchMap(new Function<String, ObservableSource<List<FileCirculated>>>() {
                    @Override
                    public ObservableSource<List<FileCirculated>> apply(final String keyword) throws Exception {
                       return Observable.create(new ObservableOnSubscribe<List<FileCirculated>>() {
                          @Override
                          public void subscribe(ObservableEmitter<List<FileCirculated>> e) throws Exception {
                             List<FileCirculated> list = new ArrayList<>();
                             // A non-empty keyword is handed to NoticeFilter.filterFiles with the
                             // master copy; the empty keyword restores the whole master list.
                             if(keyword.length() > 0) {
                                list = NoticeFilter.filterFiles(keyword, allFileCirculList);
                             }else{
                                for (FileCirculated f : allFileCirculList){
                                   // Clears each item's filter type so items shown for an empty
                                   // keyword carry no marker left by an earlier search; these are
                                   // the same objects held in the master copy.
                                   f.setFilterType("");
                                }
                                list.addAll(allFileCirculList);
                             }

                             // Emits one list and then completes, so each keyword yields one
                             // onNext below, where the indicator shown when this inner source was
                             // subscribed is hidden.
                             e.onNext(list);
                             e.onComplete();
                          }
                       }).subscribeOn(Schedulers.io())
                               .doOnSubscribe(disposable -> mRootView.showLoading())
                               .subscribeOn(AndroidSchedulers.mainThread());
                    }
                 }).subscribeOn(AndroidSchedulers.mainThread())
                 .observeOn(AndroidSchedulers.mainThread())
                 .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                 .subscribe(new ErrorHandleSubscriber<List<FileCirculated>>(errorHandler) {
                    @Override
                    public void onNext(List<FileCirculated> data) {
                       // observeOn puts this on the main thread, so the displayed list and the
                       // adapter are only touched there.
                       fileCirculList.clear();
                       fileCirculList.addAll(data);
                       adapter.notifyDataSetChanged();
                       mRootView.hideLoading();
                    }
                 });
      }
   }

   @Override
   public void onDestroy() {
      // Drops this presenter's reference to the error handler after the base class teardown.
      super.onDestroy();
      this.errorHandler = null;
   }

   /**
    * The pipeline is created on first use. The keyword must not be null, because the subject
    * rejects null and the filter calls keyword.length().
    */
   public void search(String keyword){
      if(searchSubject == null){
         initSearchSubject();
      }
      searchSubject.onNext(keyword);
   }
}
