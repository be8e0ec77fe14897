/*
 * Submits a form for a NoticeSelectView through NoticeSelectModel and puts a storage-permission
 * check in front of the view's file picker. submitForm forwards the caller's map and list
 * unchanged and shows loading while the request runs. On success it posts a ValueHolder with code
 * 20008 under the "notice/page" tag and closes the view; a failed response only shows its message.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeSelectModel;
import com.talrivex.modulenotice.contract.NoticeSelectView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class PublishSWGLPresenter extends BasePresenter<NoticeSelectModel, NoticeSelectView> {

    /**
     * The constructor sets none of these fields. requestFileSelect and submitForm pass
     * rxPermissions and errorHandler along, and onDestroy clears errorHandler.
     */
    RxErrorHandler errorHandler;
    Application    application;
    ImageLoader    imageLoader;
    AppManager     appManager;
    RxPermissions  rxPermissions;

    public PublishSWGLPresenter(NoticeSelectModel model, NoticeSelectView rootView) {
        super(model, rootView);
    }

    public void requestFileSelect() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.selectFiles();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                ToastUtils.showShort("请开启本地存储权限后重试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> alwaysDeniedPermissions) {
                ToastUtils.showShort("请开启本地存储权限后重试");
            }
        }, rxPermissions, errorHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }


    /**
     * Builds no request fields itself, because the caller supplies the whole map and list. The
     * view is called without null checks, so it must stay attached from subscription until the
     * stream finishes.
     */
    public void submitForm(Map<String, Object> data, ArrayList<String> list) {
        mModel.submitSelection(data, list)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse selectResponse) {
                        if( selectResponse.isSuccess() ) {
                            ToastUtils.showShort("提交成功");
                            EventBus.getDefault().post(new ValueHolder(20008), "notice/page");
                            mRootView.killMyself();
                        }else{
                            ToastUtils.showShort(selectResponse.getMsg());
                        }
                    }
                });
    }
}
