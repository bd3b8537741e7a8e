/*
 * Loads a contract preview URL into a web page controller. When a download URL is passed, it also
 * shows a header action that opens that URL in an external browser through the deep-link router.
 * Both URLs arrive as the "url" and "downUrl" extras set by startPreview. The controller receives
 * pause, resume, destroy and key events from the activity, each behind a null check. The base
 * title bar is turned off, and the layout's own back view calls onBackPressed.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.SoftKeyboardResizer;
import com.garlanix.tg.ent.ui.h5.browser.WebPageController;
import f.f.a.c.k.b0.route.DeepLinkRouter;

public class ContractPreviewActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate and made visible only when a download URL is present.
     */
    @BindView(R.id.tv_action_menu)
    TextView mTvActionMenu;

    private WebPageController webHelper;

    public static final String OPEN_URL_KEY = "OPEN_URL";

    public static void startPreview(Context context, String previewUrl, String downUrl) {

        Intent intent = new Intent(context, ContractPreviewActivity.class);
        intent.putExtra("url", previewUrl);
        intent.putExtra("downUrl", downUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contract_preview);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String previewPdfUrl = intent.getStringExtra("url");

        String downloadUrl = intent.getStringExtra("downUrl");

        // A missing preview URL becomes an empty string, so loadUrl never receives null.
        if (null == previewPdfUrl) {
            previewPdfUrl = "";
        }
        // A null or empty download URL leaves the action menu as the layout defines it, with no
        // click handler.
        if (!TextUtils.isEmpty(downloadUrl)) {
            mTvActionMenu.setVisibility(View.VISIBLE);
            mTvActionMenu.setOnClickListener(v -> {

                DeepLinkRouter.openInBrowser(this, downloadUrl);

            });
        }
        // The controller is created after the action-menu setup, and it is given the layout's web
        // content container.
        webHelper = new WebPageController(this, findViewById(R.id.ll_web_content));
        SoftKeyboardResizer.attach(this);
        webHelper.loadUrl(previewPdfUrl);

    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webHelper != null) {
            webHelper.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // The controller gets the key first; only keys it does not consume reach the activity's
        // default handling.
        if (webHelper != null && webHelper.handleKeyEvent(keyCoder, event)) {
            return true;
        }
        return super.onKeyDown(keyCoder, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webHelper != null) {
            webHelper.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webHelper != null) {
            webHelper.onResume();
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The only id handled is the back view, which is also the only id bound to this method.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
