/*
 * Shows the current user's contact details before a phone-based face capture, then opens the face
 * detector once camera permission is granted. initData reads a book id and an optional serialized
 * ContactEnter from the intent. Without a ContactEnter, it builds one through the injected
 * contacts service. It then renders the contact and locks the button for five seconds. The click
 * listener is attached only in showContactInfo, so the button has no action until contact data has
 * been shown. The page closes itself when a matching event arrives on the attendance/page bus tag.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.PermissionPopup;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.ContactEnter;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 手机人脸录入
 */
@Route(path = "/attendance/TackPhotoFaceActivity")
public class TackPhotoFaceActivity extends BaseActivity {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvMobile)
    TextView tvMobile;
    @BindView(R2.id.tvPosition)
    TextView tvPosition;
    @BindView(R2.id.btnTackPhoto)
    Button btnTackPhoto;

    /**
     * The contact shown on screen, whose phone is later handed to the face detector. It is taken
     * from the intent or built in loadContactInfo.
     */
    private ContactEnter contactEnter;

    /**
     * Used with the phone stored in app preferences as the key for looking up the user in the
     * contacts service.
     */
    private String bookId;

    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;

    /**
     * Created on the first countdown and reused afterwards, so a restart reuses one timer instead
     * of stacking several.
     */
    CountDownTimer countDownTimer;

    @Override
    public int initView(Bundle savedInstanceState) {

        // Injection fills contactsInfoService, so it has to run before loadContactInfo reads that
        // field.
        ARouter.getInstance().inject(this);

        return R.layout.attendance_activity_tack_photo_face;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("bookId");

        contactEnter = (ContactEnter) getIntent().getSerializableExtra("contactEnter");

        // A contact passed in through the intent skips the service lookup entirely.
        if(contactEnter == null){
            loadContactInfo();
        }else{
            showContactInfo();
        }

        // Runs after either branch, so the button starts disabled with a countdown each time
        // initData runs.
        startCountdown();
    }

    private void loadContactInfo(){

        if(contactsInfoService!= null){
            // Only the returned user's mobile, name, department and position are copied into the
            // new ContactEnter.
            User info = contactsInfoService.getUserInfoByContactPhoneAndGovId(bookId,AppPrefs.getUserPhone());
            if(info!= null){
                contactEnter = new ContactEnter();
                contactEnter.setPhone(info.getMobile());
                contactEnter.setContactName(info.getName());
                contactEnter.setDeptName(info.getDeptName());
                contactEnter.setPosition(info.getPosition());

                showContactInfo();
            }else {
                ToastUtils.showShort("没有相关信息，请稍后重试！");
                onBackPressed();
            }
        }else {
            ToastUtils.showShort("没有相关信息，请稍后重试！");
            onBackPressed();
        }
    }

    private void startFaceEntry(){

        RxPermissions permissions = new RxPermissions(this);
        // Explain the camera permission before it is requested
        if (!permissions.isGranted("android.permission.CAMERA")) {
            // The explanation popup is shown only when camera permission is not yet granted. Each
            // of the three callbacks below dismisses it.
            PermissionPopup.getInstance().showWithTitle(this,
                    "用于更换头像、上传公文附件、拍摄人脸照片等场景",
                    "相机权限使用说明");
        }

        // On success, the contact's phone is sent to FaceDetectorActivity as the userPhone extra.
        // Both failure callbacks only ask the user to enable the permission.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PermissionPopup.getInstance().dismiss();

                Intent intent = new Intent(TackPhotoFaceActivity.this,FaceDetectorActivity.class);
                intent.putExtra("userPhone",contactEnter.getPhone());
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                PermissionPopup.getInstance().dismiss();
                ToastUtils.showShort("请开启权限后重试");
            }
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                PermissionPopup.getInstance().dismiss();
                ToastUtils.showShort("请开启权限后重试");
            }
        }, permissions, ArmsUtils.obtainAppComponentFromContext(TackPhotoFaceActivity.this).rxErrorHandler());

    }

    private void showContactInfo(){
        publicToolbar.setTitle("手机人脸录入");

        tvName.setText(contactEnter.getContactName());
        tvMobile.setText("(手机号："+contactEnter.getPhone()+")");

        // TextUtils.isEmpty treats null as empty. For example, department "Sales" with a null or
        // empty position shows "Sales>" rather than "Sales>null".
        tvPosition.setText(contactEnter.getDeptName() + ">" + (TextUtils.isEmpty(contactEnter.getPosition()) ? "" : contactEnter.getPosition()));

        // The click starts the permission flow. The button stays disabled until the countdown
        // finishes, so clicks before then are ignored.
        btnTackPhoto.setOnClickListener(view -> {

            startFaceEntry();

        });
    }

    private void startCountdown(){

        btnTackPhoto.setEnabled(false);

        if(countDownTimer == null){
            // Five seconds in total with one-second ticks. onTick shows whole seconds left by
            // integer division; for example, 3200 ms left shows "3S". onFinish restores the label
            // and enables the button.
            countDownTimer = new CountDownTimer(5000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnTackPhoto.setText("请仔细阅读否则录入不通过"+millisUntilFinished/1000+"S");
                }

                @Override
                public void onFinish() {
                    btnTackPhoto.setText("开始录入");
                    btnTackPhoto.setEnabled(true);
                }
            };
        }

        // Cancelling first makes a repeated call restart the countdown from five seconds rather
        // than run two countdowns on one timer.
        countDownTimer.cancel();

        countDownTimer.start();
    }

    /**
     * Delivered on the main thread for events posted with this tag. Only code 90000 finishes the
     * page; any other code is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "attendance/page")
    void newsPageEvent(ValueHolder data){

        if(data.code == 90000){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from updating the button after the activity is destroyed.
        if(countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
