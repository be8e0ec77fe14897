/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the members this app calls, over Android's WebView. */
package com.just.agentweb;

/** How links to other apps are opened. */
public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
