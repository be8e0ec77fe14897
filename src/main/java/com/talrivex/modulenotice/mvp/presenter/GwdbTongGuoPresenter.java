/*
 * Presenter for an approval screen with two outcomes. approve sends the params and check value
 * through the model's queryFlag, and reject sends them through submitFlag. On success, each shows
 * a toast and closes the view with killMyself. Both wrap the request in the view's loading
 * indicator and bind it to the view's lifecycle. reject also broadcasts two events on the
 * notice/page EventBus tag before closing. checkSignPermission opens the signing page only once
 * external storage permission is granted.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.NoticeFlagModel;
import com.talrivex.modulenotice.contract.NoticeSettingView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class GwdbTongGuoPresenter extends BasePresenter<NoticeFlagModel, NoticeSettingView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Not injected: it is created lazily from the view's activity on the first permission check
     * and then reused on later calls.
     */
    RxPermissions mRxPermissions;

    @Inject
    public GwdbTongGuoPresenter(NoticeFlagModel model, NoticeSettingView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }


    public void approve(Map<String, Object> params, String check) {
        // showLoading runs on the main thread because of the subscribeOn(mainThread) that follows
        // it. doFinally hides the indicator after success, error or disposal.
        mModel.queryFlag(params, check).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(final BaseResponse response) {
                        if (response.isSuccess()) {
                            ToastUtils.showShort("成功");
                            mRootView.killMyself();
                        } else {
                            // A failed response keeps the screen open and shows the server's
                            // message so the user can retry.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    public void reject(Map<String, Object> params, String check) {
        mModel.submitFlag(params, check).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(final BaseResponse response) {
                        if (response.isSuccess()) {
                            ToastUtils.showShort("成功");
                            // Both events are posted before killMyself, so subscribers on the
                            // notice/page tag receive them while this screen is still open. Each
                            // event wraps a distinct integer in a ValueHolder.
                            EventBus.getDefault().post(new ValueHolder(20009), "notice/page");
                            EventBus.getDefault().post(new ValueHolder(20011), "notice/page");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    public void checkSignPermission() {
        if (mRxPermissions == null) {
            // The activity is taken from the view on first use, so the view must be attached when
            // this method is first called.
            mRxPermissions = new RxPermissions(mRootView.getActivity());
        }
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Permission granted: go straight to the signing page.
                mRootView.jumpToSignPage();
            }

            @Override
            public void onRequestPermissionFailure(List<String> failedPermissions) {
                // A plain denial and a never-ask-again denial both lead to the same prompt to open
                // the settings page.
                if (mRootView != null) {
                    mRootView.forwardToSetting("政务通需要存储权限才可以使用签名功能,请前往设置");
                }
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> failedPermissions) {
                if (mRootView != null) {
                    mRootView.forwardToSetting("政务通需要存储权限才可以使用签名功能,请前往设置");
                }
            }
        }, mRxPermissions, mErrorHandler);
    }
}
