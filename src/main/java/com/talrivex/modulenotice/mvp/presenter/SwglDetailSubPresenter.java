/*
 * Sends one change request through the model's collectNotice and reports the outcome to the view.
 * modifyInstruction shows a loading indicator while the request runs and ties the stream to the
 * view's lifecycle. On success it passes the form's "instruction" value back to the view, together
 * with the caller's position and isOk flag; on failure it toasts the server message.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.NoticeCollectModel;
import com.talrivex.modulenotice.contract.NoticeSelectListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SwglDetailSubPresenter extends BasePresenter<NoticeCollectModel, NoticeSelectListView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SwglDetailSubPresenter(NoticeCollectModel model, NoticeSelectListView commonView) {
        super(model, commonView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the error handler is released here; the other injected fields stay set.
        errorHandler = null;
    }


    /**
     * Only formMap and action go to the server. position and isOk are not sent; they are echoed
     * back to the view on success. If formMap has no "instruction" key, Map.get makes the view
     * receive null.
     */
    public void modifyInstruction(final Map<String,String> formMap, final int position, final boolean isOk, final int action){
        mModel.collectNotice(formMap,action)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (mRootView != null){
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (mRootView != null){
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> baseResponse) {
                        // On success a fixed toast is shown, then the view is updated. On failure
                        // the view is left unchanged and only the server message is toasted.
                        if (baseResponse.isSuccess()){
                           ToastUtils.showShort("修改成功");
                            if (mRootView != null){
                                mRootView.updateNoticeStatus(formMap.get("instruction"),position,isOk);
                            }
                        }else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }
}
