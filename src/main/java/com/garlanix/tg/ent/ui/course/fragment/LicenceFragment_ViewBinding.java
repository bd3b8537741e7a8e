/*
 * Binds LicenceFragment's nine view fields and three click targets (the submit menu, back and
 * retry) to its layout. It stands alone with no base binding. unbind clears the fields, removes
 * the listeners, and throws if called a second time.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class LicenceFragment_ViewBinding implements Unbinder {
    private LicenceFragment target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View viewToolbarMenu;
    private View viewBack;
    private View viewRetryAgain;

    @UiThread
    public LicenceFragment_ViewBinding(final LicenceFragment target, View source) {
        this.target = target;

        View view;
        // The menu is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_menu, "field 'tvToolbarMenu' and method 'onViewClicked'");
        target.tvToolbarMenu = Utils.castView(view, R.id.tv_toolbar_menu, "field 'tvToolbarMenu'", TextView.class);
        viewToolbarMenu = view;
        // Repeat taps that come before the listener re-enables itself are dropped, which stops a
        // double submit from one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtLicencePic = Utils.findRequiredViewAsType(source, R.id.txt_licence_pic, "field 'txtLicencePic'", TextView.class);
        target.llLicenceCreate = Utils.findRequiredViewAsType(source, R.id.ll_licence_create, "field 'llLicenceCreate'", LinearLayout.class);
        target.ivLicenceStatus = Utils.findRequiredViewAsType(source, R.id.iv_licence_status, "field 'ivLicenceStatus'", ImageView.class);
        target.tvLicenceTip = Utils.findRequiredViewAsType(source, R.id.tv_licence_tip, "field 'tvLicenceTip'", TextView.class);
        target.tvLicenceWait = Utils.findRequiredViewAsType(source, R.id.tv_licence_wait, "field 'tvLicenceWait'", TextView.class);
        target.llLicenceCreateSuccess = Utils.findRequiredViewAsType(source, R.id.ll_licence_create_success, "field 'llLicenceCreateSuccess'", LinearLayout.class);
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        // Back and retry are bound only for clicks and have no field in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_retry_again, "method 'onViewClicked'");
        viewRetryAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Any subclass that overrides unbind must call this one so the fields and listeners are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        LicenceFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarMenu = null;
        target.toolbar = null;
        target.txtLicencePic = null;
        target.llLicenceCreate = null;
        target.ivLicenceStatus = null;
        target.tvLicenceTip = null;
        target.tvLicenceWait = null;
        target.llLicenceCreateSuccess = null;
        target.tvMainTitle = null;

        this.viewToolbarMenu.setOnClickListener(null);
        this.viewToolbarMenu = null;

        this.viewBack.setOnClickListener(null);
        this.viewBack = null;

        this.viewRetryAgain.setOnClickListener(null);
        this.viewRetryAgain = null;
    }
}
