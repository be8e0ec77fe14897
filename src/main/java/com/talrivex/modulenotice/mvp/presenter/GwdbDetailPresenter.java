/*
 * Presenter for a Gwdb record detail screen. It loads the record into detailInfo, which the view
 * reads back through getDetailInfo after showViewByData, and sends delete, save, status and update
 * requests through the model. Successful delete, save and update requests post a ValueHolder 20009
 * on the notice/page EventBus tag, and status changes post 20010; delete and save then close the
 * view. Callbacks check mRootView for null before touching it, and server failures are toasted in
 * every method except updateRecord.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.FileCirculatedShowView;
import com.talrivex.modulenotice.contract.GwdbDetailModel2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class GwdbDetailPresenter extends BasePresenter<GwdbDetailModel2, FileCirculatedShowView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    RxPermissions rxPermissions;

    /**
     * Last loaded record; null until loadDetail succeeds and left unchanged when a load fails.
     */
    GwdbDetailInfo detailInfo;

    @Inject
    public GwdbDetailPresenter(GwdbDetailModel2 model, FileCirculatedShowView rootView) {
        super(model, rootView);
    }

    /**
     * Relaunches the app's launch activity through AppUtils when at most one activity is on the
     * AppManager stack; must not run after onDestroy nulls appManager.
     */
    public void exitApp() {
        if (appManager.getActivityList().size() <= 1) {
            AppUtils.launchApp(AppUtils.getAppPackageName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // errorHandler and appManager are released on destroy, so exitApp and new requests belong
        // before it.
        this.errorHandler = null;
        this.appManager = null;
    }

    /**
     * 加载数据
     */
    public void loadDetail(String filecodeSeq) {
        // Loading is shown at subscribe time on the main thread (the later subscribeOn) while
        // fetchGwdbDetail runs on io; doFinally hides it on success, error or disposal.
        mModel.fetchGwdbDetail(filecodeSeq)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GwdbDetailInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<GwdbDetailInfo> response) {
                        if (response.isSuccess()) {
                            // Stored before showViewByData because the view takes no argument and
                            // reads the data back via getDetailInfo.
                            detailInfo = response.getResult();
                            if (mRootView != null) {
                                mRootView.showViewByData();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    public GwdbDetailInfo getDetailInfo() {
        return detailInfo;
    }

    public void deleteRecord(String queryCode) {
        // Same threading, loading and lifecycle binding as loadDetail; queryCode goes straight to
        // deleteGwdb.
        mModel.deleteGwdb(queryCode)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Order on success: toast, post 20009 on notice/page, then killMyself;
                            // the event is posted even when the view is already gone.
                            ToastUtils.showShort("成功");
                            EventBus.getDefault().post(new ValueHolder(20009), "notice/page");
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    public void submitRecord(Map<String, Object> params, String parentId) {
        // parentId is passed next to the params map to saveGwdb; success handling matches
        // deleteRecord.
        mModel.saveGwdb(params, parentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The braceless if guards only the showLoading call.
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            ToastUtils.showShort("成功");
                            EventBus.getDefault().post(new ValueHolder(20009), "notice/page");
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    public void updateStatus(int stage, String bgwnbh, String userId, String nextId) {
        // Threading and view binding come from RxUtils.applySchedulers instead of the inline chain
        // the other methods use.
        mModel.submitGwdbAction(stage, bgwnbh, userId, nextId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is toasted on success and failure alike; only success
                        // posts 20010.
                        ToastUtils.showShort(response.getMsg());
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(20010), "notice/page");
                        }
                    }
                });
    }

    public void updateRecord(Map<String, Object> params) {
        // Sends params via queryGwdb; success posts 20009 with no toast, and a non-success
        // response shows nothing.
        mModel.queryGwdb(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(20009), "notice/page");
                        }
                    }
                });

    }
}
