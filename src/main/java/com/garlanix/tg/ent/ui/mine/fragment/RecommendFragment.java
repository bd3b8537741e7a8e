/*
 * Loads a page under AppConfig.APP_URL in a CommonWebView and exposes ShareJsInterface to its
 * scripts as "jsInterface". Page scripts call one method per share target and pass the link to
 * share. Three methods build a UMWeb card with a thumbnail and a description from string
 * resources, and one sends the link as an SMS. One shared UMShareListener turns each outcome into
 * a toast.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.fragment.HiddenLoadFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;
import com.garlanix.tg.ent.common.widget.webview.JsBridge;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class RecommendFragment extends HiddenLoadFragment {
    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    /**
     * url here is a path that initData appends to AppConfig.APP_URL, not a full address.
     */
    public static RecommendFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url",  url);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initData() {
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        // Plain concatenation: if the argument is missing, getString returns null and the text
        // "null" is appended.
        String url=AppConfig.APP_URL+bundle.getString("url");
        mWebView.loadUrl(url);
        mWebView.addJavascriptInterface(new ShareJsInterface(getActivity()), "jsInterface");
    }

    class ShareJsInterface extends JsBridge{
        public ShareJsInterface(Activity activity) {
            super(activity);
        }
        @JavascriptInterface
        public void WeiXinShare(String url){
            UMWeb web = new UMWeb(url);
            web.setTitle("今托管");//标题
            web.setThumb(new UMImage(getActivity(), getString(R.string.share_pic_url)));  //缩略图
            web.setDescription(getString(R.string.share_text));//描述
            // This callback order (setCallback before withMedia) differs from the methods below,
            // but each chain sets the same listener and media before share().
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();
        }
        @JavascriptInterface
        public void FriendsCircleShare(String url){
            UMWeb web = new UMWeb(url);
            // Unlike WeiXinShare and QQShare, the title here is the share_text resource rather
            // than a fixed string.
            web.setTitle(getString(R.string.share_text));//标题
            web.setThumb(new UMImage(getActivity(), getString(R.string.share_pic_url)));  //缩略图
            web.setDescription(getString(R.string.share_text));//描述
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
        }
        @JavascriptInterface
        public void QQShare(String url){
            UMWeb web = new UMWeb(url);
            web.setTitle("今托管");//标题
            web.setThumb(new UMImage(getActivity(), getString(R.string.share_pic_url)));  //缩略图
            web.setDescription(getString(R.string.share_text));//描述
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
        }
        @JavascriptInterface
        public void WeiBoShare(String url){
            // Shares nothing and only shows a toast.
            showToast("暂不支持微博分享，请尝试其他分享方式");
        }
        @JavascriptInterface
        public void MessageShare(String url){
            // The SMS text is share_text followed directly by url, with no separator.
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SMS).withText(getString(R.string.share_text) + url).setCallback(shareListener).share();
        }
        /**
         * Created with each ShareJsInterface instance, before any script call, and used by all
         * four share methods. onStart does nothing, and each final outcome shows one toast.
         */
        private UMShareListener shareListener=new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                showToast("分享已取消");
            }
        };
    }
}
