/*
 * Fetches meeting rooms and equipment for a meeting screen through the injected model, then passes
 * the results to the shared room list, the adapter and the view. loadMeetingRooms builds a JSON
 * query string and adds the stored token. It runs the request on the io scheduler and shows and
 * hides the pull-to-refresh indicator on the main thread. It then refills the room list in place,
 * optionally keeping only the rooms of one region. loadEquipments sends a request of the same
 * shape but hands its result straight to the view instead of storing it. Both requests report
 * errors through the injected RxErrorHandler.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.EquipmentModel;
import com.talrivex.modulemeeting.contract.MeetingRoomView;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRoomAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingRoomPresenter extends BasePresenter<EquipmentModel, MeetingRoomView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    MeetingRoomAdapter adapter;
    /**
     * The list that loadMeetingRooms clears and refills in place; getMeetingRooms returns this
     * same instance, so callers see every clear and addAll.
     */
    @Inject
    List<MeetingRoomInfo> meetingRooms;


    @Inject
    public MeetingRoomPresenter(EquipmentModel model, MeetingRoomView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown so the presenter stops holding the handler once the
        // view is gone.
        this.errorHandler = null;
    }

    public void loadMeetingRooms(String govenId, String regionId, String sgjFlagCode, String source) {
        //检索符合条件的会议室，结果不分页
        JSONObject localJSONObject = new JSONObject();
        try {
            // governId is the only field written without a condition; the flag code is added only
            // when it is non-empty.
            localJSONObject.put("governId", govenId);
            if (!TextUtils.isEmpty(sgjFlagCode)) {
                localJSONObject.put("sgjFlagCode", sgjFlagCode);
            }
            // For the "detail" source, source is set to "1" in two places: inside the JSON string
            // here and as a top-level request parameter below.
            if ("detail".equals(source)) {
                localJSONObject.put("source", "1");
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever fields
            // were written before the failure.
            e.printStackTrace();
        }
        Map<String, String> request = new HashMap<>();
        request.put("token", AppPrefs.getUserToken());
        request.put("jsonStr", localJSONObject.toString());
        if ("detail".equals(source)) {
            request.put("source", "1");
        }
        // The first subscribeOn puts the network call on io. The later subscribeOn(mainThread)
        // makes the doOnSubscribe hook, which touches the view, run on the main thread. observeOn
        // delivers onNext and doFinally there too.
        mModel.getMeetingRoomList(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //显示进度条
                    if (mRootView != null) {
                        mRootView.showLoading();//显示下拉刷新的进度条
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //隐藏进度条
                    if (mRootView != null) {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingRoomInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MeetingRoomInfo>> meetingRoomsResponse) {
                        // A response that is not successful leaves the list, the adapter and the
                        // view untouched.
                        if (meetingRoomsResponse.isSuccess()) {
                            meetingRooms.clear();
                            List<MeetingRoomInfo> result = meetingRoomsResponse.getResult();
                            List<MeetingRoomInfo> infos = new ArrayList<MeetingRoomInfo>();
                            // An empty result clears the list and shows the empty view. A
                            // non-empty result that the region filter reduces to nothing also
                            // clears the list, but without showing that view.
                            if (result.size() > 0) {
                                if (!TextUtils.isEmpty(regionId)) {
                                    for (MeetingRoomInfo info : result) {
                                        // Region ids are compared as strings. Example: with a
                                        // regionId of "3" and rooms in regions 3, 5 and 3, the
                                        // list ends with two entries.
                                        if (regionId.equals(String.valueOf(info.getRegionId()))) {
                                            infos.add(info);
                                        }
                                    }
                                    result = infos;
                                }
                                meetingRooms.addAll(result);
                            } else {
                                if (mRootView != null)
                                    mRootView.refreshEmptyView("^_^没有任何数据");
                            }
                            // Runs after both the empty and the non-empty branches, so the adapter
                            // redraws after the clear.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The throwable's message becomes the empty-view text after the error
                        // handler has processed it.
                        if (mRootView != null)
                            mRootView.refreshEmptyView(t.getMessage());
                    }
                });
    }

    public List<MeetingRoomInfo> getMeetingRooms() {
        return meetingRooms;
    }


    /**
     * Only the token and an optional flag code are sent; without a flag code, jsonStr is the empty
     * object "{}".
     */
    public void loadEquipments(String sgjFlagCode) {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());

        JSONObject localJSONObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sgjFlagCode)) {
                localJSONObject.put("sgjFlagCode", sgjFlagCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("jsonStr", localJSONObject.toString());
        mModel.getEquList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoadingDialog();
                    }
                }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingRoomInfo.EquJsonStrBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MeetingRoomInfo.EquJsonStrBean>> response) {
                        // Equipment is not kept in the presenter. On success the result goes
                        // straight to the view; otherwise the server message is shown as a toast.
                        if (response.isSuccess()) {
                            if (mRootView != null)
                                mRootView.refreshEquList(response.getResult());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

}
