/*
 * Fetches notices from the model for a keyword, keeps the last non-empty result as a master copy,
 * and filters that copy locally as later keywords arrive. searchNotice sends the keyword to the
 * model and, on a non-empty answer, refreshes allNoticeList and the injected noticeList before
 * notifying the adapter. search feeds a PublishSubject that initSearchSubject wires once into a
 * debounced, switch-mapped pipeline running NoticeFilter.filterNotices over allNoticeList. Both
 * paths show loading when they start and hide it on the main thread when their result or finish
 * arrives.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.app.util.NoticeFilter;
import com.talrivex.modulenotice.contract.GwdbDetailView;
import com.talrivex.modulenotice.contract.GwdbNameModel;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchNoticeAdapter;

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

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 发文搜索的presenter
 */
public class SearchNoticePresenter extends BasePresenter<GwdbNameModel, GwdbDetailView> {
   @Inject
   RxErrorHandler errorHandler;
   @Inject
   Application application;
   @Inject
   ImageLoader imageLoader;
   @Inject
   AppManager appManager;
   /**
    * Displayed list, only cleared and refilled in place before the adapter is notified.
    */
   @Inject
   List<Notice> noticeList;
   @Inject
   SearchNoticeAdapter adapter;

   /**
    * Master copy used by the local filter; it stays empty until searchNotice gets a non-empty
    * response, so local searches made before then show an empty list.
    */
   List<Notice> allNoticeList = new ArrayList<>();


   public SearchNoticePresenter(GwdbNameModel model, GwdbDetailView rootView) {
      super(model, rootView);
   }

   /**
    * Unlike the local search, this keyword goes to the model; loading is shown from the main
    * thread on subscribe and hidden in doFinally on success, error or disposal.
    */
   public void searchNotice(String keyword){

      mModel.getGwdbNames(keyword)
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(disposable -> {
                 mRootView.showLoading();
              })
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .doFinally(() -> {
                 mRootView.hideLoading();
              })
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber<List<Notice>>(errorHandler) {
                 @Override
                 public void onNext(List<Notice> noticeFields) {
                    // A response with no notices leaves the master copy and the displayed list as
                    // they were, so a server search with no match keeps the previous results on
                    // screen.
                    if(noticeFields.size() > 0){
                       allNoticeList = new ArrayList<>(noticeFields);
                       noticeList.clear();
                       noticeList.addAll(allNoticeList);
                       adapter.notifyDataSetChanged();
                    }
                 }
              });
   }

   /**
    * Created by initSearchSubject on first use and reused for every later search call.
    */
   PublishSubject<String> searchSubject;

   public void initSearchSubject(){
      if(searchSubject == null){
         searchSubject = PublishSubject.create();
         // Keywords sent less than 200 ms apart collapse into the last one, and switchMap drops an
         // unfinished filter once a newer keyword starts, so an older keyword's result is
         // discarded.
         searchSubject.debounce(200, TimeUnit.MILLISECONDS)
                 .switchMap(new Function<String, ObservableSource<List<Notice>>>() {
                    @Override
                    public ObservableSource<List<Notice>> apply(final String keyword) throws Exception {
                       return Observable.create(new ObservableOnSubscribe<List<Notice>>() {
                          @Override
                          public void subscribe(ObservableEmitter<List<Notice>> e) throws Exception {
                             List<Notice> list = new ArrayList<>();
                             // keyword.length() requires a non-null keyword; the empty string
                             // shows the whole master copy after clearing each notice's filter
                             // type, so no marker from an earlier search remains.
                             if(keyword.length() > 0) {
                                list = NoticeFilter.filterNotices(keyword, allNoticeList);
                             }else{
                                for (Notice notice : allNoticeList){
                                   notice.setFilterType("");
                                }
                                list.addAll(allNoticeList);
                             }

                             // One list and then completion per keyword, so switchMap passes
                             // exactly one result downstream for it.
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
                 .subscribe(new ErrorHandleSubscriber<List<Notice>>(errorHandler) {
                    @Override
                    public void onNext(List<Notice> list) {
                       // Runs on the main thread through observeOn; hideLoading balances the
                       // showLoading issued when this keyword's filter was subscribed.
                       noticeList.clear();
                       noticeList.addAll(list);
                       adapter.notifyDataSetChanged();
                       mRootView.hideLoading();
                    }
                 });
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Releases the error handler reference after the base teardown.
      this.errorHandler = null;
   }

   /**
    * Builds the pipeline on the first call, then emits the keyword into it; the keyword must not
    * be null because the filter calls keyword.length().
    */
   public void search(String keyword){
      if(searchSubject == null){
         initSearchSubject();
      }
      searchSubject.onNext(keyword);
   }
}
