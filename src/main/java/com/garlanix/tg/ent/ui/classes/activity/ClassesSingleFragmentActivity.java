/*
 * Captures the subclass's content fragment when it implements BackPressable, so that finish can
 * set RESULT_OK.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;

import app.classes.popup.BackPressable;

public abstract class ClassesSingleFragmentActivity extends SingleFragmentActivity {

    @Override
    public void finish() {
        // Only a BackPressable content fragment whose canGoBack returns true yields RESULT_OK;
        // setResult has to come before super.finish for the result to be delivered.
        if (backPressable != null && backPressable.canGoBack()) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    private BackPressable backPressable;

    @Override
    protected final Fragment createFragment() {
        Fragment fragment = createContentFragment();
        if (fragment instanceof BackPressable) {
            backPressable = (BackPressable)fragment;
        }
        return fragment;
    }

    protected abstract Fragment createContentFragment();
}
