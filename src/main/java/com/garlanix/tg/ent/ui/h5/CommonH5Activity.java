/*
 * Loads the URL from the "url" extra into a WebPageController that is placed in the layout's
 * web-content container, and passes back presses, key presses and lifecycle calls to that
 * controller. start() builds the intent with newIntent and adds FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity. onCreate creates the controller, and each later callback checks it
 * for null before using it. Share results that return to this activity go to UMShareAPI.
 */
package com.garlanix.tg.ent.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.SoftKeyboardResizer;
import com.garlanix.tg.ent.ui.h5.browser.WebPageController;
import com.umeng.socialize.UMShareAPI;

/**
 * Shows one web page of the app (orders, agreements, ads, wallet, ...) with its own title bar;
 * the page's JS bridge may set the title colours, a menu, share, pay or close the screen.
 */
public class CommonH5Activity extends BaseActivity {

    public static final String EXTRA_URL = "url";

    private WebPageController webHelper;

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, CommonH5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    public static void start(Context context, String url) {
        Intent intent = newIntent(context, url);
        // A context such as an Application or Service has no task of its own, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_h5);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        String url = getIntent().getStringExtra(EXTRA_URL);
        webHelper = new WebPageController(this, findViewById(R.id.ll_web_content));
        SoftKeyboardResizer.attach(this);
        // A missing extra becomes "", so loadUrl is never passed null.
        webHelper.loadUrl(url == null ? "" : url);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history held by the controller; the activity closes
        // only when the controller reports that it cannot go back.
        if (webHelper != null && webHelper.canGoBack()) {
            webHelper.goBackSkippingPay();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK never goes to the controller here, so the back key always takes the default
        // path through super and onBackPressed.
        if (keyCode != KeyEvent.KEYCODE_BACK && webHelper != null && webHelper.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the share apps that a page started are passed to UMShareAPI so that its
        // share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webHelper != null) {
            webHelper.onDestroy();
        }
    }
}
