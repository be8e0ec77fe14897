/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the members this app calls, over Android's WebView. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** How a web view is set up before it loads. */
public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
