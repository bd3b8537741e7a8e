package com.garlanix.tg.ent.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** An in-app web page: the order detail opens in CommonH5Activity, served by the stand-in server, and its JS bridge closes it. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Rule
    public MediaStandIn standIn = new MediaStandIn();

    /**
     * Depth-first search of the view tree that returns the first WebView it reaches, or null if
     * the subtree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theOrderPageLoadsFromTheServerAndTheBridgeClosesIt() throws Exception {
        Intent intent = H5Navigator.openOrderDetail(RuntimeEnvironment.getApplication(), "12", "34");
        CommonH5Activity activity = Robolectric.buildActivity(CommonH5Activity.class, intent).setup().get();

        WebView webView = findWebView(activity.findViewById(R.id.ll_browser_container));
        // The shop id 12 and order id 34 passed to openOrderDetail appear as shopId and orderId in
        // the hash route, with orderId first.
        String url = AppConfig.APP_URL + "/webView/index.html#/order/detail?orderId=34&shopId=12";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // Only the part before '#' is fetched, because a URL fragment is not sent over HTTP.
        assertTrue(standIn.get("GET", url.substring(0, url.indexOf('#'))).contains("<html"));

        Object bridge = shadowOf(webView).getJavascriptInterface("jsInterface");
        Method close = bridge.getClass().getMethod("closeAllTab");
        // setAccessible lets the reflective call through even if the bridge's class is not public.
        close.setAccessible(true);
        close.invoke(bridge);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOutsidePageFollowedFromTheOrderPageCannotUseTheBridge() throws Exception {
        Intent intent = H5Navigator.openOrderDetail(RuntimeEnvironment.getApplication(), "12", "34");
        CommonH5Activity activity = Robolectric.buildActivity(CommonH5Activity.class, intent).setup().get();
        WebView webView = findWebView(activity.findViewById(R.id.ll_browser_container));
        Object bridge = shadowOf(webView).getJavascriptInterface("jsInterface");
        Method close = bridge.getClass().getMethod("closeAllTab");
        close.setAccessible(true);

        // a link on the page to another site loads in the same view
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://news.example.org/article.html");
        assertEquals("https://news.example.org/article.html", shadowOf(webView).getLastLoadedUrl());
        // While the view shows another site, closeAllTab is ignored and the activity keeps
        // running.
        close.invoke(bridge);
        assertFalse(activity.isFinishing());

        // back on the order page the bridge serves it again
        shadowOf(webView).getWebViewClient().onPageStarted(webView, AppConfig.APP_URL + "/webView/index.html", null);
        // onPageStarted for a page under APP_URL re-enables the bridge, so the same call now
        // finishes the activity.
        close.invoke(bridge);
        assertTrue(activity.isFinishing());
    }
}
