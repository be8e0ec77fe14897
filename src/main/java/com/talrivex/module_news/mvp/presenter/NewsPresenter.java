/*
 * Presenter that loads a list of string maps and hands the rows to the view together with the
 * keyword field. A loading indicator is shown while the request runs.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.module_news.contract.NewsService;
import com.talrivex.module_news.contract.NewsView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.LocationHelper;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NewsPresenter extends BasePresenter<NewsService, NewsView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    RxPermissions rxPermissions;
    LocationHelper dataHelper;

    String keyword = "";

    public NewsPresenter(NewsService model, NewsView rootView) {
        super(model, rootView);



    }

    /**
     * Network work runs on io; the doOnSubscribe that follows runs on the main thread because a
     * subscribeOn(mainThread) comes after it. The stream is disposed on the fragment's DESTROY
     * event.
     */
    private void loadData() {
        mModel.fetchNews().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView!=null){
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, String>>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Map<String, String>>> listBaseResponse) {
                        if (mRootView != null) {
                            // A successful response goes to showNews with keyword; otherwise the
                            // response's message is shown.
                            if(listBaseResponse.isSuccess()){
                                if (mRootView != null) {
                                    mRootView.showNews(listBaseResponse.getRows(),keyword);
                                }
                            }else{
                                if (mRootView != null) {
                                    mRootView.showMessage(listBaseResponse.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Both values of manualRefresh start the same loadData request.
     */
    public void refresh(boolean manualRefresh) {
        loadData();
    }

    public LocationHelper getDataHelper() {
        return dataHelper;
    }
}
