package com.garlanix.tg.ent.ui.route.activity;

import android.app.Activity;
import android.os.Bundle;

import f.f.a.c.k.b0.route.DeepLinkRouter;

/**
 * Opened by a tapped push notification: routes the link it carries (or, when the app is not
 * running, starts it from the splash screen) and closes.
 */
public class RedirectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeepLinkRouter.startIntent(this, DeepLinkRouter.resolveLaunchIntent(this, getIntent().getDataString()));
        finish();
    }
}
