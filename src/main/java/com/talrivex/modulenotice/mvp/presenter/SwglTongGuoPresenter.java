/*
 * Drives an audit screen. It uploads a signature image with an audit form, checks storage
 * permission before opening the signing page, submits the audit to its next step, and queries a
 * multi-choice flag. submitAudit picks an endpoint by isGong and hands the returned map to the
 * view. When the stored book id matches one fixed value, it then calls loadMultiChoiceMode with
 * the stored user phone. A successful signature upload posts two EventBus events and closes the
 * view.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.talrivex.modulenotice.contract.NoticeAuditView;
import com.talrivex.modulenotice.contract.NoticeDownloadModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

public class SwglTongGuoPresenter extends BasePresenter<NoticeDownloadModel, NoticeAuditView> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Null until the first requestSignPermission call, which builds it from the view's activity;
     * later calls reuse it.
     */
    RxPermissions rxPermissions;

    @Inject
    public SwglTongGuoPresenter(NoticeDownloadModel model, NoticeAuditView noticeAuditView) {
        super(model, noticeAuditView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        // application is nulled here, and submitAudit uses it to reach the Retrofit service, so
        // that method must not be called after onDestroy.
        application = null;
    }

    /**
     * An imgContent that is null or empty returns at once, with no request and no message to the
     * view.
     */
    public void submitSignature(Map<String, Object> auditMap, String token, String imgContent) {
        if (TextUtils.isEmpty(imgContent)) {
            return;
        }


        mModel.submitDownloadForm(auditMap, token, imgContent)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success it toasts a fixed message, posts code 20012 and then 20011
                        // under "notice/page", and closes the view. On failure it only toasts the
                        // server message.
                        if (baseResponse.isSuccess()) {
                            ToastUtils.showShort("成功");
                            EventBus.getDefault().post(new ValueHolder(20012), "notice/page");
                            EventBus.getDefault().post(new ValueHolder(20011), "notice/page");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void requestSignPermission() {
        if (rxPermissions == null) {
            // The first call needs a non-null mRootView, because the view's activity is used to
            // build RxPermissions.
            rxPermissions = new RxPermissions(mRootView.getActivity());
        }
        // Both denial callbacks send the same settings prompt. The success callback opens the sign
        // page without checking mRootView for null.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.jumpToSignPage();
            }

            @Override
            public void onRequestPermissionFailure(List<String> list) {
                if (mRootView != null) {
                    mRootView.forwardToSetting("政务通需要存储权限才可以使用签名功能,请前往设置");
                }
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                if (mRootView != null) {
                    mRootView.forwardToSetting("政务通需要存储权限才可以使用签名功能,请前往设置");
                }
            }
        }, rxPermissions, errorHandler);

    }


    /**
     * isGong selects the endpoint: 1 receive, 2 send, 3 petition, and any other value (for example
     * 0) the receive endpoint.
     */
    public void submitAudit(Map<String, Object> auditMap, int isGong) {
        Observable<BaseResponse<Map<String, Object>>> observable = null;
        if (isGong == 1) {
            observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getReceiveNextAudit(auditMap);
        } else if (isGong == 2) {
            observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getSendNextAudit(auditMap);
        } else if (isGong == 3) {
            observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getPetitionNextAudit(auditMap);
        }else {
            observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getReceiveNextAudit(auditMap);
        }

        observable.compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshAuditUser(baseResponse.getResult());

                                // The multi-choice query runs only after a successful audit with a
                                // non-null view, and only when the current book id equals the
                                // fixed literal; the user phone is passed as orderId.
                                String bookId = AppPrefs.getCurBookId();
                                if ("6447".equals(bookId)){
                                    loadMultiChoiceMode(AppPrefs.getUserPhone(),bookId);
                                }

                            }

                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }


                    }
                });
    }

    //获取是否多选实体
    public void loadMultiChoiceMode(String orderId,String bookletId) {
        // When mModel is null, nothing is requested and the view is unchanged.
        if (mModel!=null) {
            mModel.downloadNoticeFile(orderId, bookletId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            JsonMap jsonMap;
                            try {
                                // The body is read as a string and parsed by JsonMap. Any
                                // exception from reading, parsing or key lookup is caught and
                                // printed, and the view is left unchanged. Example:
                                // {"success":true,"result":{"muli":true}} leads to
                                // refershChoiceMode(true), while "success":false changes nothing.
                                jsonMap = JsonMap.parse(responseBody.string());
                                boolean success = jsonMap.getBoolean("success");
                                JsonMap result = jsonMap.getJsonMap("result");
                                if (success) {
                                    boolean muli = result.getBoolean("muli");

                                    if (mRootView != null) {
                                       mRootView.refershChoiceMode(muli);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
        }
    }



}
