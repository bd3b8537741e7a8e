/*
 * Connects FastCommentListFragment to its inflated layout by assigning seven view fields and
 * wiring five views to the fragment's single onViewClicked handler, which switches on the view id.
 * Three views, the add icon, cancel and publish, are both fields and click targets, so each is
 * looked up once and then cast. The select row and the delete button are click-only. Each click
 * target is kept in its own field so that unbind can detach its listener, and unbind must run only
 * once.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class FastCommentListFragment_ViewBinding implements Unbinder {
    private FastCommentListFragment target;

    private View ivAddView;
    private View tvCancelView;
    private View tvPublishView;
    private View llSelectView;
    private View tvDeleteSelectView;

    @UiThread
    public FastCommentListFragment_ViewBinding(final FastCommentListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, and names the field in its message.
        target.mIvSelectCount = Utils.findRequiredViewAsType(source, R.id.iv_select_count,
                "field 'mIvSelectCount'", ImageView.class);
        target.mRlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'mRlSelect'",
                RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_add_fast_comment,
                "field 'mIvAddFastComment' and method 'onViewClicked'");
        target.mIvAddFastComment = Utils.castView(view, R.id.iv_add_fast_comment,
                "field 'mIvAddFastComment'", ImageView.class);
        ivAddView = view;
        // The debouncing listener drops taps that come in quick succession, so a double tap does
        // not run the handler twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
                Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method " +
                "'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method " +
                "'onViewClicked'");
        target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'",
                TextView.class);
        tvPublishView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title,
                "field 'mTvMainTitle'", TextView.class);
        // The select row has no field on the fragment, so only its click is bound.
        view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
        llSelectView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_select, "method 'onViewClicked'");
        tvDeleteSelectView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FastCommentListFragment target = this.target;
        // Calling unbind a second time throws, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvSelectCount = null;
        target.mRlSelect = null;
        target.mIvAddFastComment = null;
        target.mToolbar = null;
        target.mTvCancel = null;
        target.mTvPublish = null;
        target.mTvMainTitle = null;

        // Listeners are removed so that after unbind the views no longer reach the fragment
        // through the anonymous listeners.
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
        llSelectView.setOnClickListener(null);
        llSelectView = null;
        tvDeleteSelectView.setOnClickListener(null);
        tvDeleteSelectView = null;
    }
}
