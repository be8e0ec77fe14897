/*
 * Submits a user suggestion and uploads an image file, then reports the results to a view that can
 * close itself or show a new header image. submitSuggestion puts its four strings into a map with
 * fixed keys for saveSettings. uploadHeaderImage passes a file path to getSettingsValue and hands
 * the returned string to the view. Errors thrown by either request go through the injected error
 * handler.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.MineSettingsModel;
import com.talrivex.modulemine.mvp.contract.HeaderImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ReportSuggestPresenter extends BasePresenter<MineSettingsModel, HeaderImageView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ReportSuggestPresenter(MineSettingsModel model, HeaderImageView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        // The image loader is released here as well, so getImageLoader returns null after destroy.
        this.imageLoader = null;
    }

    /**
     * The keys are fixed (Content, Imgs, Tag, Contact), and each value is put in exactly as given,
     * null included. All images travel together as the single imgs string.
     */
    public void submitSuggestion(String tag, String content, String contactWay, String imgs) {
        Map<String, String> options = new HashMap<>();
        options.put("Content", content);
        options.put("Imgs", imgs);
        options.put("Tag", tag);
        options.put("Contact", contactWay);
        mModel.saveSettings(options).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse t) {
                        // The server message is toasted for every response. The screen closes only
                        // when the response succeeds and the view is still present.
                        ToastUtils.showShort(t.getMsg());
                        if (t.isSuccess() && mRootView != null) {
                            //页面销毁
                            mRootView.killMyself();
                        }
                    }
                });
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Loading is shown on the main thread while the upload runs on io. This stream is disposed on
     * the activity DESTROY event, not through the general lifecycle binding.
     */
    public void uploadHeaderImage(String filePath) {
        mModel.getSettingsValue(filePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> t) {
                        // On success, the result string goes to the view as the new header image.
                        // Otherwise, the server message is shown.
                        if (t.isSuccess()) {
                            if (mRootView != null)
                                mRootView.refreshHeaderImg(t.getResult());
                        } else {
                            if (mRootView != null)
                                mRootView.showMessage(t.getMsg());
                        }
                    }
                });
    }
}
