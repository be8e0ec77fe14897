/*
 * Drives the screen that adds, edits or deletes a meeting room, and fills its region and equipment
 * pickers. Each public method builds a String map from the stored login token and the caller's
 * values, runs the model request on the IO scheduler, and shows and hides a loading indicator on
 * the view around the request. It then handles the BaseResponse on the main thread. A successful
 * save or delete is announced on the EventBus under the tag "meeting/page" with a ValueHolder, and
 * then the view is closed; failures become toasts. loadEquipmentList writes into the shared
 * equipmentList and refreshes deviceAdapter, so both fields have to be set before it is called.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.DeviceListView;
import com.talrivex.modulemeeting.contract.MeetingRoomModel;
import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 会议室编辑
 */

public class AddMeetingRoomPresenter extends BasePresenter<MeetingRoomModel, DeviceListView> {
    /**
     * Passed to every ErrorHandleSubscriber built here, which routes request errors to it; cleared
     * in onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    //设备相关
    List<MeetingRoomInfo.EquJsonStrBean> equipmentList;
    /**
     * Expected to display equipmentList. loadEquipmentList changes that list in place and then
     * only calls notifyDataSetChanged, so an adapter backed by another list would not show the new
     * items.
     */
    DeviceAdapter deviceAdapter;

    public AddMeetingRoomPresenter(MeetingRoomModel model, DeviceListView view) {
        super(model, view);
    }

    /**
     * Runs the base presenter teardown first, then drops this presenter's error handler reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * @param id                  编辑已有的会议室，id有值；添加新会议的的则没有id
     * @param name                会议室的名称
     * @param describe            简介
     * @param seats               容纳人数
     * @param equipmentIdsStr     设备id
     * @param equipmentList       已选设备列表
     * @param address             地址
     * @param principalUser       负责人
     * @param principalUserName   负责人名称
     * @param localImgs           需要上传的图片
     * @param type                区域id
     * @param typeName            区域名称
     * @param sgjFlagCode         标记码
     * @param status              会议室状态
     */
    public void editMeetingRoom(String id, String name, String describe, String seats,
                                String equipmentIdsStr, List<MeetingRoomInfo.EquJsonStrBean> equipmentList,
                                String address, String principalUser, String principalUserName,
                                List<String> localImgs, String type, String typeName, String sgjFlagCode, int status) {
        // id is added only when it is non-empty, which is how the request tells an edit of an
        // existing room from the creation of a new one. regionId and sgjFlagCode are also left out
        // when empty, while the other fields are put even when null.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());
        map.put("governId", AppPrefs.getCurBookId());
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        // principalUserName and typeName are never sent; they are only used to fill the local
        // MeetingRoomInfo after a successful save.
        map.put("name", name);
        map.put("describe", describe);
        map.put("seats", seats);
        map.put("equipmentIdsStr", equipmentIdsStr);
        map.put("address", address);
        map.put("principalUser", principalUser);
        if (!TextUtils.isEmpty(type)) {
            map.put("regionId", type);
        }

        if (!TextUtils.isEmpty(sgjFlagCode)) {
            map.put("sgjFlagCode", sgjFlagCode);
        }
        // The map holds only Strings, so the int status is converted to text; for example, 1
        // becomes "1".
        map.put("status", String.valueOf(status));

        // fetchResultMap gets localImgs along with the field map. The first subscribeOn(io)
        // decides where the source runs. The later subscribeOn(mainThread) only moves the
        // subscription steps above it, so showLoading in doOnSubscribe runs on the main thread.
        mModel.fetchResultMap(map, localImgs)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, after error and on disposal, so the indicator
                    // is hidden in each case. This includes the case where the DESTROY binding
                    // below disposes the request.
                    if (mRootView != null)
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, String>> response) {
                        // On success the room is not reloaded. A MeetingRoomInfo is built from the
                        // arguments plus the id and imgUrl in the server's result map, so
                        // listeners get the new state without another request.
                        if (response.isSuccess()) {
                            MeetingRoomInfo meetingRoomInfo = new MeetingRoomInfo();
                            meetingRoomInfo.setId(response.getResult().get("id"));
                            meetingRoomInfo.setName(name);
                            meetingRoomInfo.setDescribe(describe);
                            meetingRoomInfo.setSeats(seats);
                            meetingRoomInfo.setAddress(address);
                            meetingRoomInfo.setPrincipalUser(principalUser);
                            meetingRoomInfo.setPrincipalUserName(principalUserName);
                            meetingRoomInfo.setEquNames(equipmentIdsStr);
                            meetingRoomInfo.setEquJsonStr(equipmentList);
                            meetingRoomInfo.setImgUrl(response.getResult().get("imgUrl"));
                            meetingRoomInfo.setRegionName(typeName);

                            // Code 60002 is posted on the "meeting/page" tag after a save, while
                            // deleteMeetingRoom posts 60003 on the same tag, so subscribers can
                            // tell the two apart by code.
                            ValueHolder holder = new ValueHolder();
                            holder.code = 60002;
                            holder.payload = meetingRoomInfo;
                            EventBus.getDefault().post(holder, "meeting/page");
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }
                        } else {
                            String msg = response.getMsg();
                            // A null or empty server message falls back to a fixed failure text,
                            // so the toast is never blank.
                            ToastUtils.showShort(TextUtils.isEmpty(msg) ? "修改失败" : msg);
                        }
                    }
                });
    }


    /**
     * 获取场所类型列表
     */
    public void loadRegionList(String govId, String sgjFlagCode) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("govId", govId);
        if (!TextUtils.isEmpty(sgjFlagCode))
            paramMap.put("sgjFlagCode", sgjFlagCode);
        // No second subscribeOn follows doOnSubscribe, so showLoading runs on the thread that
        // calls this method. The chain is not bound to the view lifecycle; the mRootView checks
        // are what guard the callbacks.
        mModel.queryMeetingList(paramMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MeetingBean>> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshRegionList(response.getResult());
                            }
                        } else {
                            // Unlike the save path, the server message is shown as it is, with no
                            // fallback text.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取指定的设备列表
     *
     * @param selectEquipIds 已选中的设备，返回列表中对应的设备会被标记为选中
     */
    public void loadEquipmentList(List<MeetingRoomInfo.EquJsonStrBean> selectEquipIds, String sgjFlagCode) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());
        // jsonStr carries sgjFlagCode only when it is given; otherwise it is the empty object
        // "{}". The catch is there because JSONObject.put declares the checked JSONException.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sgjFlagCode))
                jsonObject.put("sgjFlagCode", sgjFlagCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("jsonStr", jsonObject.toString());
        mModel.queryEquipments(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showDeviceLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideDeviceLoading();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingRoomInfo.EquJsonStrBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MeetingRoomInfo.EquJsonStrBean>> response) {
                        if (response.isSuccess()) {
                            // The shared list is cleared and refilled in place rather than
                            // replaced, so the adapter's reference stays valid. Each returned item
                            // is marked selected if its id equals any id in selectEquipIds. For
                            // example, with results A, B, C and selection B, only B is flagged,
                            // and the list keeps the server's order. Unmatched items keep the
                            // select value they were parsed with, because nothing sets it to
                            // false.
                            equipmentList.clear();
                            for (int i = 0; i < response.getResult().size(); i++) {
                                MeetingRoomInfo.EquJsonStrBean item = response.getResult().get(i);
                                for (int j = 0; j < selectEquipIds.size(); j++) {
                                    if (item.getId().equals(selectEquipIds.get(j).getId())) {
                                        item.setSelect(true);
                                        // Stops at the first matching selected id, so duplicate
                                        // ids in the selection do not change the result.
                                        break;
                                    }
                                }
                                equipmentList.add(item);
                            }
                            deviceAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends only the token, the room id and an optional sgjFlagCode. On success it posts
     * ValueHolder(60003) to "meeting/page" and closes the view; otherwise it toasts the server
     * message.
     */
    public void deleteMeetingRoom(String id, String sgjFlagCode) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());
        map.put("id", id);
        if (!TextUtils.isEmpty(sgjFlagCode))
            map.put("sgjFlagCode", sgjFlagCode);

        mModel.deleteMeetingRoom(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(60003), "meeting/page");
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
