/*
 * Wires ContractPreviewActivity's annotated field and click handler. The constructor finds the
 * action-menu TextView and the back view inside the given root, which defaults to the window's
 * decor view, and sends back clicks through a debouncing listener to onViewClicked. unbind undoes
 * this once, clearing the field and the listener.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ContractPreviewActivity_ViewBinding implements Unbinder {
    private ContractPreviewActivity target;

    private View backClickView;

    @UiThread
    public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractPreviewActivity_ViewBinding(final ContractPreviewActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or has the wrong type; the quoted text names
        // the field in that message.
        target.mTvActionMenu = Utils.findRequiredViewAsType(source, R.id.tv_action_menu, "field 'mTvActionMenu'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Kept so unbind can remove the click listener later.
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractPreviewActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvActionMenu = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
