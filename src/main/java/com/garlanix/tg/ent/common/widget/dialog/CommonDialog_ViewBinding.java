/*
 * Connects CommonDialog's annotated fields to views in its window and sends confirm-button clicks
 * to onViewClicked. unbind undoes each of those steps. Each lookup is required: if an id is absent
 * from the layout, the lookup throws and names the field in the message. The binding must
 * therefore be created after setContentView, which is the order onCreate uses.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CommonDialog_ViewBinding implements Unbinder {
    private CommonDialog target;
    private View ensureView;

    @UiThread
    public CommonDialog_ViewBinding(CommonDialog target) {
        // The window's decor view is the search root, so every id is looked up anywhere in the
        // dialog's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonDialog_ViewBinding(final CommonDialog target, View source) {
        this.target = target;
        target.resultIconIv = Utils.findRequiredViewAsType(source, R.id.iv_result_icon, "field 'resultIconIv'", ImageView.class);
        target.txtDialogContent = Utils.findRequiredViewAsType(source, R.id.txt_dialog_content, "field 'txtDialogContent'", TextView.class);
        // One lookup serves both the field and the click handler, and the view is kept so unbind
        // can detach its listener.
        View view = Utils.findRequiredView(source, R.id.txt_ensure, "field 'txtEnsure' and method 'onViewClicked'");
        target.txtEnsure = Utils.castView(view, R.id.txt_ensure, "field 'txtEnsure'", TextView.class);
        this.ensureView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap dismisses once and calls the listener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonDialog target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.resultIconIv = null;
        target.txtDialogContent = null;
        target.txtEnsure = null;
        // Removing the click listener drops the anonymous class's reference to the dialog.
        this.ensureView.setOnClickListener(null);
        this.ensureView = null;
    }
}
