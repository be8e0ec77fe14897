/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a WebView with the settings, clients, Java objects and script calls the app hands it. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Sets up the settings of the WebView an AgentWeb makes. */
public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
