/*
 * Sends a service report built by the caller and closes the screen once the server accepts it. The
 * parameters go to the model unchanged, and RxUtils.applySchedulers handles scheduling and binding
 * to the view.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.MineSubmitModel;
import com.talrivex.modulemine.mvp.contract.MineEmptyView;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ReportErrorPresenter extends BasePresenter<MineSubmitModel, MineEmptyView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ReportErrorPresenter(MineSubmitModel model, MineEmptyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The server message is toasted for every response, whether it succeeded or not. Only a
     * successful response calls killMyself. Errors thrown by the request go to the injected error
     * handler instead, and the screen stays open.
     */
    public void submitReport(Map<String, String> params) {

        mModel.submitServiceRequest(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse t) {
                        ToastUtils.showShort(t.getMsg());
                        if (t.isSuccess()) {
                            //页面销毁
                            mRootView.killMyself();
                        }
                    }
                });
    }

}
