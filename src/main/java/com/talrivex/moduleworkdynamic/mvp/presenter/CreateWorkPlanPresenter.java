/*
 * Drives the screen that creates or edits a work plan. It builds form maps for adding or updating
 * a plan, uploads attachments, and asks for storage permission before picking or opening files.
 * Requests share one chain: work on IO, loading shown on subscribe and hidden in doFinally,
 * results delivered on the main thread, disposal tied to the view lifecycle. A successful add or
 * update posts a ValueHolder on the default EventBus under the "workdynamic/page" tag and then
 * closes the screen. The fields are filled by CreateWorkPlanPresenterInjector after construction.
 */
package com.talrivex.moduleworkdynamic.mvp.presenter;

import ando.file.selector.FileSelectResult;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleworkdynamic.mvp.contract.AttachmentView;
import com.talrivex.moduleworkdynamic.mvp.contract.CreateWorkPlanContract;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class CreateWorkPlanPresenter extends BasePresenter<CreateWorkPlanContract, AttachmentView> {
    /**
     * Null until the factory injects it, and null again after onDestroy. Every subscriber and
     * PermissionUtil call in this class reads it.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Passed to PermissionUtil by requestFilePermission and openAttachment.
     */
    RxPermissions rxPermissions;

    public CreateWorkPlanPresenter(CreateWorkPlanContract model, AttachmentView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Adds the token from AppPrefs, then puts the arguments into the map as given. attachFiles
     * must not be null, because it is joined before the request is built.
     */
    public void addWorkPlan(String govId, String beginTime, String level, String contactIds,
            String content, List<String> attachFiles) {
        Map<String, String> params = new HashMap<>();

        params.put("token", AppPrefs.getUserToken());
        params.put("content", content);
        params.put("govId", govId);
        params.put("beginTime", beginTime);
        params.put("level", level);
        params.put("contactIds", contactIds);
        // Example: ["a.png", "b.doc"] is sent as "a.png,b.doc", and an empty list is sent as "".
        params.put("attachFiles", joinWithSeparator(attachFiles, ','));

        // The request runs on IO, and the later subscribeOn moves only showLoading to the main
        // thread. On DESTROY the chain is disposed, and doFinally still hides the loading.
        mModel.createWorkPlan(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Posts code 70000 to listeners on this tag, then closes the screen. A
                            // rejected response keeps the screen open and shows the server
                            // message.
                            EventBus.getDefault().post(new ValueHolder(70000), "workdynamic/page");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });

    }

    /**
     * Sends the file through the model's recognizeImage, and on success appends the returned
     * string to the attachment list. An unsuccessful response shows nothing.
     */
    public void uploadFile(String filePath) {
        mModel.recognizeImage(filePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(
                        errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.refreshAttachList(response.getResult());
                        }
                    }
                });
    }

    /**
     * Once permission is granted, the view opens its file picker. Both refusal outcomes show the
     * same toast.
     */
    public void requestFilePermission() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.selectFiles();
            }


            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> never) {
                ToastUtils.showShort("\u8bf7\u5f00\u542f\u672c\u5730\u5b58\u50a8\u6743\u9650\u540e\u91cd\u8bd5");
            }


            @Override
            public void onRequestPermissionFailure(List<String> dinied) {
                ToastUtils.showShort("\u8bf7\u5f00\u542f\u672c\u5730\u5b58\u50a8\u6743\u9650\u540e\u91cd\u8bd5");
            }


        }, rxPermissions, errorHandler);
    }

    /**
     * 跟新工作计划
     */
    public void updateWorkPlan(String id, String beginTime,
            String mLevel,
            String mLevelName,
            String mStatus,
            String mStatusName,
            String content,
            String summary,
            String remark,
            String receiverIds,
            String receiverName, List<String> attachFiles, String govId) {
        // Only id, the codes, the texts, receiverIds, attachFiles and govId are sent. mLevelName,
        // mStatusName and receiverName are used only to build the bean posted on success.
        Map<String, String> params = new HashMap<>();

        params.put("token", AppPrefs.getUserToken());
        params.put("id", id);
        params.put("beginTime", beginTime);
        params.put("level", mLevel);
        params.put("content", content);
        params.put("status", mStatus);
        params.put("summary", summary);
        params.put("remark", remark);
        // receiverIds goes under the same contactIds key that addWorkPlan uses.
        params.put("contactIds", receiverIds);
        params.put("attachFiles",joinWithSeparator(attachFiles, ','));
        params.put("govId", govId);

        mModel.updateWorkPlan(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            WorkPlan.RowsBean rowsBean = new WorkPlan.RowsBean();
                            rowsBean.setBeginTime(beginTime);
                            // mLevel and mStatus must parse as integers, for example "2". Null or
                            // other text makes Integer.valueOf throw NumberFormatException.
                            rowsBean.setLevel(Integer.valueOf(mLevel));
                            rowsBean.setLevelName(mLevelName);
                            rowsBean.setStatus(Integer.valueOf(mStatus));
                            rowsBean.setStatusName(mStatusName);
                            rowsBean.setContent(content);
                            rowsBean.setSummary(summary);
                            rowsBean.setRemark(remark);
                            rowsBean.setReceiverName(receiverName);
                            rowsBean.setAttachFiles(joinWithSeparator(attachFiles, ','));
                            ValueHolder holder = new ValueHolder(70001);
                            holder.payload = rowsBean;
                            // Code 70001 carries the rebuilt bean as its payload, unlike the bare
                            // 70000 posted after an add.
                            EventBus.getDefault().post(holder, "workdynamic/page");

                            mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Uploads the file named by uriText through uploadFileByPath. On success the returned string
     * is appended to the list, and a rejected response shows nothing.
     */
    public void loadAttachment(String uriText) {
        mModel.uploadFileByPath(uriText)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.refreshAttachList(response.getResult());
                        }
                    }
                });
    }

    /**
     * Unlike the other requests, this one is bound with bindToLifecycle instead of stopping at
     * DESTROY. It also shows the server message when the upload is rejected.
     */
    public void uploadSelectedFiles(Context context, FileSelectResult result) {
        mModel.uploadFile(context, result)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshAttachList(response.getResult());
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * AttachmentPermissionCallback performs the download after permission is granted. byPath
     * chooses between opening the file in the view and scanning it into the media store.
     */
    public void openAttachment(String path, boolean byPath) {
        PermissionUtil.externalStorage(new AttachmentPermissionCallback(this,path,byPath),rxPermissions,errorHandler);
    }





    /**
     * These accessors let AttachmentPermissionCallback and AttachmentOpenSubscriber reach the view
     * and model held by the base presenter.
     */
    AttachmentView getRootView() {
        return mRootView;
    }

    CreateWorkPlanContract getModel() {
        return mModel;
    }

    /**
     * Appends each item's toString followed by the separator, then drops the trailing separator.
     * For example, [a, b] builds "a,b," and returns "a,b". A null list throws
     * NullPointerException.
     */
    private String joinWithSeparator(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append(separator);
        }

        // The isEmpty check avoids calling substring(0, -1) on an empty builder.
        return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }

}
