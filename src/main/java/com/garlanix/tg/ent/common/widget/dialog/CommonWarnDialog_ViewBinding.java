/*
 * Fills CommonWarnDialog's content, OK-button and title fields from its window and routes OK
 * clicks to onViewClicked. unbind clears the fields and detaches the listener. Each id must exist
 * in the layout; otherwise the lookup throws and names the field. The binding is created after
 * setContentView, so the lookups find the inflated views.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CommonWarnDialog_ViewBinding implements Unbinder {
    private CommonWarnDialog target;
    private View okView;

    @UiThread
    public CommonWarnDialog_ViewBinding(CommonWarnDialog target) {
        // The dialog window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonWarnDialog_ViewBinding(final CommonWarnDialog target, View source) {
        this.target = target;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The OK view is fetched once and used twice, as the tvBtnOk field and as the click
        // source, then stored for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'onViewClicked'");
        target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
        this.okView = view;
        // Debouncing drops a second tap that arrives before the first is handled, so the listener
        // fires once per dismissal.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWarnDialog target = this.target;
        // unbind may run only once; a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvContent = null;
        target.tvBtnOk = null;
        target.tvTitle = null;
        // Clearing the listener drops the OK view's reference to the dialog.
        this.okView.setOnClickListener(null);
        this.okView = null;
    }
}
