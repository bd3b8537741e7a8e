/*
 * Binds views of the invite QR-code screen into fields of InviteQRCodeActivity and sends clicks on
 * five views to its onViewClicked method. The constructor looks up each view by id under the
 * source root and keeps the clickable ones in private fields. unbind later reads those fields to
 * detach the listeners, and it clears the activity's fields. Binding happens once, in the
 * constructor, and unbind may run only once after it; a second call throws.
 */
package com.garlanix.tg.ent.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.youth.banner.Banner;

/**
 * The target field doubles as the bound flag: non-null from construction until unbind.
 */
public class InviteQRCodeActivity_ViewBinding implements Unbinder {
    private InviteQRCodeActivity target;

    /**
     * These views are kept only so unbind can remove the listeners set on them; the share and save
     * buttons have no field on the activity at all.
     */
    private View shareButtonView;
    private View inviteParentView;
    private View inviteEntView;
    private View inviteHomeTeacherView;
    private View saveButtonView;

    @UiThread
    public InviteQRCodeActivity_ViewBinding(InviteQRCodeActivity target) {
        // Uses the window's decor view as the lookup root, so every id in the activity's layout is
        // reachable; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteQRCodeActivity_ViewBinding(final InviteQRCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class; the quoted string names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'tvInviteTitle'", TextView.class);
        // The invite-code view is bound as a Banner, so the layout must hold a Banner under this
        // id.
        target.ivInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_code, "field 'ivInviteCode'", Banner.class);
        target.viewInviteParent = Utils.findRequiredView(source, R.id.view_invite_parent, "field 'viewInviteParent'");
        target.viewInviteEnt = Utils.findRequiredView(source, R.id.view_invite_ent, "field 'viewInviteEnt'");
        target.viewInviteHomeTeacher = Utils.findRequiredView(source, R.id.view_invite_home_teacher, "field 'viewInviteHomeTeacher'");
        View view;
        // One lookup feeds both the field and the click listener; the description names both so a
        // missing view is reported for each use.
        view = Utils.findRequiredView(source, R.id.tv_invite_parent, "field 'tvInviteParent' and method 'onViewClicked'");
        target.tvInviteParent = Utils.castView(view, R.id.tv_invite_parent, "field 'tvInviteParent'", TextView.class);


        inviteParentView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // processed the previous one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method, and the activity tells them apart by
                // the view v it receives.
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_invite_ent, "field 'tvInviteEnt' and method 'onViewClicked'");
        target.tvInviteEnt = Utils.castView(view, R.id.tv_invite_ent, "field 'tvInviteEnt'", TextView.class);

        inviteEntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_invite_home_teacher, "field 'tvInviteHomeTeacher' and method 'onViewClicked'");
        target.tvInviteHomeTeacher = Utils.castView(view, R.id.tv_invite_home_teacher, "field 'tvInviteHomeTeacher'", TextView.class);

        inviteHomeTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // The share and save buttons are bound only for clicks; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onViewClicked'");

        shareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_btn_save, "method 'onViewClicked'");

        saveButtonView = view;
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
        InviteQRCodeActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails loudly instead of
        // touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvInviteTitle = null;
        target.ivInviteCode = null;
        target.viewInviteParent = null;
        target.viewInviteEnt = null;
        target.viewInviteHomeTeacher = null;
        target.tvInviteParent = null;
        target.tvInviteEnt = null;
        target.tvInviteHomeTeacher = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // views cannot keep it reachable after unbind.
        inviteParentView.setOnClickListener(null);
        inviteParentView = null;
        inviteEntView.setOnClickListener(null);
        inviteEntView = null;
        inviteHomeTeacherView.setOnClickListener(null);
        inviteHomeTeacherView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
