/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a WebView with the settings, clients, Java objects and script calls the app hands it. */
package com.just.agentweb;

/** How an address that no web page handles (another app's scheme) is opened. */
public final class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** Open the other app at once. */
        DERECT,
        /** Ask the user first. */
        ASK,
        /** Never open it. */
        DISALLOW
    }

    private DefaultWebClient() {
    }
}
