/*
 * Connects InviteJoinGroupDialog to its views. It finds the title TextView and the two share rows
 * under a root view, keeps the rows, and sends their clicks through debouncing listeners to
 * onViewClicked. unbind releases the dialog, the title field and both listeners, and a second call
 * throws.
 */
package com.garlanix.tg.ent.ui.groupon.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class InviteJoinGroupDialog_ViewBinding implements Unbinder {
    private InviteJoinGroupDialog target;

    private View viewShareWechat;

    private View viewShareCircle;

    @UiThread
    public InviteJoinGroupDialog_ViewBinding(InviteJoinGroupDialog target) {
        // Uses the dialog window's decor view as the root, so the window must already exist when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteJoinGroupDialog_ViewBinding(final InviteJoinGroupDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming
        // the field in the message.
        target.mInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'mInviteTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onViewClicked'");
        // Kept so unbind can remove this row's listener later.
        viewShareWechat = view;
        // A debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_circle, "method 'onViewClicked'");
        viewShareCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteJoinGroupDialog target = this.target;
        // A second unbind throws here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call reaches the check above.
        this.target = null;

        target.mInviteTitle = null;

        // Removing the listeners stops clicks from reaching a dialog that has been released.
        viewShareWechat.setOnClickListener(null);
        viewShareWechat = null;
        viewShareCircle.setOnClickListener(null);
        viewShareCircle = null;
    }
}
