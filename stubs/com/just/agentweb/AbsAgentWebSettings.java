/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the members this app calls. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The usual WebView settings of a page (script, DOM storage, zoom off, wide view port, default
 * cache); a subclass changes them in its own toSetting and is told which AgentWeb it serves.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    protected AgentWeb mAgentWeb;
    private WebSettings mWebSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    final void bindAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
        bindAgentWebSupport(agentWeb);
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}
