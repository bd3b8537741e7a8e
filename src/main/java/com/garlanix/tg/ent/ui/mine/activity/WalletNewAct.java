/*
 * Shows a wallet web page in a WebView and decides where each link goes. onCreate marks the window
 * secure, binds the views through ButterKnife and calls setupWebView. setupWebView stores the
 * start URL in mWalletUrl, exposes a JsBridge, installs the client and the loading listener, and
 * then loads the page. The client and the listener both send navigations through routeUrl, which
 * uses isWalletPage against mWalletUrl to keep same-origin pages in the view. The back arrow and
 * the system back button step through web history before closing the activity.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.common.utils.SecurityUtils;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;
import com.garlanix.tg.ent.common.widget.webview.JsBridge;
import com.garlanix.tg.ent.common.widget.webview.UrlLoadingListener;
import f.f.a.c.k.b0.route.DeepLinkRouter;

public class WalletNewAct extends AppCompatActivity {

    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_close)
    ImageButton ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String mWalletUrl;

    /**
     * 设置WebView
     */
    public void setupWebView() {
        // The wallet host comes from the app's settings (APP_WALLET_URL). The URL becomes the
        // origin that isWalletPage compares against.
        String url = AppConfig.WALLET_URL + H5Navigator.WALLET_PATH;



        // mWalletUrl must be set before links arrive, because isWalletPage returns false while it
        // is empty and every web link would then leave the view.
        mWalletUrl = url;
        Log.d("这里的地址是",url);
        // Page scripts reach the JsBridge as the global JavaScript object APP.
        mWebView.addJavascriptInterface(new JsBridge(this), "APP");
        mWebView.setWebViewClient(new WalletWebViewClient());
        // The listener applies the same routeUrl rules as WalletWebViewClient, so both paths route
        // links identically.
        mWebView.setLoadingListener(new UrlLoadingListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // DeepLink 路由处理
                return routeUrl(view, url);
            }
        });
        // Loaded last, so the first page already has the bridge and the clients.
        mWebView.loadUrl(url);
    }

    private boolean routeUrl(WebView view, String url) {
        if (TextUtils.isEmpty(url)) return false;
        if (DeepLinkRouter.isWebUrl(url) && isWalletPage(url)) {
            view.loadUrl(url);
            return true;
        }
        if (DeepLinkRouter.isAppScheme(url)) {
            DeepLinkRouter.dispatchUrl(WalletNewAct.this, url);
            return true;
        }
        DeepLinkRouter.openInBrowser(WalletNewAct.this, url);
        return true;
    }

    private boolean isWalletPage(String url) {
        if (TextUtils.isEmpty(mWalletUrl)) return false;
        Uri target = Uri.parse(url);
        Uri home = Uri.parse(mWalletUrl);
        return target.getHost() != null
                && target.getHost().equalsIgnoreCase(home.getHost())
                && target.getScheme() != null
                && target.getScheme().equalsIgnoreCase(home.getScheme())
                && target.getPort() == home.getPort();
    }


    private class WalletWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("这里id比提1",view.getTitle()+";"+url);
            return routeUrl(view, url);
        }
        /**
         * 处理SSL错误
         *
         * @param view WebView对象
         * @param handler SSL错误处理程序
         * @param error SSL错误信息
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler is passed to SecurityUtils.showSslErrorDialog, so whether the load
            // proceeds depends on what that dialog calls on the handler.
            SecurityUtils.showSslErrorDialog(view.getContext(), handler);
        }

        /**
         * webview页面开始加载的回调
         *
         * @param view    WebView对象
         * @param url    开始加载的页面url
         * @param favicon 页面图标
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("这里id比提3",view.getTitle()+";"+url);
            super.onPageStarted(view, url, favicon);

        }

        /**
         * webview页面加载完成的回调
         *
         * @param view WebView对象
         * @param url  页面的url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("这里id比提2",view.getTitle()+";"+url);
            super.onPageFinished(view, url);
        }

        /**
         * 当前页面加载资源的回调
         *
         * @param view WebView对象
         * @param url  资源的url
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            Log.d("这里id比提4",view.getTitle()+";"+url);
            Log.d("这里的标题",""+view.getTitle());
            // The title is refreshed on every resource load, not only when the page finishes. The
            // null check covers a field that the binding's unbind has cleared.
            if (tvTitle != null) {
                tvTitle.setText(view.getTitle());
            }
            super.onLoadResource(view, url);
        }
    }


    @Override
    public void onBackPressed() {
        // Web history comes first, so back closes the activity only when the WebView has no
        // earlier page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack(); // 回退到上一页
            return;
        }
        super.onBackPressed(); // 关闭当前Activity
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 防止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_wallet_new);
        // The binding must run before setupWebView, which uses mWebView.
        ButterKnife.bind(this);
        UiUtils.setTransparentStatusBar(this);
        UiUtils.setStatusBarDarkMode(this, true);
        setupWebView();
    }

    /**
     * The back arrow reuses onBackPressed and its history step, while the close button finishes
     * the activity at once and skips any web history.
     */
    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }
}
