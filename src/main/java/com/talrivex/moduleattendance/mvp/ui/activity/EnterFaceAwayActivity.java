/*
 * Lets the user choose how a contact's face is enrolled for a meeting. A header row opens
 * phone-photo capture, and each attendance device, loaded by meeting id, can start enrollment on
 * that device. initData reads the intent extras, builds the list, the header and both dialogs,
 * then loads the devices; a swipe reloads them. Tapping a device calls bindDevice, which shows the
 * verify dialog; that dialog's positive button calls verifyFace, which shows the progress dialog
 * and closes the page on a successful check. An event on the attendance page tag with code 90000
 * also closes it.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ContactEnter;
import me.jessyan.armscomponent.commonservice.meeting.bean.AttentDevice;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class EnterFaceAwayActivity extends BaseActivity {
    @BindView(R2.id.rvList)
    RecyclerView rvList;
    @BindView(R2.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    /**
     * 会议id
     */
    private String bookId;
    /**
     * 录入对象
     */
    private ContactEnter contactEnter;

    /**
     * Backing list shared with deviceAdapter; getAttentDeviceList mutates it in place, so the
     * adapter shows the new items once notified.
     */
    List<Object> devices;
    DeviceAdapter2 deviceAdapter;
    /**
     * Both dialogs are built once in initData and reused; displayDialog does not null-check them,
     * so initData must run before any request subscribes.
     */
    MaterialDialog  verifyDialog;
    MaterialDialog  progressDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.attendance_activity_enter_face_away;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.bookId = getIntent().getStringExtra("bookId");
        // contactEnter must be present, because the item click and the verify button both call its
        // getPhone.
        this.contactEnter = (ContactEnter) getIntent().getSerializableExtra("contactEnter");
        publicToolbar.setTitle("选择录入方式");
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                 getAttentDeviceList();
            }
        });
        ArmsUtils.configRecyclerView(rvList, new LinearLayoutManager(this));
        devices = new ArrayList<>();
        // The adapter wraps the same list object, not a copy, which is why clearing and refilling
        // devices works.
        deviceAdapter = new DeviceAdapter2(devices);
        rvList.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The cast holds because devices only ever receives the AttentDevice items of a
                // device list response.
                AttentDevice attentDevice = (AttentDevice) deviceAdapter.getData().get(i);
                bindDevice(contactEnter.getPhone(),attentDevice.getDeviceSn());
            }
        });
        // The header reuses the device row layout so it looks like one more choice, and it is
        // inflated with no parent.
        View headerView = getLayoutInflater().inflate(R.layout.attendance_adapter_enter_face_away_item, null);
        TextView tvTitle =  headerView.findViewById(R.id.tvTitle);
        tvTitle.setText("手机拍照录入");
        deviceAdapter.addHeaderView(headerView);
        // Phone-photo capture gets the same meeting id and contact this page received.
        headerView.setOnClickListener(v -> {
            Intent intent = new Intent(EnterFaceAwayActivity.this, TackPhotoFaceActivity.class);
            intent.putExtra("bookId",bookId);
            intent.putExtra("contactEnter",contactEnter);
            startActivity(intent);
        });
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content("等待考勤机识别到人脸后，点击验证按钮");
        builder.positiveText("去验证");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                verifyFace(contactEnter.getPhone());
            }
        });
        builder.negativeText("取消");
        // Not cancelable, so only its two buttons close it.
        builder.cancelable(false);
        verifyDialog = builder.build();

        MaterialDialog.Builder builder1 = new MaterialDialog.Builder(this);
        builder1.content("正在校验人脸录入结果,请耐心等待...");
        builder1.positiveText("关闭该页面");
        builder1.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Closing the page also ends any pending verification request, because that
                // request is bound to DESTROY.
                finish();
            }
        });
        builder1.cancelable(false);
        progressDialog = builder1.build();
        // Initial load; later loads come only from a pull-to-refresh.
        getAttentDeviceList();

    }
    private void showLoading() {
        srlRefresh.setRefreshing(true);
    }
    private void hideLoading() {
        // srlRefresh can be null after the binding's unbind clears it, and doFinally may call this
        // late.
        if (srlRefresh!=null)
            srlRefresh.setRefreshing(false);
    }
    /**
     * true selects progressDialog and false selects verifyDialog; displayDialog uses the same
     * mapping.
     */
    private void hideDialog(boolean isProgress){
        if (isProgress){
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
        }else {
            if (verifyDialog!=null){
                verifyDialog.dismiss();
            }
        }
    }
    private void displayDialog(boolean isProgress){
        if (isProgress){
            progressDialog.show();
        }else {
            verifyDialog.show();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "attendance/page")
    void newsPageEvent(ValueHolder valueHolder) {
        // Any other code on this tag is ignored.
        if (valueHolder.code == 90000) {
            finish();
        }
    }
    /**
     * 获取会议设备列表
     */
    public void getAttentDeviceList() {
        // The first subscribeOn puts the network call on the io thread. The later
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread so showLoading can
        // touch the view. observeOn delivers results on the main thread. doFinally stops the
        // spinner after success, error or disposal, and bindUntilEvent disposes the request when
        // the activity is destroyed.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getMeetingDeviceList(bookId,"0")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading();
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AttentDevice>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {



                    @Override
                    public void onNext(BaseResponse<List<AttentDevice>> response) {
                        // The whole list is replaced, not appended; an unsuccessful response
                        // leaves the current rows as they are.
                        if (response.isSuccess()){
                            devices.clear();
                            devices.addAll(response.getResult());
                            deviceAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * 校验人脸录入的结果
     */
    private void verifyFace(String phone){
        // Follows the same threading as getAttentDeviceList, but the progress dialog stands in for
        // the refresh spinner.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getCheckDevicePhoto(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    displayDialog(true);
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the page closes; on failure a toast is shown and the progress
                        // dialog is dismissed.
                        if (response.isSuccess()){
                            hideDialog(true);
                            finish();
                        }else {
                            ToastUtils.showShort("人员校验结果失败,请稍后重试!");
                            hideDialog(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared rxErrorHandler reports the error first, and then the progress
                        // dialog is closed so it does not stay up.
                        super.onError(t);
                        hideDialog(true);
                    }
                });
    }

    /**
     * 人脸录入 userId：用户唯一标识     devId：考勤设备id
     */
    private void bindDevice(String phone,String deviceSn){
        // The verify dialog appears as soon as the request subscribes, before the device answers.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getDevicePhoto(phone,deviceSn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    displayDialog(false);
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the verify dialog stays open, so the user can tap verify
                        // after the device has seen the face; on failure a toast is shown and the
                        // dialog is dismissed.
                        if (!response.isSuccess()){
                            ToastUtils.showShort("无法找到该设备,请开启设备后重试!");
                            hideDialog(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to the shared handler first, and then the verify dialog
                        // is closed.
                        super.onError(t);
                        hideDialog(false);
                    }
                });


    }

    /**
     * Items are held as Object but must all be AttentDevice, because convert casts each one; each
     * row shows the device name.
     */
    class DeviceAdapter2 extends BaseQuickAdapter<Object, BaseViewHolder> {

        public DeviceAdapter2(List<Object> items) {
            super(R.layout.attendance_adapter_enter_face_away_item, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object entity) {
            AttentDevice attentDevice = (AttentDevice) entity;
            helper.setText(R.id.tvTitle, attentDevice.getDeviceName());
        }
    }
}
