/*
 * Applies the app's fixed WebView configuration on top of AgentWeb's defaults. super.toSetting
 * runs first and every later call overrides it. On Android 10 and up, page rendering then follows
 * the app's dark mode as reported by MiscUtils.
 */
package com.talrivex.workplatform.web;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;

public class AgentWebSettingsImpl extends AbsAgentWebSettings {

    /**
     * Keeps the AgentWeb instance in the inherited field, and nothing else happens at bind time.
     */
    @Override
    protected void bindAgentWebSupport(AgentWeb mAgentWeb) {
        this.mAgentWeb = mAgentWeb;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        super.toSetting(webView);
        WebSettings webSettings = getWebSettings();
        webSettings.setBlockNetworkImage(false);
        // File access is off, including file-URL access on API 16 and up, while JavaScript, DOM
        // storage and geolocation are turned on below.
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setNeedInitialFocus(false);
        webSettings.setDefaultTextEncodingName("gb2312");
        // Pinning text zoom at 100 keeps page text size independent of the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        // With no HTTP cache, app cache or web database, each load is fetched fresh and no page
        // data is kept in these stores.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);

        Context context = webView.getContext();
        if (context != null) {
            boolean isDarkTheme = MiscUtils.isDarkMode(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (isDarkTheme) {
                    webSettings.setForceDark(WebSettings.FORCE_DARK_ON);
                } else {
                    webSettings.setForceDark(WebSettings.FORCE_DARK_OFF);
                }
            }
        }
        return this;
    }
}
