/*
 * Shows a service-team member's detail web page inside layContainer and lets the user call that
 * member. initData reads the User from the "userInfo" extra and makes the title bar's right button
 * dial the member's mobile number. It then builds an AgentWeb instance with custom settings and
 * loads the user's detail url.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

/**
 * 服务团队员工详情
 *
 */
public class ServiceTeamDetailActivity extends BaseActivity {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.layContainer)
    LinearLayout layContainer;

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.contacts_activity_service_team_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The same User instance feeds both the dial button and the page url.
        User user = (User) getIntent().getSerializableExtra("userInfo");
        publicToolbar.setTitle("政务通服务人员");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("打电话");
        // A null or empty mobile makes the tap do nothing.
        publicToolbar.getRightView().setOnClickListener(v -> {
            if (TextUtils.isEmpty(user.getMobile())) {
                return;
            }
            PhoneUtils.dial(ServiceTeamDetailActivity.this, user.getMobile());
        });

        // The web view fills layContainer, and main-frame load errors show the agentweb_error_page
        // layout.
        AgentWeb.with(this)
                .setAgentWebParent(layContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(createAgentWebSettings())
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(user.getDetailUrl());
    }

    /**
     * The changes below are applied to the WebView first; the method then delegates to
     * super.toSetting and returns its result.
     */
    private IAgentWebSettings createAgentWebSettings() {
        return new AbsAgentWebSettings() {
            //AgentWeb 会自动回调此方法。
            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // Removes three named JavaScript interfaces from the WebView.
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
                WebSettings settings = webView.getSettings();
                settings.setBlockNetworkImage(false);
                // File access is switched off, and so is access from file URLs on API 16 and
                // above.
                settings.setAllowFileAccess(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    settings.setAllowFileAccessFromFileURLs(false);
                    settings.setAllowUniversalAccessFromFileURLs(false);
                }
                settings.setNeedInitialFocus(false);
                // Text without a declared charset is decoded as gb2312, and the user agent keeps
                // the system string with "zwt" appended.
                settings.setDefaultTextEncodingName("gb2312");
                settings.setDefaultFontSize(16);
                settings.setMinimumFontSize(12);
                settings.setGeolocationEnabled(true);//启用地理位置自己根据实际情况来调整
                settings.setUserAgentString(settings.getUserAgentString().concat("zwt"));
                settings.setSavePassword(false);
                settings.setAllowFileAccess(false);
                return super.toSetting(webView);
            }

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {

            }
        };
    }

    /**
     * Both client overrides defer to base behaviour; onPageStarted does nothing.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
}
