/*
 * Drives a vehicle-return screen through three independent requests. One loads the use record for
 * the current book id and passes it straight to the view. One uploads a file through the model and
 * passes back the returned string. One sends the return form through the model. Each request shows
 * loading while it runs. An unsuccessful response shows the server message in a toast, while
 * transport errors go to the injected error handler. A successful return posts an event under the
 * "attendance/page" tag and closes the view.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.moduleattendance.contract.AttachmentModel;
import com.talrivex.moduleattendance.contract.UseCarDetailView;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.UseCarDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class UserCarReturnPresenter extends BasePresenter<AttachmentModel, UseCarDetailView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public UserCarReturnPresenter(AttachmentModel model, UseCarDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * 获取详情数据
     */
    public void loadReturnDetail(long id) {
        // Same endpoint the detail presenter uses, but the result is not cached here; the view
        // receives it directly.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class).getVehiceManagerDetails(AppPrefs.getCurBookId(), id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UseCarDetailInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UseCarDetailInfo> returnDetialResponse) {
                        if (returnDetialResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshDetailView(returnDetialResponse.getResult());
                            }
                        } else {
                            // On failure the view is not refreshed, so it keeps whatever it showed
                            // before.
                            ToastUtils.showShort(returnDetialResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * 上传附件
     */
    public void loadAttachments(String filePath) {
        // This chain has no subscribeOn(mainThread) after doOnSubscribe, so showLoading runs on
        // the thread that calls this method; call it from the main thread.
        mModel.uploadAttachment(filePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                // The single string result is passed through unchanged; combining
                                // it with earlier attachments is left to the view.
                                mRootView.refreshAttachList(stringBaseResponse.getResult());
                            }
                        } else {
                            ToastUtils.showShort(stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * The map is sent unchanged to returnVehicle, so the caller must fill in every field the
     * request needs.
     */
    public void submitReturn(Map<String, Object> map) {
        // Bound with bindToLifecycle rather than DESTROY, so the request is dropped at the
        // lifecycle event that pairs with the one current when it was sent.
        mModel.returnVehicle(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            // The view closes only after the event is posted, so listeners can
                            // refresh the page it returns to.
                            EventBus.getDefault().post(new ValueHolder(90007), "attendance/page");
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }
                        } else {
                            ToastUtils.showShort(stringBaseResponse.getMsg());
                        }
                    }
                });
    }
}
