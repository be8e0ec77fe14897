/*
 * Presenter that sends a bookmark cancellation for the stored user phone through the model and
 * reports the result. Success is broadcast on the EventBus, and a failed status is shown as a
 * toast. The request runs on the io scheduler and the result arrives on the main thread; transport
 * errors go to rxErrorHandler.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.module_news.contract.NewsCollectService;
import com.talrivex.module_news.contract.NewsCollectView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class CollectNewsPresenter extends BasePresenter<NewsCollectService, NewsCollectView> {
    /**
     * Package-private so they can be assigned from outside the class; rxErrorHandler is read each
     * time cancelBookmark builds its subscriber.
     */
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public CollectNewsPresenter(NewsCollectService model, NewsCollectView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    public void cancelBookmark(String id) {

        // The phone is read from AppPrefs on every call, and the id is passed unchanged to the
        // model's fetchCollectNews.
        mModel.fetchCollectNews(AppPrefs.getUserPhone(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler){
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()){
                            // Posts a ValueHolder holding 80001 under the tag news/page;
                            // subscribers registered on that tag decide how to react.
                            EventBus.getDefault().post(new ValueHolder(80001), "news/page");
                        }else{
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
