/*
 * Hosts an AgentWeb page inside an activity's layout and connects it to native sharing, payment,
 * title styling and back navigation. loadUrl builds the web view, registers a JsBridge under the
 * name "jsInterface" and wires pay callbacks that report results back to page scripts. Bridge
 * calls arrive off the main thread and are mostly turned into messages for messageHandler, which
 * does the UI work. The WebViewClient keeps homeSiteShown in step with the page being loaded, and
 * every bridge method returns early when it is false. WebPageConfig objects sent by the page are
 * cached per URL in pageConfigs and drive both the action menu and the share dialog. The host
 * calls loadUrl once, then forwards lifecycle, back and key events, and calls onDestroy at the
 * end.
 */
package com.garlanix.tg.ent.ui.h5.browser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.baidu.mobstat.StatService;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.social.CommonShareDialog;
import com.garlanix.tg.ent.common.social.SocialShareItem;
import com.garlanix.tg.ent.common.social.SocialType;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.webview.WebViewInterceptor;
import com.garlanix.tg.ent.ui.h5.model.WebEvent;
import com.garlanix.tg.ent.ui.h5.model.WebPageConfig;
import com.garlanix.tg.ent.ui.h5.model.WebPageShare;
import com.garlanix.tg.ent.ui.h5.utils.WebPageShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage.LocalStorage;
import app.core.palette.PaletteCallback;
import app.core.palette.PaletteManager;
import app.pay.PayCallback;
import app.pay.PayManager;
import f.f.a.c.k.b0.route.DeepLinkRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class WebPageController {
    /**
     * Message codes run consecutively from 1 to 6; messageHandler dispatches on them to pick the
     * UI action.
     */
    private static final int MSG_SHOW_ACTION_MENU = 0x01;
    private static final int MSG_SET_TITLE_COLORS = MSG_SHOW_ACTION_MENU + 1;
    private static final int MSG_TOAST = MSG_SET_TITLE_COLORS + 1;
    private static final int MSG_SHARE = MSG_TOAST + 1;
    private static final int MSG_SHOW_SHARE_BOARD = MSG_SHARE + 1;

    private static final int MSG_WECHAT_PAY = MSG_SHOW_SHARE_BOARD + 1;

    private final Activity activity;
    private final TextView titleView;
    private final TextView menuView;
    private final LinearLayout container;
    private final RelativeLayout browserBar;
    /**
     * Shown only on pages whose URL contains the functional-services path under AppConfig.APP_URL,
     * and hidden on every other page when it finishes loading.
     */
    private ImageView shareButton;
    /**
     * Lets onResume skip its page refresh on the very first resume, which follows the initial
     * load.
     */
    private boolean firstResume = true;
    private AgentWeb agentWeb;
    private LoadingDialog loadingDialog;
    /**
     * Set to the chosen platform only when the poster-based circle share starts.
     */
    private SocialType selectedShareType;
    // the page's scripts reach the bridge only while the view shows the site it was opened on
    private String homeUrl;
    /**
     * Volatile because it is written from web view client callbacks and from loadUrl, but read by
     * bridge methods on the web view's script thread.
     */
    private volatile boolean homeSiteShown;
    /**
     * The Callback constructor binds this handler to the looper of the thread that constructs the
     * controller, so bridge calls queued here run there rather than on the script thread. Each
     * payload cast must match what the posting bridge method put in msg.obj.
     */
    private Handler messageHandler = new Handler(msg -> {
        if (msg.what == MSG_SHOW_ACTION_MENU) {
            updateMenu((WebPageConfig) msg.obj);
        } else if (msg.what == MSG_SET_TITLE_COLORS) {
            applyTitleColors((String[]) msg.obj);
        } else if (msg.what == MSG_TOAST) {
            showToast((String) msg.obj);
        } else if (msg.what == MSG_SHARE) {
            share((String) msg.obj);
        } else if (msg.what == MSG_SHOW_SHARE_BOARD) {
            showShareBoard();
        } else if (msg.what == MSG_WECHAT_PAY) {
            PayManager.getInstance().wxPay((String) msg.obj);
        }
        return true;
    });
    /**
     * Keyed by the web view's current URL, so a config survives in-page navigation and is restored
     * when that URL is shown again.
     */
    private final Map<String, WebPageConfig> pageConfigs = new HashMap<>();
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleView != null) {
                titleView.setText(title);
            }
            // Restores the menu for the page whose title just arrived; a URL with no cached config
            // yields null, which hides the menu.
            updateMenu(pageConfigs.get(currentUrl()));
        }
    };
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recomputed at the start of each main-frame load, so redirects and back/forward
            // navigation also update the bridge gate.
            homeSiteShown = isHomeSite(url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (shareButton != null) {
                if (url.contains((AppConfig.APP_URL + "webView/index.html#/functionalServices"))) {
                    shareButton.setVisibility(View.VISIBLE);
                } else {
                    shareButton.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The URL is lowercased before both the interceptor check and the call to super, so
            // the default path also receives the lowercased form.
            final String finalUrl = url.toLowerCase();
            if (!WebViewInterceptor.shouldIntercept(activity, finalUrl)) {
                return super.shouldInterceptRequest(view, finalUrl);
            }
            // A response with null MIME type, encoding and stream gives the page an empty result
            // for an intercepted resource, instead of fetching it.
            return new WebResourceResponse(null, null, null);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            if (DeepLinkRouter.isWebUrl(url)) {
                // Updated here before loadUrl, so the bridge gate matches the target even before
                // onPageStarted fires for it.
                homeSiteShown = isHomeSite(url);
                if (url.contains("")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    // The extra header map is passed only to this loadUrl call and affects just
                    // the main request it starts.
                    extraHeaders.put("Referer", "");
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the web view this controller has handled the navigation,
                // since it was reloaded explicitly above.
                return true;
            }
            // Non-web URLs go to the in-app router when they use the app's own scheme, and to an
            // external handler otherwise; every non-empty URL is consumed.
            if (DeepLinkRouter.isAppScheme(url)) {
                DeepLinkRouter.dispatchUrl(activity, url);
                return true;
            }

            DeepLinkRouter.openInBrowser(activity, url);
            return true;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On API 21 and above, requests are funnelled into the string overload so both paths
            // share one set of routing rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    };
    private final AbsAgentWebSettings webSettings = new AbsAgentWebSettings() {
        @Override
        protected void bindAgentWebSupport(AgentWeb agentWeb) {
        }

        @Override
        public IAgentWebSettings toSetting(WebView webView) {
            super.toSetting(webView);

            // The app label and version are appended to the user agent only when the user_license
            // flag is set in LocalStorage.
            if (LocalStorage.getInstance().isEnabled("user_license")) {
                getWebSettings().setUserAgentString(getWebSettings().getUserAgentString() + " " + AppUtils.getAppLabel(activity) + "/" + AppUtils.getVersionName(activity));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Third-party cookies need a per-WebView opt-in from Lollipop on; older versions
                // skip the call.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            }
            return this;
        }
    };

    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoading("");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismissLoading();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismissLoading();
            // Only errors whose message contains this code produce a toast, with the text chosen
            // by platform group; any other error just closes the loading dialog.
            if (throwable.getMessage().contains("2008")) {
                if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                    ToastUtils.showBottom("");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ToastUtils.showBottom("未安装微信应用");
                } else {
                    ToastUtils.showBottom(throwable.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissLoading();
        }
    };

    /**
     * Looks up views by ID in the given root; any of them may be null, and the methods that use
     * them check for null first.
     */
    public WebPageController(Activity activity, View view) {
        this.activity = activity;
        titleView = view.findViewById(R.id.tv_title);
        menuView = view.findViewById(R.id.tv_menu);
        container = view.findViewById(R.id.ll_browser_container);
        browserBar = view.findViewById(R.id.ll_browser_bar);
        shareButton = view.findViewById(R.id.iv_share_h5);
    }

    private void showShareBoard() {
        // Requires full share data cached for the current URL; without it only a toast is shown
        // and no dialog opens.
        if (WebPageShareHelper.hasCompleteShareInfo(currentUrl(), pageConfigs)) {
            List<SocialShareItem> platforms = WebPageShareHelper.buildSharePlatforms(pageConfigs.get(currentUrl()));
            CommonShareDialog dialog = new CommonShareDialog(activity, platforms, pageConfigs.get(currentUrl()).getShareBoardTitle());
            dialog.setListener(type -> {
                // A circle pick goes through the poster path when the platform list contains the
                // goods entry; that path shows the loading dialog first, and shareToWechatCircle
                // dismisses it.
                if (type == SocialType.CIRCLE) {
                    if (WebPageShareHelper.containsGoodsPlatform(platforms)) {
                        showLoading("");
                        selectedShareType = type;
                        shareToWechatCircle(pageConfigs.get(currentUrl()).getPageShareInfo());
                    } else {
                        WebPageShareHelper.shareTo(activity, shareListener, type, pageConfigs.get(currentUrl()).getPageShareInfo(), pageConfigs.get(currentUrl()).getIsTutor());
                    }
                } else {
                    if (type == SocialType.WECHAT) {
                        // A WeChat share on a shareable page goes through shareToWechat so the
                        // thumbnail is compressed to a local file first; otherwise the share info
                        // is sent as is.
                        if (WebPageShareHelper.isPageShareable(currentUrl(), pageConfigs)) {
                            shareToWechat(pageConfigs.get(currentUrl()));
                        } else {
                            WebPageShareHelper.shareTo(activity, shareListener, type, pageConfigs.get(currentUrl()).getPageShareInfo(), pageConfigs.get(currentUrl()).getIsTutor());
                        }
                    } else {
                        WebPageShareHelper.shareTo(activity, shareListener, type, pageConfigs.get(currentUrl()).getPageShareInfo(), pageConfigs.get(currentUrl()).getIsTutor());
                    }
                }
                // The dialog closes after any pick, while the share may still be running
                // asynchronously.
                dialog.dismiss();
            });
            dialog.show();
        } else {
            showToast("");
        }
    }

    @Subscribe
    public void eventMessage(WebEvent event) {
        // Only event type 1 is handled, by reloading the current page; it needs loadUrl to have
        // run, since registration with EventBus happens there.
        if (event.eventType == 1) {
            agentWeb.getWebCreator().getWebView().reload();
        }
    }

    private void updateMenu(WebPageConfig pageConfig) {
        if (menuView == null) {
            return;
        }
        try {
            if (pageConfig == null) {
                menuView.setVisibility(View.INVISIBLE);
            } else {
                String url = currentUrl();
                // Caches the config under the current URL before checking it, so isPageConfigured
                // sees this entry.
                pageConfigs.put(url, pageConfig);
                if (WebPageShareHelper.isPageConfigured(url, pageConfigs)) {
                    // A configured page with no menu text hides the label; INVISIBLE keeps its
                    // space in the bar.
                    if (TextUtils.isEmpty(pageConfig.getMenu())) {
                        menuView.setVisibility(View.INVISIBLE);
                    } else {
                        menuView.setText(pageConfig.getMenu());
                        menuView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void share(String json) {
        if (WebPageShareHelper.hasCompleteShareInfo(currentUrl(), pageConfigs)) {
            // The page's JSON picks the channel, while content always comes from the cached share
            // info of the current URL.
            WebPageShareHelper.shareByChannelName(activity, shareListener, json, pageConfigs.get(currentUrl()).getPageShareInfo(),0);
        } else {
            showToast("");
        }
    }

    private void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ToastUtils.showBottom(text);
    }

    /** Whether url is on the site (scheme, host and port) of the page this view was opened on. */
    private boolean isHomeSite(String url) {
        // A null URL is treated as empty, which parses with no scheme or host and so matches only
        // a home URL that also lacks them.
        Uri page = Uri.parse(url == null ? "" : url);
        Uri home = Uri.parse(homeUrl == null ? "" : homeUrl);
        // getPort returns -1 when no port is written, so two URLs that both omit it match; for
        // example the same scheme with hosts differing only in letter case counts as the same
        // site.
        return TextUtils.equals(page.getScheme(), home.getScheme()) && page.getPort() == home.getPort()
                && (page.getHost() == null ? home.getHost() == null : page.getHost().equalsIgnoreCase(home.getHost()));
    }

    private String currentUrl() {
        if (agentWeb != null) {
            // Asks the web view directly, so the value reflects the page shown now, including
            // in-page URL changes.
            return agentWeb.getWebCreator().getWebView().getUrl();
        }
        return "";
    }

    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        // Clears the pay callback so late pay results no longer reach this controller's web view,
        // then cancels any pay in progress.
        PayManager.getInstance().setCallback(null);
        PayManager.getInstance().cancel();
        EventBus.getDefault().unregister(this);
    }

    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
            if (!firstResume) {
                // On every resume after the first, the page's loadDataSource function is called so
                // it can refresh data changed while the activity was away.
                agentWeb.getJsAccessEntrace().callJs("javascript:loadDataSource()");
            }
        }
        // Cleared even when no web view exists yet, so the skip applies only to the first resume
        // overall.
        firstResume = false;
    }

    /**
     * True when there is more than one history entry and the entry just before the current one has
     * a URL containing the fixed pay-page prefix; needs loadUrl to have created the web view.
     */
    public boolean isWechatPayPreviousPage() {
        return agentWeb.getWebCreator().getWebView().copyBackForwardList().getSize() > 1 &&
                agentWeb.getWebCreator().getWebView().copyBackForwardList().getItemAtIndex(agentWeb.getWebCreator().getWebView().copyBackForwardList().getCurrentIndex() - 1) != null &&
                agentWeb.getWebCreator().getWebView().copyBackForwardList().getItemAtIndex(agentWeb.getWebCreator().getWebView().copyBackForwardList().getCurrentIndex() - 1).getUrl().contains("https://wx.tenpay.com/cgi-bin/mmpayweb-bin");
    }

    public void goBackSkippingPay() {
        if (agentWeb != null) {
            if (agentWeb.getWebCreator().getWebView().copyBackForwardList().getSize() > 1) {
                if (agentWeb.getWebCreator().getWebView().copyBackForwardList().getItemAtIndex(agentWeb.getWebCreator().getWebView().copyBackForwardList().getCurrentIndex() - 1).getUrl().contains("https://wx.tenpay.com/cgi-bin/mmpayweb-bin")) {
                    // When the previous entry is the pay page, history is stepped back four
                    // entries at once instead of one.
                    agentWeb.getWebCreator().getWebView().goBackOrForward(-4);
                } else {
                    agentWeb.getWebCreator().getWebView().goBack();
                }
            } else {
                agentWeb.getWebCreator().getWebView().goBack();
            }
        }
    }

    /**
     * Takes effect only if called before loadUrl, which hands this client to AgentWeb; a
     * replacement also drops the title and menu handling of the default client.
     */
    public void setChromeClient(WebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    public void loadUrl(String url) {
        // Fixes the site the bridge gate compares against; the first page counts as home before
        // any client callback runs.
        homeUrl = url;
        homeSiteShown = true;
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(activity.getResources().getColor(R.color.colorPrimary))
                .setAgentWebWebSettings(webSettings)
                .setWebChromeClient(chromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url);

        if (LocalStorage.getInstance().isEnabled("user_license")) {
            StatService.trackWebView(activity, agentWeb.getWebCreator().getWebView(), chromeClient);
        }

        // Must run once per controller, because EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);

        PaletteManager.getInstance().init(activity);
        // Exposes JsBridge to page scripts under the name jsInterface; its methods still check
        // homeSiteShown on every call.
        agentWeb.getJsInterfaceHolder().addJavaObject("jsInterface", new JsBridge());

        if (menuView != null) {
            // The native menu label only forwards the tap to the page's clickMenu function, and
            // the page decides the action.
            menuView.setOnClickListener(view -> agentWeb.getJsAccessEntrace().callJs("javascript:clickMenu()"));
        }
        PayManager.getInstance().setActivity(activity);
        PayManager.getInstance().setCallback(new PayCallback() {
            @Override
            public void onPaySuccess() {
                dismissLoading();
            }

            @Override
            public void onPayCancel() {
                dismissLoading();
                if (agentWeb != null) {
                    // The page learns the outcome through payInvoiceCB: 1 after a cancel, 0 after
                    // a failure; success sends no callback.
                    agentWeb.getJsAccessEntrace().callJs("javascript:payInvoiceCB(1)");
                }
            }

            @Override
            public void onPayFail() {
                dismissLoading();
                if (agentWeb != null) {
                    agentWeb.getJsAccessEntrace().callJs("javascript:payInvoiceCB(0)");
                }
            }

            @Override
            public void onPayFinished() {
                // Shows the waiting dialog once the pay flow reports it has finished, until
                // success, cancel or failure dismisses it.
                showLoading("正在支付，请稍等");
            }
        });
    }

    public synchronized void showLoading(String message) {
        showLoadingDialog(message, true);
    }

    public synchronized void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Resets the dialog to cancelable before closing it, so a reused dialog is cancelable
            // again on its next show.
            loadingDialog.setCancelable(true);
            loadingDialog.dismiss();
        }
    }

    private void applyTitleColors(String[] colors) {
        // Requires the bar, title and menu views; if any is missing, no color is applied.
        if (browserBar == null || titleView == null || menuView == null) {
            return;
        }
        try {
            // colors[0] is the background and colors[1] the text color; a string parseColor
            // rejects throws, is caught below, and leaves the bar unchanged.
            int bgColor = Color.parseColor(colors[0]);
            int textColor = Color.parseColor(colors[1]);

            browserBar.setBackgroundColor(bgColor);
            titleView.setTextColor(textColor);
            menuView.setTextColor(textColor);
            UiUtils.setStatusBarColorCompat(activity, bgColor);
            // The status bar takes the bar's background color and is set to light icons regardless
            // of that color.
            UiUtils.setStatusBarDarkMode(activity, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareToWechat(WebPageConfig pageConfig) {
        if (pageConfig == null) {
            return;
        }
        WebPageShare share = pageConfig.getPageShareInfo();
        if (share == null) {
            return;
        }

        showLoading("");

        // The thumbnail is compressed to a local path before sharing; the loading dialog covers
        // the compression and is dismissed in both outcomes.
        PaletteManager.getInstance().compressImage(share.getThumb(), new PaletteCallback() {
            @Override
            public void onSuccess(String path) {
                dismissLoading();
                share.setLocalThumb(path);
                WebPageShareHelper.shareTo(activity, shareListener, SocialType.WECHAT, share, pageConfig.getIsTutor());
            }

            @Override
            public void onFailure(String error) {
                dismissLoading();
                showToast("");
            }
        });
    }

    private void shareToWechatCircle(WebPageShare share) {
        // The caller has already shown the loading dialog, so it is dismissed here before an early
        // return.
        if (share == null) {
            dismissLoading();
            return;
        }
        Map<String, Object> extras = share.getExtras();
        // Builds a poster from the share extras and the page URL, then shares only the generated
        // image path as a new WebPageShare.
        PaletteManager.getInstance().generate(WebPageShareHelper.buildGoodsPoster(extras, share.getUrl()), new PaletteCallback() {
            @Override
            public void onSuccess(String path) {
                dismissLoading();
                WebPageShareHelper.shareTo(activity, shareListener, SocialType.CIRCLE, new WebPageShare(path));
            }

            @Override
            public void onFailure(String error) {
                dismissLoading();
                ToastUtils.showBottom("");
            }
        });
    }

    /**
     * The dialog is created once and reused; the cancelable flag is applied only at creation, so
     * later values have no effect until dismissLoading resets it.
     */
    public synchronized void showLoadingDialog(String message, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createLoadingDialog(activity);
            loadingDialog.setCancelable(cancelable);
        }
        if (StringUtils.isEmpty(message)) {
            // An empty message clears any text left from an earlier show.
            loadingDialog.setMessage("");
        } else {
            loadingDialog.setMessage(message);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public boolean canGoBack() {
        if (agentWeb != null) {
            return agentWeb.getWebCreator().getWebView().canGoBack();
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (agentWeb != null) {
            // Delegates to AgentWeb, which handles back presses against web history; false is
            // returned before loadUrl.
            return agentWeb.handleKeyEvent(keyCode, event);
        }
        return false;
    }

    /**
     * Methods run on the web view's script thread, not the main thread; UI work is posted to
     * messageHandler, while the pay, download and close calls run directly.
     */
    class JsBridge {
        @JavascriptInterface
        public void share(String json) {
            // Ignored unless the current page is on the home site.
            if (!homeSiteShown) return;
            Message message = Message.obtain();
            message.what = MSG_SHARE;
            message.obj = json;
            messageHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void downloadAndroid(String url) {
            if (!homeSiteShown) return;
            DeepLinkRouter.openExternalUrl(activity, "", url);
        }

        @JavascriptInterface
        public void closeAllTab() {
            if (!homeSiteShown) return;
            if (activity != null) {
                activity.finish();
            }
        }

        @JavascriptInterface
        public void payInvoice(String json) {
            if (!homeSiteShown) return;
            try {
                JSONObject jsonObject = new JSONObject(json);
                Map<String, Object> params = new HashMap<>();
                try {
                    // channelId is optional: a missing or non-integer value is logged and the
                    // order is still paid without it.
                    params.put("channelId", jsonObject.getInt("channelId"));
                } catch (Exception e) {
                    Log.e("", "payInvoice: ", e);
                }
                // payGroup, orderId and payTypeId are required; any missing one throws, and the
                // outer catch drops the whole payment. For example, a payGroup of 1, orderId of 42
                // and payTypeId of 3 with no channelId yields a three-entry map.
                params.put("payGroup", jsonObject.getInt("payGroup"));
                params.put("orderId", jsonObject.getLong("orderId"));
                params.put("payTypeId", jsonObject.getLong("payTypeId"));
                PayManager.getInstance().pay(params);
            } catch (Exception e) {
                Log.e("", "payInvoice: ", e);
            }
        }

        @JavascriptInterface
        public void showShareBoard() {
            if (!homeSiteShown) return;
            messageHandler.sendEmptyMessage(MSG_SHOW_SHARE_BOARD);
        }

        @JavascriptInterface
        public void showActionMenu(String json) {
            if (!homeSiteShown) return;
            Message message = Message.obtain();
            message.what = MSG_SHOW_ACTION_MENU;
            message.obj = new WebPageConfig(json);
            // The menu config is parsed here on the script thread and applied 500 ms later on the
            // handler's thread.
            messageHandler.sendMessageDelayed(message, 500);
        }

        @JavascriptInterface
        public void titleSet(String json) {
            if (!homeSiteShown) return;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Both bgColor and color must be present; a missing key throws JSONException,
                // which is logged, and no message is posted.
                String bgColor = (String) jsonObject.get("bgColor");
                String colorStr = (String) jsonObject.get("color");

                Message message = Message.obtain();
                message.what = MSG_SET_TITLE_COLORS;
                message.obj = new String[]{bgColor, colorStr};
                // Colors are applied 500 ms later through applyTitleColors as a two-element array,
                // background first.
                messageHandler.sendMessageDelayed(message, 500);
            } catch (JSONException e) {
                LogUtils.error("Web", e.toString());
            }
        }

        @JavascriptInterface
        public void toWechatPay(String payInfo) {
            if (!homeSiteShown) return;
            Message message = Message.obtain();
            message.what = MSG_WECHAT_PAY;
            // The pay payload is passed unchanged to PayManager on the handler's thread.
            message.obj = payInfo;
            messageHandler.sendMessage(message);
        }
    }
}
