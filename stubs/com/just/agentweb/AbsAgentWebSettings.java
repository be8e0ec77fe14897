/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a WebView with the settings, clients, Java objects and script calls the app hands it. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The usual settings (script, DOM storage, zoom off, mixed content allowed, default cache); a subclass
 * changes them in its own toSetting after calling this one, and is told which AgentWeb it serves.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    protected AgentWeb mAgentWeb;
    private WebSettings mWebSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    final void setAgentWeb(AgentWeb agentWeb) {
        bindAgentWebSupport(agentWeb);
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}
