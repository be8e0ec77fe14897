/*
 * Hosts a web page whose address arrives in the "domainUrl" argument, building an AgentWeb
 * instance inside the bound SwipeRefreshLayout during initData. The custom settings object removes
 * some JavaScript interfaces, turns off file access, sets text encoding and font sizes and extends
 * the user agent, then hands the WebView back to the base class. Pause, resume and destroy are
 * forwarded to AgentWeb's web lifecycle.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.talrivex.module_news.R;
import com.talrivex.module_news.R2;

import me.jessyan.armscomponent.commonres.view.MyWebView;

public class BrowserFragment extends BaseFragment {
    private String domainUrl;
    /**
     * Assigned only in initData, and the lifecycle overrides dereference it, so they rely on
     * initData having run first.
     */
    private AgentWeb agentWeb;
    @BindView(R2.id.refreshLayoutTwk)
    SwipeRefreshLayout refreshLayoutTwk;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_browser, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true, 20);

        // The arguments must be non-null; a missing key gives a null URL, which is passed straight
        // to go().
        domainUrl = getArguments().getString("domainUrl");

        //暂不启用下拉刷新
        refreshLayoutTwk.setEnabled(false);

        IAgentWebSettings settings = createAgentWebSettings();

        // Passing this MyWebView through setWebView makes AgentWeb use it rather than a WebView of
        // its own.
        MyWebView webView = new MyWebView(getActivity());

        // The chain builds the view inside refreshLayoutTwk with full-size layout params, finishes
        // setup with ready(), and starts loading with go(domainUrl). The settings and both clients
        // must be supplied before createAgentWeb.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(refreshLayoutTwk, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(settings)
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() // 拦截找不到相关页面的Url
                .setWebView(webView)
                .createAgentWeb()
                .ready()
                .go(domainUrl);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroy() {
        // Each lifecycle override forwards to AgentWeb before calling through to the fragment's
        // own handling.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * onPageStarted does nothing and shouldOverrideUrlLoading returns the platform default, so
     * navigation is left to the AgentWeb options set in initData.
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

    /**
     * Returns settings with an empty bindAgentWebSupport; all the work is done in toSetting on the
     * WebView AgentWeb manages.
     */
    private IAgentWebSettings createAgentWebSettings() {
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                // Over-scroll effects are disabled. The removeJavascriptInterface calls drop
                // whatever objects are registered under those three names, so page script cannot
                // reach them.
                webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

                //移除系统默认注入的js接口
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");

                WebSettings webSetting = webView.getSettings();
                webSetting.setBlockNetworkImage(false);//解决图片不显示
                webSetting.setAllowFileAccess(false); //禁止访问文件

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    webSetting.setAllowFileAccessFromFileURLs(false); //不允许通过file url加载的Javascript读取其他的本地文件
                    webSetting.setAllowUniversalAccessFromFileURLs(false);//不允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
                }

                webSetting.setNeedInitialFocus(false);//不需要初始焦点
                // Pages that declare no charset are decoded as gb2312.
                webSetting.setDefaultTextEncodingName("gb2312");//设置编码格式
                // 1 + 15 evaluates to 16 here, and 1 + 11 to 12 for the minimum size below.
                webSetting.setDefaultFontSize(1 + 15);//设置字体默认大小
                webSetting.setMinimumFontSize(1 + 11);//设置 WebView 支持的最小字体大小，默认为8

                webSetting.setGeolocationEnabled(true);
                String ua = webSetting.getUserAgentString();
                // The suffix is appended with no separator, so it runs straight on from the
                // existing user agent text.
                webSetting.setUserAgentString(ua.concat("zwt"));

                webSetting.setSavePassword(false);
                webSetting.setAllowFileAccess(false);
                // The base toSetting runs last, so any setting it also writes ends with the base
                // class's value instead of the one set above.
                return super.toSetting(webView);
            }
        };
    }
}
