// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): holds how links to other apps are opened.
package com.just.agentweb;

public class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
