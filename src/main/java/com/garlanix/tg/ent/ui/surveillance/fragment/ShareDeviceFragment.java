/*
 * Shows a device-sharing web page under a titled toolbar. It exposes three JavaScript entry points
 * that share a link to the same page by SMS, QQ or WeChat through the UMeng ShareAction API. The
 * page path comes from the url argument, and AppConfig.APP_URL is put in front of it both for
 * loading and for every shared link. All three entries report their outcome through one
 * shareListener, which shows a toast. The string argument passed by the page is never read.
 */
package com.garlanix.tg.ent.ui.surveillance.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.fragment.HiddenLoadFragment;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;
import com.garlanix.tg.ent.common.widget.webview.JsBridge;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDeviceFragment extends HiddenLoadFragment {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    /**
     * url is a path, not a full address; APP_URL is prepended wherever it is used.
     */
    public static ShareDeviceFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ShareDeviceFragment fragment = new ShareDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        setupToolbarWithResId(mToolbar, R.string.title_share_device);

        mWebView.loadUrl(AppConfig.APP_URL + getArguments().getString("url"));
        // Registered under jsInterface, the name page scripts use to reach the share methods
        // below.
        mWebView.addJavascriptInterface(new ShareJsInterface(getActivity()), "jsInterface");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_with_titlebar;
    }

    class ShareJsInterface extends JsBridge {
        public ShareJsInterface(Activity activity) {
            super(activity);
        }

        @JavascriptInterface
        public void MessageShare(String valueStr) {
            // SMS carries plain text: the share_device string followed directly by the page
            // address, with no separator added.
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.SMS)
                    .withText(getString(R.string.share_device) + AppConfig.APP_URL +
                            getArguments().getString("url"))
                    .setCallback(shareListener)
                    .share();
        }

        @JavascriptInterface
        public void QQShare(String valueStr) {
            // QQ and WeChat share a web card whose link is the same page address used for loading.
            UMWeb web = new UMWeb(AppConfig.APP_URL
                    + getArguments().getString("url"));
            web.setTitle("晴空看护-设备分享");
            // The thumbnail is loaded from the address held in the share_pic_url string resource.
            web.setThumb(new UMImage(getActivity(),
                    getString(R.string.share_pic_url)));
            web.setDescription(getString(R.string.share_device));
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }

        @JavascriptInterface
        public void WeiXinShare(String valueStr) {
            UMWeb web = new UMWeb(AppConfig.APP_URL
                    + getArguments().getString("url"));
            web.setTitle("晴空看护-设备分享");
            web.setThumb(new UMImage(getActivity(),
                    AppConfig.APP_URL + getArguments().getString("url")));
            web.setDescription(getString(R.string.share_device));
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .withMedia(web)
                    .share();
        }

        /**
         * The field initialiser runs when ShareJsInterface is constructed, so the listener exists
         * before any share method is called. Start events are ignored. Result, error and cancel
         * each show a toast, and the error toast appends the throwable's message.
         */
        private UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showText("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.showText("分享失败，" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.showText("分享已取消");
            }
        };
    }

}
