/*
 * Wires EditDeviceNameDialog's views for ButterKnife. It looks up the name field and tips label
 * and attaches debounced click handlers to the save and close views, both of which call
 * onViewClicked; unbind releases all of it.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class EditDeviceNameDialog_ViewBinding implements Unbinder {
    private EditDeviceNameDialog target;

    private View saveButton;
    private View closeButton;

    @UiThread
    public EditDeviceNameDialog_ViewBinding(EditDeviceNameDialog target) {
        // Uses the dialog window's decor view as the root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditDeviceNameDialog_ViewBinding(final EditDeviceNameDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and throws if the id is absent from the layout, naming the field
        // or method in the message.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.edit_device_name, "field 'nameEt'", EditText.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the target first, so a second call throws; it then nulls the dialog's fields and
     * removes both click handlers so the views no longer reach the dialog.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditDeviceNameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEt = null;
        target.tipsTv = null;

        saveButton.setOnClickListener(null);
        saveButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
