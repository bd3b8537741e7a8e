/*
 * Connects a CommonShareDialog to its views. It assigns the title and list fields from the given
 * root and routes cancel clicks to onViewClicked, and unbind reverses all of it.
 */
package com.garlanix.tg.ent.common.social;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CommonShareDialog_ViewBinding implements Unbinder {
    private CommonShareDialog mTarget;

    private View viewSource;

    @UiThread
    public CommonShareDialog_ViewBinding(CommonShareDialog target) {
        // Uses the dialog's decor view as the root, so the window must exist and the content must
        // already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonShareDialog_ViewBinding(final CommonShareDialog target, View source) {
        mTarget = target;

        View view;
        target.mTvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'mTvInviteTitle'", TextView.class);
        target.mRlSocialList = Utils.findRequiredViewAsType(source, R.id.rl_social_list, "field 'mRlSocialList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        // Kept so that unbind can detach the click listener.
        viewSource = view;
        // Debouncing filters rapid repeat clicks before they reach the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonShareDialog target = mTarget;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mTvInviteTitle = null;
        target.mRlSocialList = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
