/*
 * Loads and acts on one meeting's detail for its view: the detail record, its participant list, an
 * optional QR code, the SMS send history and cancellation. The detail response feeds the view,
 * replaces the shared participants list in place and can start the QR code request. The SMS and
 * cancel calls each report through toasts, navigation or a view callback. Token and optional
 * sgjFlagCode are added the same way as in the other presenters.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.MeetingDetailModel;
import com.talrivex.modulemeeting.contract.MeetingDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingDetailInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetStauteInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingDetailPresenter extends BasePresenter<MeetingDetailModel, MeetingDetailView> {
    ImageLoader imageLoader;
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;

    public MeetingDetailPresenter(MeetingDetailModel model, MeetingDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown, then drops the presenter's error-handler reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Kept as one instance that is refilled on each successful detail load; getParticipants2
     * returns this same list.
     */
    List<MeetingDetailInfo.ParticipantsBean> participants = new ArrayList<>();

    /**
     * The id and the optional code are sent as one JSON string next to the stored token. The chain
     * is bound to the view's lifecycle.
     */
    public void loadMeetingDetail(String meetingId, String code) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", meetingId);
            if (!TextUtils.isEmpty(code)) {
                object.put("sgjFlagCode", code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.queryMeetingDetail(AppPrefs.getUserToken(), object.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MeetingDetailInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MeetingDetailInfo> response) {
                        if (response.isSuccess()) {
                            MeetingDetailInfo.InfoBean bean = response.getResult().getInfo();
                            mRootView.refreshMeetingInfo(response.getResult());
                            // String.valueOf makes the check work for any type of govId. Only the
                            // value "107901" triggers a second request for the QR code.
                            if ("107901".equals(String.valueOf(bean.getGovId()))) {
                                loadQrCode(response.getResult().getInfo().getQRCodeValue());
                            }
                            // This local list shadows the field, so the field is reached through
                            // MeetingDetailPresenter.this. The list is refilled rather than
                            // swapped, and then the view's member adapter is told the data
                            // changed.
                            List<MeetingDetailInfo.ParticipantsBean> participants = response.getResult().getParticipants();
                            MeetingDetailPresenter.this.participants.clear();
                            MeetingDetailPresenter.this.participants.addAll(participants);
                            mRootView.getMeetingMemberAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    public List<MeetingDetailInfo.ParticipantsBean> getParticipants2() {
        return participants;
    }


    //跳转短信网发送详情
    public void openSmsDetail(String meetingId, String govId, int meetingType, String meetingContent, String code) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(code)) {
            map.put("sgjFlagCode", code);
        }
        mModel.sendSms(meetingId, govId, meetingType, map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SmsNetStauteInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<SmsNetStauteInfo> response) {
                        if (response.isSuccess()) {
                            SmsNetStauteInfo smsInfo = response.getResult();
                            if (smsInfo.getMessageList() != null && smsInfo.getMessageList().size() > 0) {
                                ARouter.getInstance().build("/notice/SmsNetSendDetailActivity")
                                        .withString("meetingId", meetingId)
                                        .withString("meetingContent", meetingContent)
                                        .navigation(mRootView.getActivity());
                            } else {
                                ToastUtils.showShort("本次会议没有发送过通知！");
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The result string is handed to the view only on success. Nothing happens if the view is
     * already gone.
     */
    public void loadQrCode(String QRCodeValue) {
        mModel.queryCode(QRCodeValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (mRootView == null) {
                            return;
                        }
                        if (baseResponse.isSuccess()) {
                            mRootView.refreshCode(baseResponse.getResult());
                        }
                    }
                });
    }

    /**
     * This chain has no lifecycle binding, so each view call is guarded by a null check. On
     * success the view gets the Boolean result and the message is shown as a toast.
     */
    public void cancelMeeting(Map<String, Object> params) {
        mModel.cancelMeeting(params).subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Boolean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshCancel(response.getResult());
                                ToastUtils.showShort(response.getMsg());
                            }
                        } else {
                            // An empty or null server message falls back to a fixed text.
                            ToastUtils.showShort(TextUtils.isEmpty(response.getMsg()) ? "服务器错误" : response.getMsg());
                        }
                    }
                });
    }
}
