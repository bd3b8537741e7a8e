/*
 * Shows a store's page in a web view and shares the store's link. start packs the caller's values
 * into extras, and initViews loads the url extra. The share action asks the presenter for share
 * info; onShareInfo then builds the share from that reply plus the name, intro and logo extras.
 * The back key walks back through the web view's history before it leaves the screen.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;
import com.garlanix.tg.ent.ui.home.model.ShareInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import f.f.a.c.k.s.contract.ShareContract;
import f.f.a.c.k.s.presenter.SharePresenter;

/**
 * Shows a store's public page as customers see it; the menu shares the store's link. "from" is 0
 * from the home tab and 1 after editing the store.
 */
public class ShopPreviewActivity extends MVPActivity<SharePresenter> implements ShareContract.View {

    /**
     * Null until initViews runs, so onBackPressed checks it before use.
     */
    private CommonWebView webView;

    /**
     * Every argument goes into the intent under its parameter name, and the other methods read
     * them back through getIntent().
     */
    public static void start(Activity activity, String title, String url, int from, String storeId, String logo,
                             String intro, int status, String ecode, String name) {
        Intent intent = new Intent(activity, ShopPreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("from", from);
        intent.putExtra("storeId", storeId);
        intent.putExtra("logo", logo);
        intent.putExtra("intro", intro);
        intent.putExtra("status", status);
        intent.putExtra("ecode", ecode);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_preview;
    }

    @Override
    protected void initToolbar() {
        // Injection runs in this toolbar hook. presenter is needed later, when the share action is
        // tapped.
        createComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarWithTitle((Toolbar) findViewById(R.id.toolbar), getIntent().getStringExtra("title"));
        webView = findViewById(R.id.common_webview);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shop_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // Share info is fetched on each tap, keyed by the storeId extra, and the reply arrives
            // in onShareInfo.
            presenter.getShareInfo(getIntent().getStringExtra("storeId"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onShareInfo(boolean success, ShareInfo result) {
        // A failed call, a null reply and an empty link all end here with one toast, because a
        // share needs a link to open.
        if (!success || result == null || TextUtils.isEmpty(result.getLinkUrl())) {
            showLongToast("获取分享信息失败");
            return;
        }
        UMWeb web = new UMWeb(result.getLinkUrl());
        web.setTitle(getIntent().getStringExtra("name"));
        web.setDescription(getIntent().getStringExtra("intro"));
        // The server's photo wins and the logo extra is the fallback: an empty photo with a set
        // logo gives the logo. If both are empty, no thumb is set.
        String thumb = TextUtils.isEmpty(result.getPhoto()) ? getIntent().getStringExtra("logo") : result.getPhoto();
        if (!TextUtils.isEmpty(thumb)) {
            web.setThumb(new UMImage(this, thumb));
        }
        // Shares straight to SHARE_MEDIA.WEIXIN, with no platform chooser.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first: after two link taps, two presses return to the first
        // page and a third leaves the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
