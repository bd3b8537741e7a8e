/*
 * Binds the toolbar of UpdateAuthInfoFragment from the source view, with findRequiredViewAsType
 * failing when the id is missing or has another type. unbind clears target first, so a repeat call
 * throws IllegalStateException. Subclass bindings must call super.unbind, as the CallSuper mark
 * requires.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class UpdateAuthInfoFragment_ViewBinding implements Unbinder {
    private UpdateAuthInfoFragment target;

    @UiThread
    public UpdateAuthInfoFragment_ViewBinding(UpdateAuthInfoFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateAuthInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
