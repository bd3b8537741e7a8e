/*
 * Shows a web page in a CommonWebView and exposes an object named jsInterface whose methods let
 * the page start sharing through the com.umeng.socialize ShareAction builder. newInstance stores
 * the page URL as the url argument, and initData reads it back, loads it and registers the bridge.
 * The link-card methods build a UMWeb with the page-supplied link, a thumbnail and description
 * from string resources and a title, then share to one SHARE_MEDIA target. The SMS method shares
 * plain text, and the Weibo method only shows a toast. All share outcomes report through one
 * listener that shows toasts.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.HiddenLoadFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;
import com.garlanix.tg.ent.common.widget.webview.JsBridge;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class HomeRecommendFragment extends HiddenLoadFragment{

    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    public static HomeRecommendFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url",url);
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Reads the url key that newInstance stores.
        Bundle args = BundleUtils.getFragmentArguments(this);
        String url = args.getString("url");
        mWebView.loadUrl(url);
        // Pages call these as jsInterface.QQShare(url) and so on; only methods marked
        // @JavascriptInterface are reachable, and they run on a WebView background thread rather
        // than the main thread.
        mWebView.addJavascriptInterface(new JsShareBridge(getActivity()),"jsInterface");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }


    /**
     * Inner class, so its methods use the fragment's getActivity and getString to build share
     * content.
     */
    class JsShareBridge extends JsBridge{

        /**
         * One listener for every share action: start is ignored, and success, failure and cancel
         * each show a long toast.
         */
        private UMShareListener shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始
             */
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            /**
             * @descrption 分享成功
             */
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showLongToast("分享成功");
            }
            /**
             * @descrption 分享失败
             */
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showLongToast("分享失败");
            }
            /**
             * @descrption 分享取消
             */
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showLongToast("分享已取消");
            }
        };


        public JsShareBridge(Activity activity) {
            super(activity);
        }
        /**
         * url is the link the card opens; the thumbnail URL and description come from string
         * resources, and the title is a fixed literal.
         */
        @JavascriptInterface
        public void QQShare(String url){//QQ分享
            UMWeb web = new UMWeb(url);
            web.setTitle("小书包");//标题
            web.setThumb(new UMImage(getActivity(), getString(R.string.share_pic_url)));  //缩略图
            web.setDescription(getString(R.string.share_text));//描述
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener).share();
        }

        /**
         * Same card as QQShare, targeted at SHARE_MEDIA.WEIXIN.
         */
        @JavascriptInterface
        public void WeiXinShare(String url){//微信分享

            UMWeb web = new UMWeb(url);
            web.setTitle("小书包");//标题
            web.setThumb(new UMImage(getActivity(), getString(R.string.share_pic_url)));  //缩略图
            web.setDescription(getString(R.string.share_text));//描述
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .withMedia(web)
                    .share();

        }

        /**
         * Ignores url and starts no share; the page only causes a toast.
         */
        @JavascriptInterface
        public void WeiBoShare(String url){//微博分享
            showLongToast("暂不支持微博分享，请尝试其他分享方式");
        }
        /**
         * Here the title is share_text too, so title and description are identical.
         */
        @JavascriptInterface
        public void FriendsCircleShare(String url){//朋友圈分享
            UMWeb web = new UMWeb(url);
            web.setTitle(getString(R.string.share_text));//标题
            web.setThumb(new UMImage(getActivity(), getString(R.string.share_pic_url)));  //缩略图
            web.setDescription(getString(R.string.share_text));//描述
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }

        /**
         * The argument is appended directly to share_text with no separator, e.g. passing X sends
         * share_text followed by X; no link card is built.
         */
        @JavascriptInterface
        public void MessageShare(String title){//短信分享
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SMS)
                    .withText(getString(R.string.share_text)+title).
                            setCallback(shareListener).share();
        }

    }
}
