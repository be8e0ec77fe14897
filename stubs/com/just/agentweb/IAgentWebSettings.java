/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the members this app calls. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Sets up a page's WebView before it loads. */
public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
