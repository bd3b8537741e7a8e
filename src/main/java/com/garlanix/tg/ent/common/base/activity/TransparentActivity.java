package com.garlanix.tg.ent.common.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * An invisible screen that only brings the app's task to the front (a tapped notification whose
 * target is already gone) and closes at once.
 */
public class TransparentActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, TransparentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }
}
