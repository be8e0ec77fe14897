/*
 * Drives an SMS notice screen: it loads the SMS quota and signature for a document, then has the
 * server validate the message text before sending. loadSmsCount posts a JSON body holding govId
 * and hands the returned count and sign, or defaults, to the view. checkAndSendSms posts the
 * content for validation and, only when that succeeds, calls sendSmsById if an id is given or
 * sendSmsAtTime if not; a failed validation shows a dialog with the server message. Both send
 * paths open SendSmsInternetSucActivity and close the screen on success, and show a toast on
 * failure.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeDetailModel2;
import com.talrivex.modulenotice.contract.SmsNoticeView;
import com.talrivex.modulenotice.mvp.ui.activity.SendSmsInternetSucActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 发送短信提醒界面的presenter，具体功能如下
 * 1. 查询短信数量并展示
 * 2. 校验短信内容，通过后若有id则执行办结，否则提交短信通知
 * 2.1. 校验不通过则弹框提示
 */
public class SendSmsInternetPresenter extends BasePresenter<NoticeDetailModel2, SmsNoticeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    public SendSmsInternetPresenter(NoticeDetailModel2 model, SmsNoticeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The body is a JSON string built here; a JSONException from put is only printed, and the
     * request is still made with whatever the object holds.
     */
    public void loadSmsCount(String govId){
        JSONObject json = new JSONObject();
        try{
            json.put("govId", govId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The token is read from AppPrefs at call time, so the request uses whichever user token
        // is stored when this runs.
        mModel.fetchNoticeStats(AppPrefs.getUserToken(), json.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> mapBaseResponse) {
                        int count;
                        String sign;
                        // On success the count and sign come from the result map; for example a
                        // count of 12.0 rounds to 12.
                        if(mapBaseResponse.isSuccess()){
                            Map<String, Object> result = mapBaseResponse.getResult();
                            count = (int) Math.round((Double)result.get("count"));// 这里的返回值是int类型，但get到的时候已经是double了
                            sign = (String) result.get("sign");
                        }else{
                            ToastUtils.showShort(mapBaseResponse.getMsg());
                            count = 0;
                            sign = "政务通";
                        }
                        mRootView.refreshViewBySmsCount(count, sign);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * 网上办理和直接短信通知的分发和校验
     * @param govId 公文ID
     * @param contactIds 发文人员ID串
     * @param content 待发送的文本内容
     * @param sendTime 发送时间
     * @param isReplyNotice 是否回执上报
     *
     * @param id 办结用的id，为空时直接短信通知
     * @param userId 当前用户id
     */
    public void checkAndSendSms(String govId, String contactIds, String content, String sendTime, boolean isReplyNotice, String id, String userId){
        // Only the content goes into the validation body; the other arguments are captured by the
        // callbacks below and used only once validation passes.
        JSONObject json = new JSONObject();
        try{
            json.put("content", content);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // No doFinally here: the indicator stays visible from validation into the send request,
        // which hides it in its own doFinally; the failure branch and onError hide it explicitly.
        mModel.fetchNoticeDetail(AppPrefs.getUserToken(), json.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse data) {
                        if(data.isSuccess()){
                            // TextUtils.isEmpty treats null and an empty string alike, so either
                            // one routes to sendSmsAtTime.
                            if(!TextUtils.isEmpty(id)){// 办结功能
                                sendSmsById(id, content);
                            }else{
                                sendSmsAtTime(govId, contactIds, content, sendTime, isReplyNotice, userId);
                            }
                        }else{
                            mRootView.hideLoading();
                            mRootView.showTipDialog(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Hides the indicator after the error handler has reported, because this
                        // chain has no doFinally.
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 执行办结
     * @param content 短信内容
     */
    private void sendSmsById(String id, String content){
        // Form fields for the save call; the token is read from AppPrefs again here instead of
        // being passed in from checkAndSendSms.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());
        map.put("id", id);
        map.put("content", content);
        mModel.saveNotice(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse data) {
                        if(data.isSuccess()){
                            // Posts a ValueHolder under the "meeting/page" tag on the default
                            // EventBus, so subscribers registered for that tag are notified before
                            // this screen closes.
                            EventBus.getDefault().post(new ValueHolder(60001), "meeting/page");
                            mRootView.launchActivity(new Intent(mRootView.getActivity(), SendSmsInternetSucActivity.class));
                            mRootView.killMyself();
                        }else{
                            // A failed save only shows the server message; the screen stays open.
                            ToastUtils.showShort(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 执行短信通知
     */
    private void sendSmsAtTime(String govId, String contactIds, String content, String sendTime, boolean isReplyNotice, String userId){
        // Every value is a string: isReplyNotice becomes "true" or "false" through string
        // concatenation. This map carries no token, unlike the one in sendSmsById.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("govId", govId);
        map.put("contactIds", contactIds);
        map.put("content", content);
        map.put("sendTime", sendTime);
        map.put("isReplyNotice", isReplyNotice + "");

        mModel.submitNotice(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse data) {
                        // Success opens the same success screen as sendSmsById but posts no
                        // EventBus event.
                        if(data.isSuccess()){
                            mRootView.launchActivity(new Intent(mRootView.getActivity(), SendSmsInternetSucActivity.class));
                            mRootView.killMyself();
                        }else{
                            ToastUtils.showShort(data.getMsg());
                        }
                    }
                });
    }
}
