// Stand-in for AgentWeb (com.just, not served by the registry): how a link to another app is handled.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        ASK
    }
}
