/*
 * Publishes, loads and forwards notices for a NoticeDetailView using NoticeListModel2. Each
 * request map starts with the stored user token, the notice id under govId, the contact ids and
 * the content. Publishing hands the image and file lists to the model separately. Forwarding packs
 * up to three images and the file list into the map, then chooses one of two model calls depending
 * on whether an email is given. A successful publish or forward posts a ValueHolder with code
 * 20000 under the "notice/page" tag and closes the view.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeDetailView;
import com.talrivex.modulenotice.contract.NoticeListModel2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class PublishNoticePresenter extends BasePresenter<NoticeListModel2, NoticeDetailView> {

    /**
     * The constructor sets none of these fields. rxPermissions and errorHandler go to the
     * permission helper and to every subscriber, so they must hold values before those calls;
     * onDestroy nulls errorHandler after the base teardown.
     */
    RxErrorHandler errorHandler;
    Application    application;
    ImageLoader    imageLoader;
    AppManager     appManager;
    RxPermissions  rxPermissions;



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public PublishNoticePresenter(NoticeListModel2 model, NoticeDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Sends token, notice id, contact ids and content as a map to mModel.searchNotice, with the
     * image and attachment path lists passed beside it. On success the view closes after the event
     * post. On failure the server message is shown and the view stays open.
     */
    public void publishNotice(String noticeId,
                              String contactIds,
                              String content,
                              ArrayList<String> files,
                              ArrayList<String> attachFiles) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        params.put("govId", noticeId);
        params.put("contactIds", contactIds);
        params.put("content", content);

        mModel.searchNotice(params, files, attachFiles)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Notice>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Notice> noticeResponse) {
                        if( noticeResponse.isSuccess() ) {
                            ToastUtils.showShort("发布成功");
                            EventBus.getDefault().post(new ValueHolder(20000), "notice/page");
                            mRootView.killMyself();
                        }else{
                            ToastUtils.showShort(noticeResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the fetched notice only when its record id is non-empty. A null or empty record id
     * gives a toast instead, so such an object never reaches refreshViewByData.
     */
    public void loadNotice(String noticeId) {
        mModel.fetchNotice(noticeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Notice>(errorHandler) {
                    @Override
                    public void onNext(Notice notice) {
                        if( !TextUtils.isEmpty(notice.getRecordId()) ){
                            mRootView.refreshViewByData(notice);
                        }else{
                            ToastUtils.showShort("暂无信息");
                        }
                    }
                });
    }

    /**
     * On grant this opens the view's picker; both denial callbacks only show a toast. No
     * explanatory popup is shown or dismissed here.
     */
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

    /**
     * Once storage permission is granted, this runs mModel.deleteNotice(data). A successful
     * response's message goes, together with data, to openFileByPath, and a failed one is shown as
     * a toast. A denial makes no request.
     */
    public void openAttachment(String data) {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mModel.deleteNotice(data)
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
     * Forwards a notice. Images fill the slots imgUrlStr1 to imgUrlStr3 in list order, and unused
     * slots stay empty strings: two images give ["x", "y", ""]. selectedImgList may hold at most
     * three entries; a fourth would throw ArrayIndexOutOfBoundsException.
     */
    public void forwardNotice(String noticeId,
                              String contactIds,
                              String content,
                              ArrayList<String> selectedImgList,
                              ArrayList<String> selectedFileList,
                              String email, boolean isHaveEmail) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        params.put("govId", noticeId);
        params.put("contactIds", contactIds);
        params.put("content", content);

        String img1 = "";
        String img2 = "";
        String img3 = "";


        String[] imgs = new String[]{img1,img2,img3};
        for (int i = 0; i < selectedImgList.size(); i++) {
            imgs[i] = selectedImgList.get(i);
        }

        params.put("imgUrlStr1", imgs[0]);
        params.put("imgUrlStr2", imgs[1]);
        params.put("imgUrlStr3", imgs[2]);

        // The file list goes into the map as the list object itself, not as a joined string.
        params.put("attachFiles", selectedFileList);

        // With an email, the map gains email and goes to submitNoticeList. Without one, it gains
        // isForward set to true and goes to queryNoticeList. Both branches show a toast, post code
        // 20000 and close the view on success, and show the server message on failure.
        if( isHaveEmail ) {
            params.put("email", email);
            mModel.submitNoticeList(params)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse noticeResponse) {
                            if( noticeResponse.isSuccess() ) {
                                ToastUtils.showShort("转发成功");
                                EventBus.getDefault().post(new ValueHolder(20000), "notice/page");
                                mRootView.killMyself();
                            }else{
                                ToastUtils.showShort(noticeResponse.getMsg());
                            }
                        }
                    });
        }else{
            params.put("isForward", true);
            mModel.queryNoticeList(params)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<Notice>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<Notice> noticeResponse) {
                            if( noticeResponse.isSuccess() ) {
                                ToastUtils.showShort("发布成功");
                                EventBus.getDefault().post(new ValueHolder(20000), "notice/page");
                                mRootView.killMyself();
                            }else{
                                ToastUtils.showShort(noticeResponse.getMsg());
                            }
                        }
                    });
        }
    }
}
