/*
 * Handles a contact error report: submitting a correction, dismissing the notice, loading an
 * existing record and auditing it. Each call goes through the model and acts on the view only when
 * the response reports success and the view still exists. Every call except loadErrorRecord toasts
 * the server message; loadErrorRecord toasts it only on failure. submitErrorInfo first resolves a
 * per-book base URL from BookRepository. auditContact also posts an EventBus event on success.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.UserErrorModel;
import com.talrivex.modulecontacts.contract.UserErrorView;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class SendErrorInfoPresenter extends BasePresenter<UserErrorModel, UserErrorView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    AppManager appManager;

    public SendErrorInfoPresenter(UserErrorModel model, UserErrorView rootView) {
        super(model, rootView);
    }


    /**
     * Returns silently, with no loading and no message, when BookRepository has no base URL for
     * bookId. Otherwise form is sent as given to that URL. On success the message is toasted and
     * the view closes; on failure only the toast appears.
     */
    public void submitErrorInfo(String bookId,Map<String,Object> form) {
        String baseUrl = BookRepository.getInstance().getDynamicBaseUrl(bookId);
        if(TextUtils.isEmpty(baseUrl)){
            return;
        }
        // subscribeOn(io) runs the request off the main thread, and the second subscribeOn puts
        // showLoading on the main thread. doFinally hides the loading on success, error or
        // disposal.
        mModel.updateErrorRecord(baseUrl,form)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //显示进度条
                    if (null != mRootView) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (null != mRootView) {
                        mRootView.hideLoading();//隐藏进度条
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        ToastUtils.showShort(response.getMsg());
                        if(response.isSuccess()){
                            if (null != mRootView) {
                                mRootView.killMyself();
                            }
                        }
                    }
                });
    }

    /**
     * The server message is toasted either way, and the notice button is hidden only on success.
     */
    public void dismissNotice(String recordId){
        mModel.deleteErrorRecord(recordId).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showShort(response.getMsg());
                if(response.isSuccess()){
                    if (null != mRootView) {
                        mRootView.hideNoticeButton();
                    }
                }
            }
        });
    }

    public void loadErrorRecord(String recordId){
        // A success shows no toast and passes the record to refreshView; only a failure's message
        // is toasted.
        mModel.queryErrorRecord(recordId).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<UserErrorRecord>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<UserErrorRecord> recordBaseResponse) {
                if(recordBaseResponse.isSuccess()){
                    if (null != mRootView) {
                        mRootView.refreshView(recordBaseResponse.getResult());
                    }
                }else{
                    ToastUtils.showShort(recordBaseResponse.getMsg());
                }

            }
        });
    }

    /**
     * Builds the audit body: recordId goes under "Id", bookId under "AuditContactId", bookName
     * under "AuditContactName", plus "Status" and "AuditRemark". The response arrives on the main
     * thread.
     */
    public void auditContact(String recordId,String status,String bookName,String remark,String bookId){
        Map<String, String> reason = new HashMap<>();
        reason.put("Id", recordId);
        reason.put("AuditContactId", bookId);
        reason.put("AuditContactName", bookName);
        reason.put("Status",status);
        reason.put("AuditRemark",remark);
        mModel.submitErrorRecord(reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showShort(response.getMsg());
                if(response.isSuccess()){
                    //更新消息刷新
                    EventBus.getDefault().post(new ValueHolder(50009),"contacts/page");
                    if (null != mRootView) {
                        mRootView.killMyself();
                    }
                }
            }


        });
    }
}
