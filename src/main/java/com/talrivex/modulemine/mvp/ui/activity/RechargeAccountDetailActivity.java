/*
 * Displays one recharge bill record. actionStart stores a serializable under "info"; initData
 * looks up the labels by id, casts that extra to RechargeItemBean and fills the labels from it. A
 * caller must pass a RechargeItemBean, since any other Serializable fails at the cast. A missing
 * intent or extra leaves every label with its layout text.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.R;

import java.io.Serializable;
import java.text.DecimalFormat;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;

public class RechargeAccountDetailActivity extends BaseActivity {

    private TitleBar titleBar;
    private TextView nameView, moneyView, stateView, timeView, typeView, tradeNumView;
    private TextView shopNumberView;
    /**
     * Prints at most two decimals and drops trailing zeros: for example 12.50 shows as 12.5, 12.0
     * as 12 and 3.456 as 3.46.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.##");

    public static void actionStart(Context context, Serializable serializable) {
        Intent intent = new Intent(context, RechargeAccountDetailActivity.class);
        intent.putExtra("info", serializable);
        context.startActivity(intent);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_recharge_account_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The views are looked up by hand here, inside initData, because they only exist once the
        // layout returned by initView has been applied.
        titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("账单详情");
        //init view;
        nameView = findViewById(R.id.tvName);
        moneyView = findViewById(R.id.tvMoney);
        stateView = findViewById(R.id.tvState);
        timeView = findViewById(R.id.tvTime);
        typeView = findViewById(R.id.tvType);
        tradeNumView = findViewById(R.id.tvTradeNum);
        shopNumberView = findViewById(R.id.tvShopNumber);
        Intent intent = getIntent();
        if (intent != null) {
            RechargeItemBean bean = (RechargeItemBean) intent.getSerializableExtra("info");
            if (bean != null) {
                nameView.setText(bean.getSubject());
                moneyView.setText(moneyFormat.format(bean.getMoney()));
                stateView.setText(bean.getStatusText());
                timeView.setText(bean.getCreateTime());
                typeView.setText(bean.getPaymentChannelText());
                tradeNumView.setText(bean.getOutTradeNo());
            }
        }
    }
}
