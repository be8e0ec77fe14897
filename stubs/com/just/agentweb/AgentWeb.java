/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the members this app calls. */
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A web page inside a layout of the app, on Android's WebView: built with {@link #with}, it puts its
 * WebView into the parent view, applies the settings and the page's clients, and loads an address.
 * It then goes back through the page history, calls the page's script functions, hands Java objects
 * to the page, reloads, and follows the screen's pause, resume and destroy. It draws no progress bar
 * and no error page of its own: the clients the app gives it see every page event.
 */
public final class AgentWeb {
    public enum SecurityType {
        STRICT_CHECK
    }

    private final Context context;
    private final WebView webView;

    private AgentWeb(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    /** Goes one page back in the history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The back key goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public void clearWebCache() {
        webView.clearCache(true);
        AgentWebConfig.clearDiskCache(context);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    /** The page follows the screen: timers stop while it is paused, and it is torn down with it. */
    public final class WebLifeCycle {
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public final class UrlLoader {
        public void reload() {
            webView.reload();
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    /** Calls a script function of the page with text arguments, e.g. quickCallJs("f", "a") runs f('a'). */
    public final class JsAccessEntrace {
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                String p = params[i] == null ? "" : params[i];
                js.append('\'').append(p.replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            }
            webView.evaluateJavascript(js.append(')').toString(), null);
        }
    }

    public final class JsInterfaceHolder {
        /** The page reaches the object's @JavascriptInterface methods under this name. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(builder);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder builder;
        private IAgentWebSettings settings;
        private WebChromeClient chromeClient;
        private WebViewClient viewClient;
        private WebView webView;

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            viewClient = client;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(builder.activity);
            AgentWeb agentWeb = new AgentWeb(builder.activity, view);
            if (settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) settings).bindAgentWeb(agentWeb);
            }
            return new PreAgentWeb(agentWeb, this);
        }
    }

    /** A page whose WebView is set up by {@link #ready()}; {@link #go} loads an address into it. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        private final CommonBuilder builder;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb, CommonBuilder builder) {
            this.agentWeb = agentWeb;
            this.builder = builder;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                WebView view = agentWeb.webView;
                if (builder.settings != null) {
                    builder.settings.toSetting(view);
                } else {
                    view.getSettings().setJavaScriptEnabled(true);
                }
                view.setWebViewClient(builder.viewClient != null ? builder.viewClient : new WebViewClient());
                if (builder.chromeClient != null) {
                    view.setWebChromeClient(builder.chromeClient);
                }
                builder.builder.parent.addView(view, builder.builder.layoutParams);
                ready = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
