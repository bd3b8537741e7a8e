// Stand-in for AgentWeb (com.just, not served by the registry): the chrome client a page's title and progress go to.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
