/*
 * Settings screen for the gesture lock of the user identified by AppPrefs.getUserPhone(). One
 * toggle turns the lock on or off, another controls track display, and two rows open the modify
 * and forget flows. Enabling opens SetGesturelockActivity with request 1001; disabling and
 * modifying first open VerifyGesturelockActivity with 1002 and 1003. onActivityResult reads the
 * "is_success" extra and updates the toggles and stored password through GesturePasswordManager.
 * updateOptionVisibility is called wherever the main toggle is set, so the dependent rows follow
 * it.
 */
package com.talrivex.modulegesturelock.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulegesturelock.R;
import com.talrivex.modulegesturelock.R2;
import com.talrivex.modulegesturelock.app.utils.GesturePasswordManager;
import com.talrivex.modulegesturelock.app.utils.GesturelockCallback;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

import org.simple.eventbus.EventBus;

@Route(path = "/gesturelock/GesturelockActivity")
public class GesturelockActivity extends BaseActivity implements GesturelockCallback {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tb_gesture_password)
    ToggleButton tbGesturePassword;
    @BindView(R2.id.tb_show_gesture_track)
    ToggleButton tbShowGestureTrack;
    @BindView(R2.id.ll_track)
    LinearLayout llTrack;
    @BindView(R2.id.ll_modify_gesture_pwd)
    LinearLayout llModifyGesturePwd;
    //是否忘记密码后重新登录
    private boolean isForgetPwd = false;
    @BindView(R2.id.ll_forget_gesture_pwd)
    LinearLayout llForgetGesturePwd;


    /**
     * Shows the modify and track rows only while the lock is on. The forget row also needs
     * isForgetPwd, and with the lock off all three rows are hidden.
     */
    private void updateOptionVisibility(boolean isGestureEnabled) {

        if (isGestureEnabled) {
            llModifyGesturePwd.setVisibility(View.VISIBLE);
            llTrack.setVisibility(View.VISIBLE);
            if (isForgetPwd) {
                llForgetGesturePwd.setVisibility(View.VISIBLE);
            } else {
                llForgetGesturePwd.setVisibility(View.GONE);
            }
        } else {
            llModifyGesturePwd.setVisibility(View.GONE);
            llTrack.setVisibility(View.GONE);
            llForgetGesturePwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing "is_forget_pwd" extra reads as false, which keeps the forget row hidden.
        isForgetPwd = getIntent().getBooleanExtra("is_forget_pwd", false);
        publicToolbar.setTitle("手势解锁");
        //gesturePassword
        boolean isGestureEnabled = GesturePasswordManager.getInstance().isGestureEnabled(this, AppPrefs.getUserPhone());

        // Both toggles start from the values stored for the current phone number.
        tbGesturePassword.setChecked(isGestureEnabled);
        updateOptionVisibility(isGestureEnabled);


        boolean isTrackEnabled = GesturePasswordManager.getInstance().isTrackEnabled(this, AppPrefs.getUserPhone());
        tbShowGestureTrack.setChecked(isTrackEnabled);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.gesturelock_activity_gesturelock;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // isSuccess stays false unless the result is RESULT_OK with data. In every branch, a
        // cancelled result or one without data counts as failure.
        boolean isSuccess = false;
        switch (requestCode) {
            // 1001: the toggle shows on only when setup returned is_success true. A cancel turns
            // it back off, and the track toggle is reread from storage.
            case 1001: {
                if (resultCode == RESULT_OK && data != null) {
                    isSuccess = data.getBooleanExtra("is_success", false);
                }
                tbGesturePassword.setChecked(isSuccess);
                updateOptionVisibility(isSuccess);
                boolean isTrackEnabled = GesturePasswordManager.getInstance().isTrackEnabled(this, AppPrefs.getUserPhone());
                tbShowGestureTrack.setChecked(isTrackEnabled);
            }
            break;
            // 1002: on successful verification the stored password is cleared and the toggle stays
            // off. On failure or cancel the toggle is put back on, undoing the click that
            // unchecked it.
            case 1002: {
                if (resultCode == RESULT_OK && data != null) {
                    isSuccess = data.getBooleanExtra("is_success", false);
                }
                if (isSuccess) {
                    //清除当前手势密码
                    GesturePasswordManager.getInstance().clearPassword(this, AppPrefs.getUserPhone());
                }
                tbGesturePassword.setChecked(!isSuccess);
                updateOptionVisibility(!isSuccess);
            }
            break;
            case 1003: {
                if (resultCode == RESULT_OK && data != null) {
                    isSuccess = data.getBooleanExtra("is_success", false);
                }
                // 1003: a verified user goes on to set a new pattern. This launch has no request
                // code, so no result comes back here.
                if (isSuccess) {
                    startActivity(new Intent(this, SetGesturelockActivity.class));

                }
            }
            break;
        }
    }

    @OnClick({R2.id.tb_gesture_password, R2.id.tb_show_gesture_track, R2.id.ll_modify_gesture_pwd,
            R2.id.ll_forget_gesture_pwd})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tb_gesture_password) {
            // ToggleButton flips its checked state before the click callback runs, so isChecked()
            // here is the new state. Checked means the user is enabling the lock.
            if (tbGesturePassword.isChecked()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.content("每次进入政务通应用时需要手势密码");
                builder.positiveText("知道了");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Setup starts only after the positive button. Dismissing the dialog any
                        // other way opens nothing.
                        startActivityForResult(new Intent(GesturelockActivity.this, SetGesturelockActivity.class), 1001);
                    }
                });
                builder.show();
            } else {
                startActivityForResult(new Intent(GesturelockActivity.this, VerifyGesturelockActivity.class), 1002);
            }
        } else if (id == R.id.tb_show_gesture_track) {
            // Track display is saved at once from the toggle's new state, with no verification
            // step.
            GesturePasswordManager.getInstance().setTrackEnabled(this, AppPrefs.getUserPhone(), tbShowGestureTrack.isChecked());
        } else if (id == R.id.ll_modify_gesture_pwd) {
            startActivityForResult(new Intent(this, VerifyGesturelockActivity.class), 1003);
        } else if (id == R.id.ll_forget_gesture_pwd) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content("忘记手势密码，需要重新登录");
            builder.positiveText("重新登录");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    //清除密码并发出事件
                    GesturePasswordManager.getInstance().clearPassword(GesturelockActivity.this, AppPrefs.getUserPhone());
                    // Posts ValueHolder(30004) tagged "mine/page" on the default EventBus for
                    // subscribers to handle. This screen does not finish itself.
                    EventBus.getDefault().post(new ValueHolder(30004), "mine/page");
                }
            });
            builder.negativeText("取消");
            builder.show();
        }
    }


}
