/*
 * Fetches today's schedule for one meeting room and shows it as a JSON list. loadRoomSchedule
 * builds a JSON request from the room id, the current date and an optional flag code, and sends it
 * with the user token. It then parses the raw response body itself on the main thread. A false
 * success flag shows the server's message; otherwise the result array goes to the view.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.DownloadModel;
import com.talrivex.modulemeeting.contract.JsonListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectMeetingRoomSubPresenter extends BasePresenter<DownloadModel, JsonListView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public SelectMeetingRoomSubPresenter(DownloadModel model, JsonListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadRoomSchedule(String roomId, String sgjFlagCode) {
        String userToken = AppPrefs.getUserToken();
        // The date comes from the device clock at call time. A request made just before midnight
        // and one made just after therefore ask for different days.
        String dateStr = TimeUtils.date2String(new Date(), "yyyy-MM-dd");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomId", roomId);
            jsonObject.put("date", dateStr);
            // A null or empty code is left out of the request rather than sent blank.
            if (!TextUtils.isEmpty(sgjFlagCode))
                jsonObject.put("sgjFlagCode", sgjFlagCode);
        } catch (JSONException e) {
            // A failed put is only printed. The request is still sent with the fields added so
            // far.
            e.printStackTrace();
        }

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("token", userToken);
        stringStringMap.put("jsonStr", jsonObject.toString());
        // The query runs on the IO scheduler and its result is delivered on the main thread. No
        // loading indicator or lifecycle binding is attached in this chain.
        mModel.getMeetingTimeList(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // string() consumes the entire body, so the body is read exactly once
                            // here, before parsing.
                            JsonMap jsonMap = JsonMap.parse(responseBody.string());
                            if (!jsonMap.getBoolean("success")) {
                                if (mRootView != null)
                                    mRootView.showMessage(jsonMap.getString("msg"));
                                // Returning here keeps a failed response from also being passed to
                                // showJsonList.
                                return;
                            }
                            JsonList result = jsonMap.getList("result");
                            if (mRootView != null)
                                mRootView.showJsonList(result);

                        } catch (IOException e) {
                            // If the body cannot be read, the failure goes to the error handler.
                            e.printStackTrace();
                            onError(e);
                        }

                    }
                });
    }
}
