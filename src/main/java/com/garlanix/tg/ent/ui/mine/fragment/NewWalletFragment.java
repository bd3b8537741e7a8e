/*
 * Shows a wallet web page in a CommonWebView under a title bar with back and close buttons.
 * initData builds the address from AppConfig.WALLET_URL plus H5Navigator.WALLET_PATH, loads it,
 * exposes a JsBridge to page scripts as "APP", and installs two hooks. WalletWebViewClient keeps
 * navigation in the view and copies the page title into tvTitle. The UrlLoadingListener sorts
 * links into web pages, app schemes and everything else. Back steps through the WebView history,
 * and close finishes the host activity.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.fragment.HiddenLoadFragment;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.common.utils.SecurityUtils;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;
import com.garlanix.tg.ent.common.widget.webview.JsBridge;
import com.garlanix.tg.ent.common.widget.webview.UrlLoadingListener;

import f.f.a.c.k.b0.route.DeepLinkRouter;

public class NewWalletFragment extends HiddenLoadFragment {

    @BindView(R.id.common_webview)
    CommonWebView mWebView;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_close)
    ImageButton ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stores url in the arguments under the key "url".
     */
    public static NewWalletFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        NewWalletFragment fragment = new NewWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        UiUtils.setTransparentStatusBar(getActivity());
        UiUtils.setLightStatusBar(getActivity());
        // The wallet host comes from the app's settings (APP_WALLET_URL).
        String url = AppConfig.WALLET_URL + H5Navigator.WALLET_PATH;
        mWebView.loadUrl(url);
        Log.d("这里的地址是", url);
        mWebView.addJavascriptInterface(new JsBridge(activity), "APP");
        mWebView.setWebViewClient(new WalletWebViewClient());
        mWebView.setLoadingListener(new UrlLoadingListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty url returns false and leaves the load to the WebView. Any other url is
                // consumed (true) by the first matching branch: web urls load in this view,
                // app-scheme urls go to DeepLinkRouter.dispatchUrl with the activity, and the rest
                // go to openInBrowser.
                if (TextUtils.isEmpty(url)) return false;
                // 处理 http
                if (DeepLinkRouter.isWebUrl(url)) {
                    view.loadUrl(url);
                    return true;
                }

                // 处理自定义的 scheme
                if (DeepLinkRouter.isAppScheme(url)) {
                    DeepLinkRouter.dispatchUrl(activity, url);
                    return true;
                }
                DeepLinkRouter.openInBrowser(activity, url);
                return true;
            }
        });
    }

    /**
     * 如果可以返回，则返回true，否则返回false
     */
    public boolean goBackIfPossible() {
        // Assumes mWebView is bound, because, unlike onBackPressed, it has no null check. A false
        // result tells the caller that no history step was taken, so back handling is left to the
        // caller.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void onBackPressed() {
        // The null check covers calls after unbind. With empty history nothing happens, and the
        // fragment stays shown.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /**
     * Routes the page's SSL errors to SecurityUtils.showSslErrorDialog along with the handler. The
     * super method is not called, so the outcome depends on what that dialog does with the
     * handler.
     */
    private class WalletWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            SecurityUtils.showSslErrorDialog(view.getContext(), handler);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("这里id比插1", view.getTitle() + ";" + url);
            // Loads every requested url in this same view and returns true, so no link leaves the
            // WebView through this client.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("这里id比插3", view.getTitle() + ";" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("这里id比插2", view.getTitle() + ";" + url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Log.d("这里id比插4", view.getTitle() + ";" + url);
            Log.d("这里的标题", view.getTitle() + "");
            // onLoadResource fires for each resource the page fetches, so the title is refreshed
            // many times during a load. The null check covers callbacks that arrive after unbind
            // has cleared tvTitle.
            if (tvTitle != null) {
                tvTitle.setText(view.getTitle());
            }
            super.onLoadResource(view, url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_wallet;
    }

    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onViewClicked(View view) {
        // iv_back steps back in history only. iv_close ends the whole host activity, so
        // getActivity() must be non-null when it is tapped.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                getActivity().finish();
                break;
            default:
        }
    }
}
