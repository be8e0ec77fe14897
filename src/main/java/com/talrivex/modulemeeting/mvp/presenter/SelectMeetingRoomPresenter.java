/*
 * Requests the meeting rooms of the current book from the model and passes one list of them to a
 * tab view. loadMeetingRooms builds a JSON filter from stored preferences and optional arguments,
 * wraps it with the user token, and runs the query off the main thread with a loading state around
 * it. Rooms in the response are split by whether they have a region. The view gets the region
 * rooms when there are any.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.RoomListModel;
import com.talrivex.modulemeeting.contract.RoomTabView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectMeetingRoomPresenter extends BasePresenter<RoomListModel, RoomTabView> {
    /**
     * These fields are package-private so code in this package can assign them after construction.
     * Of the four, only errorHandler is read in this class.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public SelectMeetingRoomPresenter(RoomListModel model, RoomTabView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer keeps the handler.
        this.errorHandler = null;
    }

    public void loadMeetingRooms(String equGenreCode, String regionId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("governId", AppPrefs.getCurBookId());
            // TextUtils.isEmpty is true for both null and an empty string, so either one leaves
            // the key out of the filter instead of sending a blank value.
            if (!TextUtils.isEmpty(equGenreCode))
                jsonObject.put("sgjFlagCode", equGenreCode);
            if (!TextUtils.isEmpty(regionId))
                jsonObject.put("regionId", regionId);
        } catch (JSONException e) {
            // A failed put is only printed. The request still goes out with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("token", AppPrefs.getUserToken());
        stringStringMap.put("jsonStr", jsonObject.toString());
        // The first subscribeOn puts the query on the IO scheduler. The later subscribeOn(main
        // thread) applies to the doOnSubscribe above it, so showLoading runs on the main thread.
        // Results and doFinally are also delivered there.
        mModel.queryMeetingRooms(stringStringMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view may already be gone when the stream ends, so hiding the loader is
                    // guarded.
                    if (null != mRootView) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingRoomInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MeetingRoomInfo>> response) {

                        if (response.isSuccess()) {
                            List<MeetingRoomInfo> briefRegionRooms = new ArrayList<>();
                            List<MeetingRoomInfo> briefRooms = new ArrayList<>();
                            for (MeetingRoomInfo briefMeetingRoom : response.getResult()) {
                                // A regionId of 0 marks a room with no region. Example: rooms with
                                // regionIds 0, 5 and 0 give a region list of one room, and only
                                // that room is shown. If all three are 0, all three are shown.
                                if (briefMeetingRoom.getRegionId() != 0) {
                                    briefRegionRooms.add(briefMeetingRoom);
                                } else {
                                    briefRooms.add(briefMeetingRoom);
                                }
                            }
                            // Rooms bound to a region are shown first; the others only when there are none
                            if (SelectMeetingRoomPresenter.this.mRootView != null)
                                SelectMeetingRoomPresenter.this.mRootView.initTabContent(briefRegionRooms.isEmpty() ? briefRooms : briefRegionRooms);
                        } else {
                            // A failed response shows the server's message and leaves the tab
                            // content unchanged.
                            mRootView.showMessage(response.getMsg());

                        }
                    }
                });

    }

}
