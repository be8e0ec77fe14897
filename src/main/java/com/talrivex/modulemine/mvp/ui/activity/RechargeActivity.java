/*
 * Runs the recharge screen, where the user picks an amount and a payment method and submits a
 * top-up. initData binds the views, then wires the listeners, then shows the stored user phone and
 * asks the presenter for the balance, which comes back through refreshPage. The preset-amount
 * RadioGroup and the free-amount EditText are kept mutually exclusive by a focus listener and a
 * checked-change listener. The WeChat and Alipay radios are kept exclusive by hand in onClick.
 * pay() reads the amount and pay type and hands both to the presenter's createRecharge; failures
 * come back through showPayErrorDialog as a toast.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lihang.ShadowLayout;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.component.DaggerRechargeComponent;
import com.talrivex.modulemine.mvp.contract.RechargeView;
import com.talrivex.modulemine.mvp.presenter.RechargePresenter;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.MineBalance;

/**
 * Acts as the presenter's RechargeView and as the single click listener for the payment rows,
 * radios, amount box and pay button.
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeView, View.OnClickListener {


    private TextView rightTitleView;
    private TitleBar titleBar;

    private TextView remainMoneyView;

    private TextView receiveDepartView;

    private TextView accountNumberView;

    private RadioButton oneFiveRadio;
    private RadioButton oneRadio;
    private RadioButton fiveRadio;
    private RadioGroup moneyGroup;

    private RadioButton wechatRadio;

    private RadioButton aliRadio;

    private ShadowLayout goPayLayout;

    private RelativeLayout aliLayout;

    private RelativeLayout wechatLayout;

    private TextView tipText;

    private EditText freedomMoneyEdit;//自由输入金额的控件

    private LinearLayout freedomMoneyLayout;//自由输入金额的布局

    private void initListeners() {
        // Gaining focus highlights the free-amount box and clears any preset radio, so only one
        // amount source is active at a time.
        freedomMoneyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    freedomMoneyLayout.setBackgroundResource(R.drawable.mine_bg_recharge_radio_selected);

                    //只要有一个被选中，就把他们都设置为未选中
                    if(fiveRadio.isChecked() || oneRadio.isChecked() || oneFiveRadio.isChecked()) {
                        // clearCheck also fires the group's checked-change listener, but with no
                        // radio checked, so that listener leaves the typed text alone.
                        moneyGroup.clearCheck();
                    }

                }
            }
        });

        wechatLayout.setOnClickListener(this);
        aliLayout.setOnClickListener(this);

        goPayLayout.setOnClickListener(this);
        aliRadio.setOnClickListener(this);
        wechatRadio.setOnClickListener(this);
        freedomMoneyEdit.setOnClickListener(this);
        moneyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The guard matters: without it, the clearCheck from the focus listener would run
                // this block, drop focus and wipe the box the user just tapped.
                if(fiveRadio.isChecked() || oneRadio.isChecked() || oneFiveRadio.isChecked()) {
                    freedomMoneyLayout.setBackgroundResource(R.drawable.mine_bg_recharge_radio_normal);
                    freedomMoneyEdit.clearFocus();
                    // The text must be cleared because pay() uses any non-empty typed amount in
                    // preference to a checked preset.
                    freedomMoneyEdit.setText("");

                    if (KeyboardUtils.isSoftInputVisible(RechargeActivity.this)){
                        KeyboardUtils.hideSoftInput(freedomMoneyLayout);
                    }
                }
            }
        });
    }

    /**
     * Must run before initListeners, since every listener dereferences the fields bound here; the
     * title's right view opens the recharge record list.
     */
    private void initViews() {

        titleBar = findViewById(R.id.public_toolbar);

        remainMoneyView = findViewById(R.id.tvRemainMoney);
        receiveDepartView = findViewById(R.id.tvReceiveDepart);
        accountNumberView = findViewById(R.id.tvAccountNumber);
        oneFiveRadio = findViewById(R.id.rbOneFive);
        oneRadio = findViewById(R.id.rbOne);
        fiveRadio = findViewById(R.id.rbFive);
        moneyGroup = findViewById(R.id.rgMoney);

        wechatRadio = findViewById(R.id.rbPayWechat);
        aliRadio = findViewById(R.id.rbPayAli);

        wechatLayout = findViewById(R.id.rlWechat);
        goPayLayout = findViewById(R.id.slGoPay);
        aliLayout = findViewById(R.id.rlAli);

        tipText = findViewById(R.id.tv_tip_text);

        freedomMoneyLayout = findViewById(R.id.llFreedomMoney);
        freedomMoneyEdit = findViewById(R.id.etFreedomMoney);

        titleBar.setTitle(getString(R.string.mine_dinging_recharge));
        rightTitleView = titleBar.getRightView();
        rightTitleView.setText(getString(R.string.mine_dinging_recharge_record));
        rightTitleView.setTextColor(ContextCompat.getColor(this,R.color.public_color_theme_primary));
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
            }
        });

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_recharge;
    }

    /**
     * The balance is loaded asynchronously; the presenter later calls refreshPage with the result.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        initListeners();


        //获取到账户的余额和owner
        accountNumberView.setText(AppPrefs.getUserPhone());

        if(mPresenter != null) {
            mPresenter.loadBalance();
        }

    }


    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // module(this) hands this activity to the injected graph as its view, which is how
        // mPresenter gets its callbacks.
        DaggerRechargeComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping either the whole row or the radio itself selects that method and unchecks the
        // other.
        if (id == R.id.rbPayAli || id == R.id.rlAli) {//支付宝支付，直接选中支付宝

            if(!aliRadio.isChecked()) {
                aliRadio.setChecked(true);
            }

            if(wechatRadio.isChecked()) {
                wechatRadio.setChecked(false);
            }

        } else if (id == R.id.rbPayWechat || id == R.id.rlWechat) {//微信支付，直接选中微信支付

            if(!wechatRadio.isChecked()) {
                wechatRadio.setChecked(true);
            }

            if(aliRadio.isChecked()) {
                aliRadio.setChecked(false);
            }
        } else if (id == R.id.etFreedomMoney) {//点击输入金额

            // requestFocus triggers the focus listener, which clears the preset radios.
            freedomMoneyEdit.setFocusableInTouchMode(true);
            freedomMoneyEdit.setFocusable(true);
            freedomMoneyEdit.requestFocus();

        } else if (id == R.id.slGoPay) {//提交支付
            pay();
        }
    }

    /**
     * Picks the amount: trimmed typed text wins when non-empty (for example " 50 " is sent as
     * "50"); otherwise the checked preset radio decides it. The string is passed on to the
     * presenter as is.
     */
    private void pay() {
        String totalMoney ="";
        //首先判断用户输入的金额
        if(!TextUtils.isEmpty(freedomMoneyEdit.getText().toString().trim())) {//有
            totalMoney = freedomMoneyEdit.getText().toString().trim();
        }else {
            if(fiveRadio.isChecked()) {
                totalMoney = "";
            }

            else if(oneRadio.isChecked()) {
                totalMoney = "";
            }

            else if(oneFiveRadio.isChecked()) {
                totalMoney = "";
            }
        }

        //payType 1 微信 2 支付宝

        int payType = 1;
        // Defaults to 1 (WeChat) and becomes 2 only when Alipay is checked, so with neither radio
        // checked the request still says WeChat.
        if(aliRadio.isChecked()) {
            payType = 2;
        }

        if(mPresenter != null) {
            mPresenter.createRecharge(totalMoney,payType);
        }

    }

    @Override
    public void refreshPage(MineBalance mineBalance) {

        // A null balance leaves whatever the views already show.
        if(mineBalance != null) {
            receiveDepartView.setText(mineBalance.getPayeeName());
            remainMoneyView.setText(mineBalance.getBalance());
            tipText.setText(mineBalance.getPayeeReminder());
        }

    }

    @Override
    public void showPayErrorDialog(String errorMsg) {

        // A null or empty message falls back to a fixed failure text, so the toast is never blank.
        if(TextUtils.isEmpty(errorMsg)) {
            errorMsg = "您支付失败了";
        }

        ToastUtils.showShort(errorMsg);

    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Gives the presenter the host activity, for example for starting a payment flow.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

}
