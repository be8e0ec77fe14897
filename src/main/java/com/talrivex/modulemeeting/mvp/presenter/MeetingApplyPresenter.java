/*
 * Sends meeting-booking requests for an apply screen and reports the results to its view. Each
 * public method builds a string map from its arguments, the stored user token and an optional
 * sgjFlagCode, then calls one model request. Loading is shown on the main thread while the call
 * runs on an io thread, and the result is handled on the main thread. Most chains are disposed
 * when the view's activity is destroyed. loadAttendDevices fills a device list that the view
 * receives and that getAttendDevices returns as the same instance.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.AttendModel;
import com.talrivex.modulemeeting.contract.AttendView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.AttentDevice;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MeetingApplyPresenter extends BasePresenter<AttendModel, AttendView> {
    ImageLoader imageLoader;
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    //会议设备
    private List<AttentDevice> attendDevices = new ArrayList<>();

    public MeetingApplyPresenter(AttendModel model, AttendView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the presenter's reference to the error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Parameter names do not match the request keys; the mapping is sign→date,
     * year_absence→beginTime, year→endTime, year_select→participants, person→description,
     * endTime→uploadFileAppointment, meetingName→DeviceSn. uploadFileMap must not be null because
     * its keys are iterated.
     */
    public void submitMeeting(String govId, String id, String name, String roomId, String limitTime,
                              String sign, String year_absence, String year,
                              String year_select, boolean importance, String person,
                              String meetingName, String beginTimeStr, String endTimeStr,
                              String endTime, MeetingBean meetingBean, String sgjFlagCode,
                              int limitPersonCount, Map<String, Object> uploadFileMap
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());
        map.put("governId", govId);
        map.put("id", id);
        map.put("name", name);
        map.put("roomId", roomId);
        map.put("date", sign);
        map.put("beginTime", year_absence);
        map.put("endTime", year);

        map.put("participants", year_select);
        map.put("description", person);
        // Boolean and int values are sent as text, e.g. true→"true" and 12→"12".
        map.put("isImportant", importance + "");

        map.put("uploadFileAppointment", endTime);
        map.put("limitParticipantsPersonCount", limitPersonCount + "");
        // The key is sent only for a non-null bean, which is serialized to a JSON string with
        // Gson.
        if (meetingBean != null) {
            map.put("useNetVpn", GsonUtils.toJson(meetingBean));
        }

        // For any govId other than "6650" the device key is sent. The sign-in window is added only
        // when beginTimeStr is non-empty.
        if (!"6650".equals(govId)) {
            map.put("DeviceSn", meetingName);
            if (!TextUtils.isEmpty(beginTimeStr)) {
                // The date and the HH:mm time are joined with seconds appended, e.g. sign plus " "
                // plus "09:30" plus ":00" gives "<date> 09:30:00". endTimeStr is not checked and
                // is used as given.
                map.put("signInBeginTime", sign + " " + beginTimeStr + ":00");
                map.put("signInEndTime", sign + " " + endTimeStr + ":00");
            }
        }
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            map.put("sgjFlagCode", sgjFlagCode);
        }

        // This loop runs last, so an upload key that matches an earlier key replaces its value.
        // String.valueOf turns a null value into the text "null".
        for (String key : uploadFileMap.keySet()) {
            Object value = uploadFileMap.get(key);
            map.put(key, String.valueOf(value));
        }

        mModel.editMeeting(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown whether or not the request succeeded.
                        ToastUtils.showLong(response.getMsg());
                        if (response.isSuccess()) {
                            //通知会议页面
                            ValueHolder valueHolder = new ValueHolder(60004);
                            // Only on success, a ValueHolder carrying 60004 is posted under the
                            // "meeting/page" tag before the view navigates back.
                            EventBus.getDefault().post(valueHolder, "meeting/page");
                            if (mRootView != null) {
                                mRootView.backToMeetingHome();
                            }
                        }
                    }
                });

    }

    /**
     * Returns the live list, not a copy, so callers see later reloads.
     */
    public List<AttentDevice> getAttendDevices() {
        return attendDevices;
    }

    /**
     * The request keys differ from the parameter names: meetingId is sent as governId and roomId
     * as participants.
     */
    public void checkMeetingTime(String meetingId, String date, String beginTime,
                                 String endTime, String roomId, String sgjFlagCode) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());
        map.put("governId", meetingId);
        map.put("date", date);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("participants", roomId);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            map.put("sgjFlagCode", sgjFlagCode);
        }
        mModel.checkParticipants(map)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Success is silent. On failure the server message goes to an error dialog
                        // with the flag false; submitMeetingTime uses true for the same dialog.
                        if (!response.isSuccess()) {
                            mRootView.showErrorDialog(response.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * No loading view or lifecycle binding here. The view is told true only when the call succeeds
     * and returns a non-empty list. A failed response, a null or empty list, or a stream error all
     * report false.
     */
    public void checkHaveRegion(String meetingId, String sgjFlagCode) {
        Map<String, String> map = new HashMap<>();
        map.put("govId", meetingId);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            map.put("sgjFlagCode", sgjFlagCode);
        }
        mModel.queryMeetingList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MeetingBean>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            List<MeetingBean> dataList = baseResponse.getResult();
                            if (dataList == null || dataList.isEmpty()) {
                                if (mRootView != null) {
                                    mRootView.isHaveRegion(false);
                                }
                            } else {
                                if (mRootView != null) {
                                    mRootView.isHaveRegion(true);
                                }
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.isHaveRegion(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The handler's error processing runs first, then the view receives false.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.isHaveRegion(false);
                        }
                    }
                });
    }

    /**
     * The date is always today, formatted yyyy-MM-dd. The fields are packed into a JSON object and
     * sent as the single jsonStr value next to the token.
     */
    public void loadTimeList(String positionID, String sgjFlagCode) {
        String token = AppPrefs.getUserToken();
        String date = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomId", positionID);
            jsonObject.put("date", date);
            if (!TextUtils.isEmpty(sgjFlagCode)) {
                jsonObject.put("sgjFlagCode", sgjFlagCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("jsonStr", jsonObject.toString());

        mModel.getMeetingTimeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The raw body is read and parsed here instead of being mapped to a
                            // typed response.
                            JsonMap json = JsonMap.parse(responseBody.string());
                            // A false success flag only shows the message as a toast. The result
                            // list is still passed to the view afterwards.
                            if (!json.getBoolean("success")) {
                                ToastUtils.showShort(json.getString("msg"));
                            }
                            JsonList list = json.getList("result");
                            if (mRootView != null) {
                                mRootView.refreshTimeList(list);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failure to read the body is routed to the same error path as a
                            // failed request.
                            onError(e);
                        }
                    }
                });
    }


    /**
     * As elsewhere, the names differ from the keys: meetingTime→roomId, nextDay→date,
     * dayOfMonth→beginTime, stringExtra→endTime.
     */
    public void submitMeetingTime(String meetingTime, String nextDay, String dayOfMonth,
                                  String stringExtra, String sgjFlagCode, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());
        map.put("roomId", meetingTime);
        map.put("date", nextDay);
        map.put("beginTime", dayOfMonth);
        map.put("endTime", stringExtra);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            map.put("sgjFlagCode", sgjFlagCode);
        }
        // A null or empty id is sent as "0"; any other id is sent unchanged.
        if (TextUtils.isEmpty(id)) {
            map.put("id", "0");
        } else {
            map.put("id", id);
        }
        mModel.checkMeetingTime(map)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) {
                            mRootView.showErrorDialog(response.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Always requests type "2" for the given govId.
     */
    public void loadAttendDevices(String govId, String sgjFlagCode) {
        Map<String, String> map = new HashMap<>();
        map.put("govId", govId);
        map.put("type", "2");
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            map.put("sgjFlagCode", sgjFlagCode);
        }
        mModel.queryAttendDevices(map)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AttentDevice>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AttentDevice>> response) {
                        if (response.isSuccess()) {
                            // Clearing and adding to the same list keeps the reference held by
                            // getAttendDevices and passed to the view valid. A failed response
                            // leaves the previous devices in place.
                            attendDevices.clear();
                            attendDevices.addAll(response.getResult());
                            mRootView.refershAttendDeviceView(attendDevices);
                        }
                    }
                });
    }
}
