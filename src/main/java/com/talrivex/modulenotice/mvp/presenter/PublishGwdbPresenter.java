/*
 * Drives a screen that publishes a document with approvers, recipients and attachments, sitting
 * between the NoticeAttachModel calls and the NoticeFileView. Permission requests gate the file
 * and photo pickers. Paths or picked files go to the model, and each successful response string is
 * handed to refreshAttachList. publishGwdb joins the collected lists into comma-separated values
 * and adds the token and the department of the user set through setUser. It sends these as one
 * request map; on success it posts a ValueHolder event under the "notice/page" tag and closes the
 * view.
 */
package com.talrivex.modulenotice.mvp.presenter;

import ando.file.selector.FileSelectResult;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeAttachModel;
import com.talrivex.modulenotice.contract.NoticeFileView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.PermissionPopup;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class PublishGwdbPresenter extends BasePresenter<NoticeAttachModel, NoticeFileView> {

    /**
     * The constructor assigns none of these fields. rxPermissions and errorHandler are passed to
     * PermissionUtil and to every ErrorHandleSubscriber, so they need values before those methods
     * run. application, imageLoader and appManager are not read in this class.
     */
    RxErrorHandler errorHandler;
    Application    application;
    ImageLoader    imageLoader;
    AppManager     appManager;
    RxPermissions  rxPermissions;

    /**
     * Clears errorHandler after the base teardown. Every permission and network method here passes
     * errorHandler on, so none of them should be called after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public PublishGwdbPresenter(NoticeAttachModel model, NoticeFileView rootView) {
        super(model, rootView);
    }

    /**
     * Stores the user whose department id and name publishGwdb sends. If this is never called,
     * both fields go out as empty strings.
     */
    public void setUser(User currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Sends the path through mModel.fetchAttachKey. When the response reports success, its string
     * result goes to refreshAttachList; otherwise the server message is shown as a toast. Errors
     * raised by the stream go to errorHandler instead of onNext.
     */
    public void uploadFile(String path) {
        mModel.fetchAttachKey(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The view may be detached when these callbacks run, so each view call is
                    // null-checked.
                    if( mRootView != null ) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if( mRootView != null ) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> attachKey) {
                        if( attachKey.isSuccess() ) {
                            if( mRootView != null ) {
                                mRootView.refreshAttachList(attachKey.getResult());
                            }
                        }else{
                            ToastUtils.showShort(attachKey.getMsg());
                        }
                    }
                });
    }



    public void requestFileSelect() {
        // The popup appears only when write storage permission is missing and an activity is
        // available. The permission request below runs in every case, including when the
        // permission is already held.
        boolean writePermission = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if( !writePermission ) {
            // explain why storage access is needed before the system prompt appears
            if( mRootView != null && mRootView.getActivity() != null ) {
                PermissionPopup.getInstance().show(mRootView.getActivity(),"用于选择文件进行上传");
            }
        }
        // All three callbacks dismiss the popup, so it closes on grant, denial or permanent denial
        // alike. The dismiss also runs when no popup was shown.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Unlike the other view calls in this class, this one has no null check.
                mRootView.selectFiles();
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                ToastUtils.showShort("请开启本地存储权限后重试");
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> alwaysDeniedPermissions) {
                ToastUtils.showShort("请开启本地存储权限后重试");
                PermissionPopup.getInstance().dismiss();
            }
        }, rxPermissions, errorHandler);
    }


    /**
     * Requests the given runtime permissions and, on grant, opens the photo picker with the
     * boolean flag passed through unchanged. No explanatory popup is shown here, but each outcome
     * still dismisses any popup left open.
     */
    public void requestPhotoSelect(boolean permission,String... permissions) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if( mRootView != null ) {
                    mRootView.selectPhoto(permission);
                }
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                ToastUtils.showShort("您没有授权，将无法进行相关操作");
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> alwaysDeniedPermissions) {
                ToastUtils.showShort("您没有授权，将无法进行相关操作");
                PermissionPopup.getInstance().dismiss();
            }
        }, rxPermissions, errorHandler,permissions);
    }


    /**
     * Hands the picked file selection and a context to mModel.uploadAttach. A successful
     * response's result string is passed to refreshAttachList; a failed one shows its message.
     */
    public void uploadSelectedFile(Context context, FileSelectResult result) {

        mModel.uploadAttach(context,result)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if( mRootView != null ) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if( mRootView != null ) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> attachKey) {
                        if( attachKey.isSuccess() ) {
                            if( mRootView != null ) {
                                mRootView.refreshAttachList(attachKey.getResult());
                            }
                        }else{
                            ToastUtils.showShort(attachKey.getMsg());
                        }
                    }
                });
    }


    /**
     * Builds and sends the publish request. The lists approverIds, approverFullName, sendId and
     * sendFullName are each joined with commas, and fileIds goes through joinWithSeparator. level
     * and type are sent one higher, so level 0 and type 2 go out as infoType 1 and publicType 3.
     * Every list argument must be non-null, since each is read through size().
     */
    public void publishGwdb(String attachId,List<String> approverIds,
                            String title,
                            String msg,
                            List<String> approverFullName,
                            ArrayList<String> fileIds,
                            int emergencyDegree,
                            List<String> sendId,
                            List<String> sendFullName,
                            String org,
                            String wordNo,
                            String approverDeptId,
                            String sendCode,
                            int level,int type) {

        // Example: approverIds ["a", "b", "c"] gives "a,b,c", because the comma is skipped after
        // the last index. An empty list leaves the buffer empty.
        StringBuffer approverId = new StringBuffer();
        for (int i = 0; i < approverIds.size(); i++) {
            approverId.append(approverIds.get(i));
            if (i != approverIds.size() - 1) {
                approverId.append(",");
            }
        }

        StringBuffer approverFullNameSb = new StringBuffer();
        for (int i = 0; i < approverFullName.size(); i++) {
            approverFullNameSb.append(approverFullName.get(i));
            if (i != approverFullName.size() - 1) {
                approverFullNameSb.append(",");
            }
        }
        //发文ID
        StringBuffer sendIdSb = new StringBuffer();
        for (int i = 0; i < sendId.size(); i++) {
            sendIdSb.append(sendId.get(i));
            if (i != sendId.size() - 1) {
                sendIdSb.append(",");
            }
        }
        StringBuffer sendFullNameSb = new StringBuffer();
        for (int i = 0; i < sendFullName.size(); i++) {
            sendFullNameSb.append(sendFullName.get(i));
            if (i != sendFullName.size() - 1) {
                sendFullNameSb.append(",");
            }
        }

        // The joined approver and recipient values are stored as the StringBuffer objects
        // themselves; attachFiles alone is stored as a String.
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("token", AppPrefs.getUserToken());
        requestData.put("govId", attachId);
        requestData.put("title", title);
        requestData.put("content", msg);
        requestData.put("sendName", org);
        requestData.put("textNo", wordNo);
        // A null currentUser sends empty department fields instead of failing.
        requestData.put("deptId", currentUser!=null?currentUser.getDeptId():"");
        requestData.put("deptName", currentUser!=null?currentUser.getDeptName():"");
        requestData.put("approverId", approverId);
        requestData.put("approverdeptId", approverDeptId);
        requestData.put("approverName", approverFullNameSb);
        requestData.put("transmitId", sendIdSb);
        requestData.put("transmitName", sendFullNameSb);
        requestData.put("paperType", emergencyDegree);
        requestData.put("attachFiles", joinWithSeparator(fileIds, ','));
        requestData.put("code", sendCode);
        requestData.put("publicType", type + 1);
        requestData.put("infoType", level + 1);


        // Unlike the upload methods, these view calls are not null-checked, so the view must still
        // be attached when the stream starts and when it ends.
        mModel.queryAttach(requestData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse noticeResponse) {
                        // On success it shows a toast, posts a ValueHolder with code 20008 to
                        // subscribers of the "notice/page" tag, then closes the view. On failure
                        // only the server message is shown and the screen stays open.
                        if( noticeResponse.isSuccess() ) {
                            ToastUtils.showShort("发布成功");
                            EventBus.getDefault().post(new ValueHolder(20008), "notice/page");
                            mRootView.killMyself();
                        }else{
                            ToastUtils.showShort(noticeResponse.getMsg());
                        }
                    }
                });


    }

    /**
     * Fetches one attachment value for noticeId through mModel.uploadAttachImage and passes a
     * successful result to refreshAttachList. A response that reports failure is dropped without a
     * toast, unlike the other attachment calls.
     */
    public void queryAttachList(String noticeId) {

        mModel.uploadAttachImage(noticeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if( mRootView != null ) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if( mRootView != null ) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> attachKey) {
                        if( attachKey.isSuccess() ) {
                            if( mRootView != null ) {
                                mRootView.refreshAttachList(attachKey.getResult());
                            }
                        }
                    }
                });
    }

    /**
     * Once storage permission is granted, this calls mModel.deleteAttach with the given value. On
     * success it asks the view to open the file, passing the same value and the response message.
     * A denial only shows a toast and sends no request.
     */
    public void openAttachment(String data) {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mModel.deleteAttach(data)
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
                        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                            @Override
                            public void onNext(BaseResponse response) {
                                if( response.isSuccess() ) {
                                    mRootView.openFileByPath(data, response.getMsg());
                                }else{
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }
                        });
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


    /**
     * Appends each entry followed by the separator, then cuts the last character: ["7", "9"]
     * builds "7,9," and returns "7,9". The empty check avoids substring(0, -1), which would throw
     * on an empty buffer. A null entry is appended as the text null.
     */
    private String joinWithSeparator(List<String> fileList, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fileList.size(); i++) {
            sb.append(fileList.get(i)).append(separator);
        }
        if (fileList.isEmpty()) {
            return "";
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Read only by publishGwdb and assigned only through setUser.
     */
    private User currentUser;
}
