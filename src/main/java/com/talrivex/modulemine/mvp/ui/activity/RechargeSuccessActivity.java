/*
 * Shows the result of a finished recharge. actionStart packs the trade number, creation time,
 * payment method and amount into intent extras, and initData reads them back under the same keys
 * to fill four TextViews. The amount is formatted with at most three decimals. No presenter or
 * injection is set up.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.R;

import java.text.DecimalFormat;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class RechargeSuccessActivity extends BaseActivity {

    private TitleBar titleBar;

    private TextView tradeNoText;//流水编号

    private TextView paymentText;//支付方式

    private TextView payMoneyText;//充值金额

    private TextView createTimeText;//充值时间


    /**
     * The extra keys here must match the ones read in initData.
     */
    public static void actionStart(Context context, String rechargeNo, String createTime, String rechargePayment, double payMoney) {
        Intent intent = new Intent(context, RechargeSuccessActivity.class);
        intent.putExtra("tradeNo",rechargeNo);
        intent.putExtra("createTime",createTime);
        intent.putExtra("payment",rechargePayment);
        intent.putExtra("money",payMoney);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_recharge_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.public_toolbar);
        tradeNoText = findViewById(R.id.tvTradeNo);
        paymentText = findViewById(R.id.tvPayment);
        payMoneyText = findViewById(R.id.tvPayMoney);
        createTimeText = findViewById(R.id.tvPayCreateTime);
        titleBar.setTitle("");

        Intent intent = getIntent();
        if(intent != null) {
            String tradeNo = intent.getStringExtra("tradeNo");
            String createTime = intent.getStringExtra("createTime");
            String payment = intent.getStringExtra("payment");
            // A missing amount extra shows as 0.
            double money = intent.getDoubleExtra("money",0);

            tradeNoText.setText(tradeNo);
            paymentText.setText(payment);
            createTimeText.setText(createTime);
            // "0.###" drops trailing zeros and rounds to three places. For example, 100.0 shows
            // "100", 12.5 shows "12.5" and 3.14159 shows "3.142".
            DecimalFormat format=new DecimalFormat("0.###");
            payMoneyText.setText(format.format(money));

        }


    }



    /**
     * Left empty because this screen has no presenter to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


}
