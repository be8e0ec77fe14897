/*
 * Unlocks the app with the stored gesture pattern, or with the account's login password checked by
 * the server. Both paths share one retry counter per phone number in GesturePasswordManager. A
 * match resets it to 5, returns RESULT_OK with IS_SUCCESS true, and finishes the activity. A miss
 * decrements it and shows the remaining count. At zero it clears the gesture password and posts
 * the re-login event. The "isShowHeaderImg" extra switches to a header layout where back moves the
 * task to the background instead of leaving.
 */
package com.talrivex.modulegesturelock.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulegesturelock.R;
import com.talrivex.modulegesturelock.R2;
import com.talrivex.modulegesturelock.app.utils.GesturePasswordManager;
import com.talrivex.modulegesturelock.app.utils.GesturelockCallback;
import com.talrivex.modulegesturelock.app.utils.LockPatternView;
import com.talrivex.modulegesturelock.app.utils.animation.ShakeAnimator;
import com.talrivex.modulegesturelock.mvp.config.api.GesturePasswordApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.ResponseErrorHandler;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 验证手势密码
 **/

public class VerifyGesturelockActivity extends BaseActivity implements GesturelockCallback {

    /**
     * These fields are filled by VerifyGesturelockActivity_ViewBinding and set to null again by
     * its unbind.
     */
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.gestureExplainText)
    TextView gestureExplainText;
    @BindView(R2.id.lockPatternView)
    LockPatternView lockPatternView;
    @BindView(R2.id.tv_verify_login_pwd)
    TextView tvVerifyLoginPwd;
    @BindView(R2.id.vImgMarginTop)
    View vImgMarginTop;
    @BindView(R2.id.vGestureLockMarginTop)
    View vGestureLockMarginTop;
    @BindView(R2.id.ivHeader)
    ImageView ivHeader;
    @BindView(R2.id.tv_forget_gesture_pwd)
    TextView tvForgetGesturePwd;

    /**
     * Result-intent key, set to true on both success paths; callers read it together with
     * RESULT_OK.
     */
    public static final String IS_SUCCESS = "is_success";

    /**
     * Created at the end of initData and shown while the checkPassword request runs; it cannot be
     * cancelled by the user.
     */
    LoadingDialog loadingDialog;
    boolean showHeaderImg;
    /**
     * Holds the latest checkPassword subscription so onDestroy can dispose it; each verifyPassword
     * call overwrites it.
     */
    Disposable verifyDisposable;

    @Override
    public void initData(Bundle savedInstanceState) {


        //是否以显示头像的方式展示界面
        this.showHeaderImg = getIntent().getBooleanExtra("isShowHeaderImg", false);

        // Header mode makes the toolbar back view INVISIBLE, so it keeps its space, and shows the
        // header image and the forget link. It removes the spacers and the login-password link and
        // blanks the explanation text.
        if (showHeaderImg) {
            publicToolbar.getLeftView().setVisibility(View.INVISIBLE);
            ivHeader.setVisibility(View.VISIBLE);
            tvForgetGesturePwd.setVisibility(View.VISIBLE);

            vImgMarginTop.setVisibility(View.GONE);
            vGestureLockMarginTop.setVisibility(View.GONE);
            tvVerifyLoginPwd.setVisibility(View.GONE);
            gestureExplainText.setText("");
        }

        publicToolbar.setTitle("验证手势密码");

        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // The visibility setting is read again at every pattern start, so a change made
                // elsewhere applies on the next attempt; stealth mode hides the drawn trail.
                String phoneNumber = AppPrefs.getUserPhone();
                //手势轨迹是否可见
                boolean isVisible = GesturePasswordManager.getInstance().isPatternVisible(VerifyGesturelockActivity.this, phoneNumber);
                lockPatternView.setInStealthMode(!isVisible);

            }

            @Override
            public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {


            }

            @Override
            public void onPatternCleared() {

            }

            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                String phoneNumber = AppPrefs.getUserPhone();
                // The pattern is turned into a string and the manager compares that string with
                // the stored one for this phone.
                String gesturePassword = LockPatternView.patternToString(pattern);

                if (GesturePasswordManager.getInstance().verifyGesturePassword(VerifyGesturelockActivity.this, phoneNumber,
                        gesturePassword)) {
                    //如果匹配成功
                    Intent intent = new Intent();
                    intent.putExtra(IS_SUCCESS, true);
                    setResult(RESULT_OK, intent);
                    //恢复重试次数
                    GesturePasswordManager.getInstance().saveRetryTimes(VerifyGesturelockActivity.this, phoneNumber, 5);
                    finish();

                } else {

                    //获取剩余可重试次数
                    int restTimes = GesturePasswordManager.getInstance().getRetryTimes(VerifyGesturelockActivity.this, phoneNumber);

                    //验证密码失败，剩余可重试次数减一次
                    GesturePasswordManager.getInstance().saveRetryTimes(VerifyGesturelockActivity.this, phoneNumber, --restTimes);
                    // Stealth is turned off so the wrong pattern is drawn in the Wrong style even
                    // if trails are hidden. invalidate redraws the view now.
                    lockPatternView.setInStealthMode(false);
                    lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    lockPatternView.invalidate();
                    // The pattern is cleared after 1000 ms; the null check covers the case where
                    // the view was unbound before the delay ends.
                    lockPatternView.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (lockPatternView != null)
                                        lockPatternView.clearPattern();
                                }
                            }, 1000);

                    //当重试次数用完时，发送重新登录事件
                    if (restTimes <= 0) {
                        //重试次数用完了，清空手势密码
                        GesturePasswordManager.getInstance().clearGesturePassword(VerifyGesturelockActivity.this, phoneNumber);
                        // At lockout no hint is shown and the activity does not finish here; what
                        // follows is left to whoever handles the event.
                        EventBus.getDefault().post(new ValueHolder(30004), "mine/page");
                    } else {
                        //重试次数没有用完，给个提示
                        gestureExplainText.setTextColor(Color.rgb(208, 38, 38));
                        // The hint turns red and the view shakes twice, so repeated misses are
                        // noticed even when the number barely changes.
                        gestureExplainText.setText("密码错了，还可以输入" + restTimes + "次");
                        //执行左右摇晃动画
                        ShakeAnimator.shake(gestureExplainText, 2);
                    }
                }

            }
        });

        // autoDismiss(false) lets ConfirmPasswordListener keep the dialog open on empty input.
        // Because of it, CancelDialogListener must close the dialog by hand.
        tvVerifyLoginPwd.setOnClickListener(v -> new MaterialDialog.Builder(this)
                .title("验证登录密码")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("请输入登录密码", null, new PasswordInputListener(this))
                .positiveText("确定")
                .onPositive(new ConfirmPasswordListener(this))
                .negativeText("取消")
                .onNegative(new CancelDialogListener(this))
                .autoDismiss(false)
                .show());

        // This dialog keeps the default dismiss behaviour; Cancel has no callback, and confirming
        // goes through ForgetPasswordListener.
        tvForgetGesturePwd.setOnClickListener(v -> new MaterialDialog.Builder(this)
                .content("忘记手势密码，需要重新登录")
                .positiveText("重新登录")
                .onPositive(new ForgetPasswordListener(this))
                .negativeText("取消")
                .show());


        // The dim amount of 0.1 barely darkens the screen behind the spinner.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout id for this screen's content; the bound views must exist in it or binding throws.
        return R.layout.gesturelock_activity_verify_gesturelock;
    }

    /**
     * 验证登录密码，成功则恢复重试次数，失败则有对应提示
     */
    void verifyPassword(String passWord) {
        // The server checks the password against the session token, not against the phone number.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        params.put("password", passWord);
        GesturePasswordApi api = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(GesturePasswordApi.class);

        // The request runs on the io scheduler and the results arrive on the main thread.
        // doFinally hides the loading dialog on success, error, or disposal. Errors go to
        // RxErrorHandler, so network failures never reach onNext and do not use up retries.
        api.checkPassword(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> loadingDialog.show())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingDialog.dismiss())
                .doOnSubscribe(d -> verifyDisposable = d)
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(
                        RxErrorHandler.builder()
                                .responseErrorListener(new ResponseErrorHandler())
                                .with(this)
                                .build()) {

                    @Override
                    public void onNext(BaseResponse response) {

                        String phoneNumber = AppPrefs.getUserPhone();

                        // Only a response the server rejects counts as a miss; the bookkeeping
                        // matches the gesture path, apart from resetting the pattern view.
                        if (response.isSuccess()) {
                            //如果匹配成功
                            Intent intent = new Intent();
                            intent.putExtra(IS_SUCCESS, true);
                            setResult(RESULT_OK, intent);
                            //恢复重试次数
                            GesturePasswordManager.getInstance().saveRetryTimes(VerifyGesturelockActivity.this,
                                    phoneNumber, 5);
                            finish();

                        } else {

                            //获取剩余可重试次数
                            int restTimes = GesturePasswordManager.getInstance().getRetryTimes(VerifyGesturelockActivity.this, phoneNumber);

                            //验证密码失败，剩余可重试次数减一次
                            GesturePasswordManager.getInstance().saveRetryTimes(VerifyGesturelockActivity.this,
                                    phoneNumber, --restTimes);

                            //当重试次数用完时，发送重新登录事件
                            if (restTimes <= 0) {
                                //重试次数用完了，清空手势密码
                                GesturePasswordManager.getInstance().clearGesturePassword(VerifyGesturelockActivity.this, phoneNumber);
                                EventBus.getDefault().post(new ValueHolder(30004), "mine/page");
                            } else {
                                //重试次数没有用完，给个提示
                                gestureExplainText.setTextColor(Color.rgb(208, 38, 38));
                                gestureExplainText.setText("密码错了，还可以输入" + restTimes + "次");
                                //执行左右摇晃动画
                                ShakeAnimator.shake(gestureExplainText, 2);
                            }
                        }
                    }
                });
    }

    /**
     * Left empty: no Dagger injection is used for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In header mode back sends the whole task to the background without finishing the
        // activity, so no result is returned. Otherwise the default back handling finishes the
        // activity with the default RESULT_CANCELED.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (showHeaderImg) {
                moveTaskToBack(true);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toolbar's left view follows the same rule as the back key. In header mode it is
        // INVISIBLE, but the branch still covers it.
        publicToolbar.getLeftView().setOnClickListener(v -> {
            if (showHeaderImg) {
                moveTaskToBack(true);
            } else {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing a pending request keeps onNext from touching views after destruction; the
        // field is null if verifyPassword was never called.
        if (verifyDisposable != null) {
            verifyDisposable.dispose();
        }
        super.onDestroy();
    }

}
