// Stand-in for AgentWeb (com.just, not served by the registry): the client that page loads and links go through.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
