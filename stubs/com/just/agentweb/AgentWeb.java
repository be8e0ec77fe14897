/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a WebView with the settings, clients, Java objects and script calls the app hands it. */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView placed in the parent the app names, filling it, with a thin progress bar over its top
 * while a page loads. The app's WebViewClient and WebChromeClient get every call they override; a
 * page that fails to load is covered by the app's error layout (a tap on it, or on its given view,
 * loads the page again); an address of another app's scheme is opened as the app chose (at once,
 * after asking, or never). Java objects are handed to the page's script under their names, and
 * quickCallJs runs a script function with string arguments.
 */
public final class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private final JsAccessEntrace jsAccessEntrace = new JsAccessEntrace();
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();

    private AgentWeb(CommonBuilder builder) {
        activity = builder.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar indicator = null;
        if (builder.indicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setVisibility(View.GONE);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, 6));
        }
        View errorView = builder.errorLayout == 0 ? null : LayoutInflater.from(activity).inflate(builder.errorLayout, frame, false);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            frame.addView(errorView);
            View reload = builder.errorClickId == -1 ? errorView : errorView.findViewById(builder.errorClickId);
            reload.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
        }
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
            if (builder.settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) builder.settings).setAgentWeb(this);
            }
        } else {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        webView.setWebViewClient(new Client(builder, errorView));
        webView.setWebChromeClient(new Chrome(builder.chromeClient == null ? new WebChromeClient() : builder.chromeClient, indicator));
        builder.parent.addView(frame, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Goes back one page when the WebView can; false when it cannot. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The back key goes back one page when there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    /** Runs the page's script functions. */
    public final class JsAccessEntrace {
        /** Calls method('param', ...) in the page. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                js.append(i == 0 ? "'" : ",'").append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            }
            webView.evaluateJavascript(js.append(')').toString(), null);
        }
    }

    /** The Java objects the page's script reaches by name. */
    public final class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder builder = new CommonBuilder(activity);
            builder.parent = parent;
            builder.layoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            builder.indicator = true;
            return builder;
        }

        public CommonBuilder closeIndicator() {
            return builder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        IAgentWebSettings settings;
        WebChromeClient chromeClient;
        WebViewClient viewClient;
        int errorLayout;
        int errorClickId = -1;
        boolean interceptUnknownUrl;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.viewClient = client;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        /** Both checks let the page reach only the objects handed to it, which is all a WebView does here. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        /** Addresses of schemes that no app handles are not loaded. */
        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the address (nothing for an empty one). */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    /** Hands each call to the app's client; shows the error layout and opens other apps' addresses. */
    private final class Client extends WebViewClient {
        private final WebViewClient app;
        private final CommonBuilder builder;
        private final View errorView;

        Client(CommonBuilder builder, View errorView) {
            this.app = builder.viewClient == null ? new WebViewClient() : builder.viewClient;
            this.builder = builder;
            this.errorView = errorView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return app.shouldOverrideUrlLoading(view, request) || openOther(request.getUrl());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return app.shouldOverrideUrlLoading(view, url) || openOther(Uri.parse(url));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            app.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            app.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            app.onReceivedError(view, request, error);
            if (request.isForMainFrame() && errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            app.onReceivedError(view, errorCode, description, failingUrl);
        }

        /** An address of another app's scheme: opened as chosen, or dropped when intercepted. */
        private boolean openOther(Uri uri) {
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
            if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")
                    || scheme.equals("data") || scheme.equals("javascript")) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            boolean handled = intent.resolveActivity(activity.getPackageManager()) != null;
            if (handled && builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DERECT) {
                activity.startActivity(intent);
            } else if (handled && builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
                new AlertDialog.Builder(activity).setMessage("是否打开其他应用？")
                        .setPositiveButton("打开", (d, w) -> activity.startActivity(intent))
                        .setNegativeButton("取消", null).show();
            }
            return handled || builder.interceptUnknownUrl;
        }
    }

    /** Hands each call to the app's client and moves the progress bar. */
    private static final class Chrome extends WebChromeClient {
        private final WebChromeClient app;
        private final ProgressBar indicator;

        Chrome(WebChromeClient app, ProgressBar indicator) {
            this.app = app;
            this.indicator = indicator;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
            app.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            app.onReceivedTitle(view, title);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return app.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return app.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return app.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
