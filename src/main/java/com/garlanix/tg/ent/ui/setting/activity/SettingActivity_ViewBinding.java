/*
 * Wires SettingActivity's layout for ButterKnife. The constructor looks up four views into fields
 * of the activity and puts a debouncing click listener on eight views, each forwarding the clicked
 * view to target.onViewClicked. Those eight views are kept here so unbind can detach their
 * listeners and clear every reference. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.garlanix.tg.ent.ui.setting.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

/**
 * Holds the activity from construction until unbind; null afterwards marks the bindings as
 * cleared.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These are the views that got a click listener, kept only so unbind can remove it. The
     * layout_change_url view is also stored on the activity as layoutChangeUrl.
     */
    private View changeUrlView;
    private View aboutUsView;
    private View exitView;
    private View changePasswordView;
    private View downloadAppView;
    private View cleanCacheView;
    private View connectView;
    private View writtenOffView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root for every lookup, so any required id must be
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
        // layout_change_url is both a field and a click target, so it is found once as a plain
        // View and then cast into the field.
        view = Utils.findRequiredView(source, R.id.layout_change_url, "field 'layoutChangeUrl' and method 'onViewClicked'");
        target.layoutChangeUrl = Utils.castView(view, R.id.layout_change_url, "field 'layoutChangeUrl'", RelativeLayout.class);
        changeUrlView = view;
        // DebouncingOnClickListener ignores further clicks until its reset has run, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtServerUrl = Utils.findRequiredViewAsType(source, R.id.txt_server_url, "field 'txtServerUrl'", TextView.class);
        // The about-us view and every view after it are click targets only; no field on the
        // activity receives them.
        view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_change_password, "method 'onViewClicked'");
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_download_app, "method 'onViewClicked'");
        downloadAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_clean_cache, "method 'onViewClicked'");
        cleanCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_connect, "method 'onViewClicked'");
        connectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_written_off, "method 'onViewClicked'");
        writtenOffView = view;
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
        // target is read into a local and the field is cleared before anything else, so a repeated
        // unbind stops at the null check instead of touching views that were already nulled.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are cleared, so code that runs after unbind sees null for
        // them.
        target.toolbar = null;
        target.txtCache = null;
        target.layoutChangeUrl = null;
        target.txtServerUrl = null;

        // Each listener holds the activity, so it is detached from its view before the stored
        // reference is dropped.
        changeUrlView.setOnClickListener(null);
        changeUrlView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        downloadAppView.setOnClickListener(null);
        downloadAppView = null;
        cleanCacheView.setOnClickListener(null);
        cleanCacheView = null;
        connectView.setOnClickListener(null);
        connectView = null;
        writtenOffView.setOnClickListener(null);
        writtenOffView = null;
    }
}
