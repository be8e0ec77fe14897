/*
 * Shows the about screen: the title bar, the installed app version and tappable entries that each
 * route to the shared in-app browser page through ARouter. Each browser route carries a page
 * title, an address and flags that turn off sharing and pull-to-refresh. Annotated views are
 * filled by AboutAppActivity_ViewBinding, which also sends clicks on the agreement and privacy
 * entries to onViewClicked. A long press on the version opens the service settings route, and a
 * "mine/page" event with code 30000 closes the screen.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.autosize.internal.CancelAdapt;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * CancelAdapt is the AutoSize marker that opts this screen out of automatic screen-size
 * adaptation.
 */
public class AboutAppActivity extends BaseActivity implements CancelAdapt {

    @BindView(R2.id.tvUserAgreement)
    TextView tvUserAgreement;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    /**
     * Not bound by annotation; initData assigns it with findViewById, so it stays null until then.
     */
    private TextView tvBeian;
    @BindView(R2.id.tvVersionName)
    TextView tvVersionName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource the base activity inflates as this screen's content.
        return R.layout.mine_activity_about_app;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("关于政务通");

        tvBeian = findViewById(R.id.tvbeian);

        // Appends the version name of the installed package after a V, so a version name of 2.3.1
        // is shown as V2.3.1 after the label.
        tvVersionName.setText("版本号：V" + AppUtils.getAppVersionName());

        // long press on the version opens the service settings page
        tvVersionName.setOnLongClickListener(v -> {
            ARouter.getInstance().build("/app/ServiceSetActivity")
                    .navigation(AboutAppActivity.this);
            // Returning true marks the long press as handled.
            return true;
        });


        tvBeian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same browser route and flags as the agreement entries below; only the
                // title and the address differ.
                ARouter.getInstance().build("/app/BrowserActivity")
                        .withString("newsTitle", "备案信息")
                        .withString("domainUrl", "https://beian.miit.gov.cn/#/home")
                        .withBoolean("isShowShare", false)
                        .withBoolean("isCanPullRefresh", false)
                        .navigation(view.getContext());

            }
        });
    }

    @OnClick({R2.id.tvUserAgreement, R2.id.layYinsiXieyi})
    public void onViewClicked(View view) {
        // Dispatches on the view id because both bound views share this one handler.
        int viewId = view.getId();
        if (viewId == R.id.tvUserAgreement) {

            ARouter.getInstance().build("/app/BrowserActivity")
                    .withString("newsTitle", "用户协议")
                    .withString("domainUrl", "http://service.example/ServiceAgreement.html")
                    .withBoolean("isShowShare", false)
                    .withBoolean("isCanPullRefresh", false)
                    .navigation(AboutAppActivity.this);


        } else if (viewId == R.id.layYinsiXieyi) {

            ARouter.getInstance().build("/app/BrowserActivity")
                    .withString("newsTitle", "隐私政策")
                    .withString("domainUrl", "http://service.example/ServiceAgreement.html" + "?sn=" + System.currentTimeMillis())
                    .withBoolean("isShowShare", false)
                    .withBoolean("isCanPullRefresh", false)
                    .navigation(AboutAppActivity.this);

        }
    }

    /**
     * Receives event bus posts tagged "mine/page" on the main thread; code 30000 finishes this
     * activity and every other code is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "mine/page")
    public void minePageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 30000:
                finish();
                break;
            default:
        }
    }
}
