/*
 * Runs a daily attendance punch screen. It loads today's attendance state through the model,
 * refills the shared books and records lists from the result, and sends punches that carry
 * location, network and device data. Punching needs a LocationHelper. Without one,
 * submitAttendance stores the status and attendance id in pendingStatus and pendingAttendanceId. A
 * helper's stopUpdates override replays that pending submit once it reports a non-empty address.
 * The permission entry points request fine location before locating or starting face scanning.
 * Selecting a book also queries online status and face-scan eligibility, then posts the book on
 * the event bus.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.app.util.LocationHelper;
import com.talrivex.moduleattendance.app.util.WifiUtils;
import com.talrivex.moduleattendance.contract.AttendanceStateModel;
import com.talrivex.moduleattendance.contract.AttendanceView;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.talrivex.moduleattendance.mvp.ui.adapter.PlayCardRecordAdapter;
import com.talrivex.moduleattendance.mvp.ui.fragment.PlayCardTodayFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.dialog.PermissionPopup;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.attendance.bean.AttendanceBook;
import me.jessyan.armscomponent.commonservice.attendance.bean.AttendanceStateInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class PlayCardTodayPresenter extends BasePresenter<AttendanceStateModel, AttendanceView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    Application application;

    @Inject
    ImageLoader imageLoader;

    @Inject
    AppManager appManager;

    @Inject
    RxPermissions rxPermissions;


    /**
     * Attendance groups from the last state response. The list is cleared and refilled in place
     * and never reassigned, so callers of getBooks keep seeing current data. submitAttendance and
     * selectBook index it with the view's current position.
     */
    List<AttendanceBook> books = new ArrayList<>();

    public List<AttendanceBook> getBooks() {
        return books;
    }

    /**
     * Punch records. updateStateInfo clears and refills this list in place, then notifies
     * recordAdapter.
     */
    @Inject
    List<PlayCardRecord> records;
    @Inject
    PlayCardRecordAdapter recordAdapter;

    @Inject
    public PlayCardTodayPresenter(AttendanceStateModel model, AttendanceView view) {
        super(model, view);
    }


    //定位相关-----------------------------------------------------------------------------------------
    private boolean locating = false;
    /**
     * Null until locateAndPunch, requestLocation or setLocationHelper sets it. Whether it is
     * non-null decides if submitAttendance sends at once or defers.
     */
    private LocationHelper locationHelper;

    /**
     * An empty string means no punch is waiting. Both stopUpdates overrides check it before
     * replaying, and it is cleared when a submit actually runs and by clearPendingRequest.
     */
    String pendingStatus = "";
    String pendingAttendanceId = "";

    public LocationHelper getLocationHelper() {
        return locationHelper;
    }

    public boolean isLocating() {
        return locating;
    }

    /**
     * Sets locating to true, then asks for fine location; a grant continues in locateAndPunch. In
     * the shown code only reloadAttendanceState sets locating back to false.
     */
    public void punchWithLocation(final String status) {
        locating = true;
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //同意获取定位权限
                locateAndPunch(status);
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedList) {
                //手机权限被拒绝
                if (mRootView != null) {
                    mRootView.setTitle("无位置信息");
                    mRootView.showMessage("位置手机权限被拒绝，请开启权限后重试");
                }
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> alwaysDeniedList) {
                //权限被拒绝且设置“不再提示”时
                if (mRootView != null) {
                    mRootView.setTitle("无位置信息");
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mRootView.getActivity());
                builder.content("该功能需要手机位置权限，请开启后重试！");
                builder.positiveText("去设置");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //跳转到设置界面
                        PermissionUtils.launchAppDetailsSettings();
                    }
                });
                builder.negativeText("取消");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                // Because the dialog cannot be dismissed by tapping outside, the user must choose
                // either the settings button or the cancel button.
                builder.cancelable(false);
                builder.show();
            }
        }, rxPermissions, errorHandler, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Each submitRecordTypeN method passes its argument to submitRecord as the govId, with the
     * fixed type code N.
     */
    public void submitRecordType0(String attendanceId) {
        submitRecord(attendanceId, "0");
    }

    public void submitRecordType5(String attendanceId) {
        submitRecord(attendanceId, "5");
    }

    public void submitRecordType4(String attendanceId) {
        submitRecord(attendanceId, "4");
    }

    public void submitRecordType3(String attendanceId) {
        submitRecord(attendanceId, "3");
    }

    public void submitRecordType2(String attendanceId) {
        submitRecord(attendanceId, "2");
    }

    public void submitRecordType1(String attendanceId) {
        submitRecord(attendanceId, "1");
    }

    //定位并上传打卡信息
    private void locateAndPunch(final String status) {
        // The status is stored before the view check, so it stays pending even when the view is
        // gone. pendingAttendanceId is not touched here, so it still holds whatever an earlier
        // deferred submit stored, or empty.
        pendingStatus = status;
        if (mRootView == null)
            return;
        mRootView.finishScan();
        // 每次都重新创建定位助手
        locationHelper = new LocationHelper(mRootView.getActivity()) {
            @Override
            public void stopUpdates(double latitude, double longitude, String address) {
                super.stopUpdates(latitude, longitude, address);
                if (!TextUtils.isEmpty(address)) {
                    if (mRootView != null) {
                        mRootView.setTitle(address);
                    }
                    //有gps定位信息,才能上传信息
                    if (!TextUtils.isEmpty(pendingStatus)) {
                        submitAttendance(pendingStatus, pendingAttendanceId);
                    }
                } else if (mRootView != null) {
                    mRootView.setTitle("获取定位失败");
                    mRootView.hideLoading();
                    ToastUtils.showShort("获取定位失败");
                }
            }
        };
        locationHelper.startLocating();
    }

    /**
     * Fetches today's state. The doOnSubscribe before subscribeOn(mainThread) runs on the main
     * thread, while the request itself runs on io. While loading, face scan is enabled and the
     * checked state is cleared. doFinally hides the loading indicator and disables face scan after
     * either success or error.
     */
    public void loadAttendanceState() {
        mModel.getTodayAttendanceState()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                        mRootView.setFaceScanEnabled(true);
                        mRootView.setCheckedState(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.setFaceScanEnabled(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<AttendanceStateInfo>(errorHandler) {
                    @Override
                    public void onNext(AttendanceStateInfo attendanceStateInfo) {
                        if (mRootView != null) {
                            updateStateInfo(attendanceStateInfo);
                        }
                    }

                    // Overrides onError without calling super, so the failure goes to
                    // updateStateInfo(null), which marks the checked state, instead of the default
                    // error handling.
                    @Override
                    public void onError(Throwable t) {
                        updateStateInfo(null);
                    }
                });
    }

    /**
     * Resets the locating flag and fetches state with getAttendanceState. After success or error,
     * doFinally chains loadAttendanceState while the view exists, so one reload issues two
     * requests and today's state is applied last. Errors from the first request use the default
     * handler.
     */
    public void reloadAttendanceState() {
        locating = false;
        mModel.getAttendanceState()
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
                        loadAttendanceState();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<AttendanceStateInfo>(errorHandler) {
                    @Override
                    public void onNext(AttendanceStateInfo attendanceStateInfo) {
                        if (mRootView != null) {
                            updateStateInfo(attendanceStateInfo);
                        }
                    }
                });
    }

    /**
     * punchOut sends status "3", punchIn sends "2", and punchByAttendanceId sends "1" with the
     * given id. Only status "3" can carry the selected date as remarks.
     */
    public void punchOut() {
        submitAttendance("3", "");
    }

    public void punchIn() {
        submitAttendance("2", "");
    }

    public void punchByAttendanceId(String attendanceId) {
        submitAttendance("1", attendanceId);
    }


    // 上报打卡信息到后台
    private void submitAttendance(String status, String attendanceId) {
        // With a helper present, the pending values are cleared first, so a failure below does not
        // replay. If the address is empty the method returns with a toast, and the punch is
        // dropped rather than re-queued.
        if (locationHelper != null) {
            pendingStatus = "";
            pendingAttendanceId = "";
            // Concatenating with an empty string turns the double into text, so 30.5 becomes
            // "30.5".
            String latitude = locationHelper.getLatitude() + "";
            String longitude = locationHelper.getLongitude() + "";
            String address = locationHelper.getAddress();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort("获取位置失败");
                return;
            }
            //判断类型
            String wifiName;
            // On WiFi the SSID is sent. On any other network the NetworkType enum's toString is
            // sent instead.
            if (NetworkUtils.getNetworkType().equals(NetworkUtils.NetworkType.NETWORK_WIFI)) {
                wifiName = WifiUtils.getWifiSsid(mRootView.getActivity());
            } else {
                wifiName = NetworkUtils.getNetworkType().toString();
            }

            Map<String, String> params = new HashMap<>();
            params.put("status", status);
            params.put("token", AppPrefs.getUserToken());
            params.put("latitude", latitude);
            params.put("longitude", longitude);
            params.put("address", address);
            params.put("wifiName", wifiName);
            // govId comes from the book at the view's current tab, or from index 0 when the view
            // is gone. The key is omitted when there are no books.
            if (books != null && !books.isEmpty()) {
                int pos = mRootView != null ? mRootView.getCurrentPosition() : 0;
                params.put("govId", String.valueOf(books.get(pos).getGovern_id()));
            }

            params.put("mobileImei", ZwtUtils.getDeviceId());
            // The view's selected date is added as remarks only for status "3" and only when it is
            // non-empty.
            if (mRootView != null && status.equals("3") && !TextUtils.isEmpty(mRootView.getSelectedDate())) {
                params.put("remarks", mRootView.getSelectedDate());
            }

            // attendanceId is sent only when non-empty, so punchIn and punchOut, which pass "",
            // leave it out.
            if (!TextUtils.isEmpty(attendanceId)) {
                params.put("attendanceId", attendanceId);
            }

            // Same threading pattern as loadAttendanceState. The response state goes to
            // updateStateInfo, and errors use the default handler.
            mModel.getAttendanceStateByParams(params)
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
                    .subscribe(new ErrorHandleSubscriber<AttendanceStateInfo>(errorHandler) {
                        @Override
                        public void onNext(AttendanceStateInfo attendanceStateInfo) {
                            if (mRootView != null) {
                                updateStateInfo(attendanceStateInfo);
                            }
                        }
                    });
        } else {
            // Deferral path. The status and id wait for a helper created later by locateAndPunch
            // or requestLocation, whose stopUpdates replays them. Nothing here starts locating.
            pendingStatus = status;
            pendingAttendanceId = attendanceId;
            if (mRootView != null) {
                mRootView.stopScanFace();
            }
        }
    }

    // 更新刷新界面收据数据,更新界面
    public void updateStateInfo(AttendanceStateInfo attendanceStateInfo) {
        // A null state marks the checked state and stops. A non-null state clears that mark before
        // the data is applied.
        if (mRootView != null) {
            if (attendanceStateInfo == null) {
                mRootView.setCheckedState(true);
                return;
            }
            mRootView.setCheckedState(false);
        }
        if (mRootView != null) {
            // Books must be refilled before selectBook, because selectBook reads the book at the
            // view's current position.
            books.clear();
            books.addAll(attendanceStateInfo.getGroup());
            mRootView.stopScanFace();
            mRootView.setCurrentTab(mRootView.getCurrentPosition());
            this.selectBook(mRootView.getCurrentPosition());

            List<PlayCardRecord> list = attendanceStateInfo.getRecords();

            // Records are refilled in place, then the adapter is told that the whole data set
            // changed.
            records.clear();
            records.addAll(list);
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike locateAndPunch, this reuses an existing helper and creates one only when none is set.
     * It does not change pendingStatus, so a deferred punch is submitted once a fix with an
     * address arrives.
     */
    private void requestLocation() {
        if (mRootView == null) return;
        mRootView.finishScan();
        if (locationHelper == null) {
            locationHelper = new LocationHelper(mRootView.getActivity()) {
                @Override
                public void stopUpdates(double latitude, double longitude, String address) {
                    super.stopUpdates(latitude, longitude, address);
                    if (!TextUtils.isEmpty(address)) {
                        if (mRootView != null) {
                            mRootView.setTitle(address);
                        }
                        if (!TextUtils.isEmpty(pendingStatus)) {
                            submitAttendance(pendingStatus, pendingAttendanceId);
                        }
                    } else {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            ToastUtils.showShort("获取定位失败");
                        }
                    }
                }
            };
        }
        locationHelper.startLocating();
    }

    /**
     * Cancels a deferred punch so that the next location fix does not submit it.
     */
    public void clearPendingRequest() {
        pendingStatus = "";
        pendingAttendanceId = "";
    }

    @Override
    public void onDestroy() {
        // Releases the location helper and dismisses the shared permission popup, which could
        // otherwise outlive this screen.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        if (locationHelper != null) {
            locationHelper.release();
        }
        PermissionPopup.getInstance().dismiss();
    }

    /**
     * An externally supplied helper makes submitAttendance send immediately, and requestLocation
     * reuses it with that helper's own stopUpdates behaviour.
     */
    public void setLocationHelper(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    /**
     * Shows the explanatory popup only while fine location is not yet granted, but requests the
     * permission in either case. Every outcome dismisses the popup, and a grant continues in
     * requestLocation.
     */
    public void requestLocationPermission() {
        if (mRootView == null) {
            return;
        }

        if (mRootView.getActivity() != null && rxPermissions != null
                && !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionPopup.getInstance().show(mRootView.getActivity(), "请求位置用于定位当前位置,显示打卡地点等场景");
        }

        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PermissionPopup.getInstance().dismiss();
                requestLocation();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedList) {
                PermissionPopup.getInstance().dismiss();
                // 权限被拒绝时
                mRootView.setTitle("无位置信息");
                mRootView.showMessage("位置手机权限被拒绝，请开启权限后重试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> alwaysDeniedList) {
                PermissionPopup.getInstance().dismiss();
                mRootView.setTitle("无位置信息");
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mRootView.getActivity());
                builder.content("该功能需要手机位置权限，请开启后重试！");
                builder.positiveText("去设置");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        PermissionUtils.launchAppDetailsSettings();
                    }
                });
                builder.negativeText("取消");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builder.cancelable(false);
                builder.show();
            }

        }, rxPermissions, errorHandler, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Same permission flow as requestLocationPermission, but a grant starts face scanning instead
     * of locating.
     */
    public void checkLocationPermission() {
        if (mRootView == null) {
            return;
        }

        if (mRootView.getActivity() != null && rxPermissions != null
                && !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionPopup.getInstance().show(mRootView.getActivity(), "请求位置用于打卡等场景");
        }

        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (mRootView != null) {
                    mRootView.startScanFace();
                }
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedList) {
                // 权限被拒绝时
                mRootView.setTitle("无位置信息");
                mRootView.showMessage("位置手机权限被拒绝，请开启权限后重试");
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> alwaysDeniedList) {
                // 权限被拒绝且设置“不再提示”时
                PermissionPopup.getInstance().dismiss();
                mRootView.setTitle("无位置信息");
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mRootView.getActivity());
                builder.content("该功能需要手机位置权限，请开启后重试！");
                builder.positiveText("去设置");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //跳转到设置界面
                        PermissionUtils.launchAppDetailsSettings();
                    }
                });
                builder.negativeText("取消");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builder.cancelable(false);
                builder.show();
            }
        }, rxPermissions, errorHandler, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    /**
     * Resets the face-scan view before the empty-books check, so the reset happens even with no
     * books. pos must be a valid index into books.
     */
    public void selectBook(int pos) {
        if (mRootView != null) {
            mRootView.refreshScanFaceView(false, false, "");
        }

        if (this.getBooks().size() <= 0)
            return;
        if (mRootView == null) {
            return;
        }
        // Concatenation turns the numeric Govern_id into the string used by every call below.
        String id = this.getBooks().get(pos).getGovern_id() + "";

        // A manager of the current contacts book gets the face-scan view immediately. Other users
        // wait for checkScanFace. When the contacts service is null, neither path runs.
        if (null != mRootView.getContactsInfoService()) {
            if (mRootView.getContactsInfoService().isCurBookManager(id, AppPrefs.getUserPhone())) {
                //当前通讯录管理员,直接显示
                mRootView.refreshScanFaceView(true, false, id);
            } else {
                checkScanFace(id);
            }
        }

        fetchOnlineStatus(id, AppPrefs.getUserPhone());
        if (mRootView != null) {
            mRootView.setAttendanceBook(this.getBooks().get(pos));
        }

        // Event 90004 carrying the selected book is posted on the "attendance/page" tag, but only
        // when the view is a PlayCardTodayFragment.
        if (mRootView instanceof PlayCardTodayFragment) {
            ValueHolder valueHolder = new ValueHolder(90004);
            valueHolder.payload = this.getBooks().get(pos);
            EventBus.getDefault().post(valueHolder, "attendance/page");
        }
    }


    /**
     * Calls the Retrofit service directly rather than through the model, and binds the request to
     * the view's lifecycle. On success only jobOnline reaches the view.
     */
    public void fetchOnlineStatus(String govId, String userPhone) {
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getJobOnline(govId, userPhone)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            // The numeric result values are cast to Double and rounded before
                            // conversion, so 1.0 becomes 1L and then "1". A missing key would fail
                            // the cast unboxing.
                            String id = String.valueOf(Math.round((Double) stringBaseResponse.getResult().get("id")));
                            String jobOnline = String.valueOf(Math.round((Double) stringBaseResponse.getResult().get("jobOnline")));
                            String onlineText = (String) stringBaseResponse.getResult().get("OnlineText");
                            if (mRootView != null) {
                                mRootView.setSubmitText(jobOnline);
                            }
                        }
                    }
                });

    }

    /**
     * On success it refreshes the online status for the same govId. It then posts event 50011 with
     * the payload {type, govId} on the "contacts/page" tag.
     */
    public void submitRecord(String govId, String type) {
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .updateJobOnline(govId, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse stringBaseResponse) {

                        if (stringBaseResponse.isSuccess()) {
                            fetchOnlineStatus(govId, AppPrefs.getUserPhone());
                            ValueHolder valueHolder = new ValueHolder(50011);
                            valueHolder.payload = new Object[]{type, govId};
                            EventBus.getDefault().post(valueHolder, "contacts/page");
                        }
                    }
                });
    }

    /**
     * Asks the model whether face scanning applies to this govId. Only a successful response while
     * the view exists shows the face-scan view as enabled.
     */
    private void checkScanFace(String govId) {
        mModel.checkInAttendance(govId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess() && mRootView != null) {
                            mRootView.refreshScanFaceView(false, true, govId);
                        }
                    }

                    // Failures are ignored without notice, so on error the face-scan view stays in
                    // the reset state set by selectBook.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
}
