/*
 * Binds the guide holder's depositType TextView when the holder is built and sets it to null on
 * unbind. A second unbind throws because target is already null.
 */
package com.garlanix.tg.ent.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class GuideAdapter$GuideHolder_ViewBinding implements Unbinder {
    private GuideAdapter.GuideHolder target;

    @UiThread
    public GuideAdapter$GuideHolder_ViewBinding(GuideAdapter.GuideHolder target, View source) {
        this.target = target;

        // Throws if the item view has no tv_deposit_type or that view is not a TextView.
        target.depositType = Utils.findRequiredViewAsType(source, R.id.tv_deposit_type, "field 'depositType'", TextView.class);
    }

    @Override
    @CallSuper

    public void unbind() {
        GuideAdapter.GuideHolder target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.depositType = null;
    }
}
