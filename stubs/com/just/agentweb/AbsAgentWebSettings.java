/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the members this app calls, over Android's WebView. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The default set-up: JavaScript and DOM storage on; subclasses adjust the settings further. */
public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    /** The page these settings serve, for a subclass that keeps it in bindAgentWebSupport. */
    protected AgentWeb mAgentWeb;
    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
