/*
 * Wires ChangePasswordFirstStepFragment's layout for ButterKnife. The constructor fills four view
 * fields and routes clicks on the get-code and next buttons to target.onViewClicked. unbind clears
 * the fields and listeners and may run once; a second call throws IllegalStateException.
 */
package com.garlanix.tg.ent.ui.setting.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ChangePasswordFirstStepFragment_ViewBinding implements Unbinder {
    private ChangePasswordFirstStepFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View getCodeView;
    private View nextView;

    @UiThread
    public ChangePasswordFirstStepFragment_ViewBinding(final ChangePasswordFirstStepFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes these lookups throw, naming the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.editInputCode = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'editInputCode'", EditText.class);
        // btn_get_code is found once and serves both as the btnGetCode field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        getCodeView = view;
        // The debouncing listener ignores repeat clicks until its reset, so a double tap requests
        // one code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        nextView = view;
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
        // target is cleared first, so a repeated call fails at the null check.
        ChangePasswordFirstStepFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtPhone = null;
        target.editInputCode = null;
        target.btnGetCode = null;

        // The listeners hold the fragment, so they are removed before the references are dropped.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
