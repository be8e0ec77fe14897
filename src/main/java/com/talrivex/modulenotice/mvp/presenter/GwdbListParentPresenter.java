/*
 * Presenter that fetches a string for the given instructions through the model's fetchTitle and
 * passes it to the view's showReadStatus. Errors thrown by the stream go to RxErrorHandler through
 * ErrorHandleSubscriber.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeReadView;
import com.talrivex.modulenotice.contract.NoticeTitleModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GwdbListParentPresenter extends BasePresenter<NoticeTitleModel, NoticeReadView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;



    @Inject
    public GwdbListParentPresenter(NoticeTitleModel model, NoticeReadView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Does nothing when mModel is null. The chain runs fetchTitle on io and delivers on the main
     * thread but is not bound to the view lifecycle, so the callback checks mRootView itself.
     */
    public void loadParentInfo(String instructions){
        if (mModel != null) {
            mModel.fetchTitle(instructions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<String> response) {
                            // On success the result is shown; a failed response passes an empty
                            // string instead of the server message.
                            if (response.isSuccess()) {
                                if (mRootView != null) {
                                    mRootView.showReadStatus(response.getResult());
                                }
                            } else if (mRootView != null) {
                                mRootView.showReadStatus("");
                            }
                        }
                    });
        }
    }

    public void onTabSelected(int pos) {
    }
}
