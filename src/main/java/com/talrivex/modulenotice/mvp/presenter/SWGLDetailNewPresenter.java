/*
 * Backs a document detail screen. It loads one document by id and type, keeps the result for the
 * view, and sends the document actions to the injected SwglActionModel: signature upload, signing,
 * flow submission, form submission, and adding, removing or checking a collect mark. Results reach
 * the view through callbacks such as showViewByData, isCollect and killMyself, and reach other
 * listeners as ValueHolder events on the "notice/page" tag. loadDetail stores documentId and
 * detailType, which submitFlow reuses to reload the same document, so a detail load should come
 * before a flow submission. Storage permission is requested through an RxPermissions instance
 * created on first use, before the signing page is opened.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeCollectView;
import com.talrivex.modulenotice.contract.SwglActionModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class SWGLDetailNewPresenter extends BasePresenter<SwglActionModel, NoticeCollectView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Holds the last successful detail result. It is null until loadDetail succeeds and is
     * replaced on every later success, refreshes included.
     */
    SwglDetailInfo detailInfo;
    /**
     * Created from the view's activity on the first permission request and reused afterwards.
     */
    RxPermissions permissions;

    private String documentId; // 公文ID
    private int detailType; // 公文详情类型

    @Inject
    public SWGLDetailNewPresenter(SwglActionModel model, NoticeCollectView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        // Both injected references are dropped on teardown; relaunchApp reads appManager and so is
        // usable only before this point.
        this.appManager = null;
    }



    /**
     * Stores the id and type before requesting, so that submitFlow can reload this document later.
     * When refresh is false, a successful result is shown through showViewByData. When refresh is
     * true, the result is posted instead as the payload of a ValueHolder with code 20018. A failed
     * response shows its message as a toast.
     */
    public void loadDetail(String id, int type, boolean refresh) {
        documentId = id;
        detailType = type;
        mModel.fetchSwglById(id, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SwglDetailInfo>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<SwglDetailInfo> response) {
                        if(response.isSuccess()){
                            detailInfo = response.getResult();
                            if (refresh) {
                                ValueHolder holder = new ValueHolder(20018);
                                holder.payload = detailInfo;
                                EventBus.getDefault().post(holder, "notice/page");
                            } else {
                                mRootView.showViewByData();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }

                    }

                });

    }






    public void submitSignature(Map<String, Object> reqMap, String signatureFilePath) {
        // Nothing is sent without a signature file path. On success only a ValueHolder with code
        // 20012 is posted, and a failed response shows nothing.
        if (TextUtils.isEmpty(signatureFilePath)) return;
        mModel.updateSwglOpinion(reqMap, signatureFilePath)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(20012), "notice/page");
                        }
                    }
                });
    }

    public SwglDetailInfo getDetailInfo() {
        return detailInfo;
    }



    public void relaunchApp() {
        // Launches the app's own package only when AppManager lists at most one activity, for
        // example when this screen is the only one open.
        if (appManager.getActivityList().size() <= 1) {
            AppUtils.launchApp(AppUtils.getAppPackageName());
        }

    }



    public void requestSignPermission() {
        if (permissions == null) {
            // RxPermissions needs the view's activity, so the instance is built on first use and
            // then reused.
            permissions = new RxPermissions(mRootView.getActivity());
        }
        // Opens the signing page only after external storage access is granted. Both denial paths
        // show the same toast.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.jumpToSignPage();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permission) {
                ToastUtils.showShort("请授权本地存储权限后重试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permission) {
                ToastUtils.showShort("请授权本地存储权限后重试");
            }
        }, permissions, errorHandler);
    }




    /**
     * 公文取消收藏
     *
     * @param documentName 文档名称
     * @param params       请求参数
     */
    public void cancelCollect(String documentName, Map<String, Object> params) {
        // Removing the collect mark goes through saveSwglOpinion. On success the view is told the
        // document is no longer collected, with id 0.
        mModel.saveSwglOpinion(documentName, params)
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
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.isCollect(false, 0);
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }

                    }
                });
    }





    public void signDocument(String bookmarkName, String taskId) {
        // No request is sent without a task id. On success it shows a toast, posts code 20012 and
        // closes the screen through killMyself.
        if (TextUtils.isEmpty(taskId)) return;
        mModel.markSwglDone(bookmarkName, taskId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            ToastUtils.showShort("签批成功");
                            EventBus.getDefault().post(new ValueHolder(20012), "notice/page");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }



    public void signDocumentWithParams(Map<String, Object> reqMap, String value) {
        // Handles the outcome like signDocument, but sends reqMap and value through
        // deleteSwglOpinion, and value must not be empty.
        if (TextUtils.isEmpty(value)) return;
        mModel.deleteSwglOpinion(reqMap, value)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            ToastUtils.showShort("签批成功");
                            EventBus.getDefault().post(new ValueHolder(20012), "notice/page");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    public void submitFlow(int opType, String bookmarkName, String msg, String flowNextPointId) {
        mModel.submitSwglApprove(opType, bookmarkName, msg, flowNextPointId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // The server's message is shown whatever the outcome. On success, a
                        // non-empty flowNextPointId reloads the stored document with refresh true,
                        // which reaches listeners as code 20018. Code 20013 is posted on every
                        // success.
                        ToastUtils.showShort(response.getMsg());
                        if (response.isSuccess()) {
                            if (!TextUtils.isEmpty(flowNextPointId)) {
                                loadDetail(documentId, detailType, true);
                            }
                            EventBus.getDefault().post(new ValueHolder(20013), "notice/page");
                        }
                    }
                });
    }

    public void submitForm(Map<String, Object> reqMap, String flowNextPointId, String taskId) {
        // Requires a task id. On success code 20014 is posted, and the screen closes only when a
        // flowNextPointId was given. This request has no lifecycle binding, so mRootView is
        // null-checked before use.
        if (TextUtils.isEmpty(taskId)) return;
        mModel.submitSwglOpinion(taskId, flowNextPointId, reqMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(20014), "notice/page");
                            if (null != mRootView && !TextUtils.isEmpty(flowNextPointId)) {
                                mRootView.killMyself();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    public void addCollect(String documentName, Map<String, Object> reqMap) {
        // Adding a collect mark goes through fetchSwglInfo, and the new mark's id is read from the
        // result map.
        mModel.fetchSwglInfo(documentName, reqMap)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResponse<Map<String, Object>> response) {
                        if (response.isSuccess()) {
                            if (null != mRootView) {
                                try {
                                    // The id is expected as a Double and converted to an int, so
                                    // for example 12.0 becomes 12. A missing id or a value of
                                    // another type throws, and the exception is caught and only
                                    // printed, leaving the view unchanged.
                                    mRootView.isCollect(true, ((Double) response.getResult().get("id")).intValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }

                    }
                });

    }

    public void checkCollectStatus(String documentName, Map<String, Object> reqMap) {
        mModel.querySwglOpinion(documentName, reqMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Map<String, Object>> response) {
                        if (response.isSuccess()) {
                            if (null != mRootView) {
                                try {
                                    // A result that carries a "doucmentName" entry counts as
                                    // collected, and its id is passed on. A null result or a
                                    // missing entry reports the document as not collected, with id
                                    // 0.
                                    if (null != response.getResult() && null != response.getResult().get("doucmentName")) {
                                        mRootView.isCollect(true, ((Double) response.getResult().get("id")).intValue());
                                    } else {
                                        mRootView.isCollect(false, 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

}
