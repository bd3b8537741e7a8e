/*
 * Binds SurveillanceSettingActivity's view fields to views found by id under a source view. It
 * sends clicks on the voice and light switches, the share and rename rows, and the delete button
 * to the activity's single onViewClicked method. Each clickable view is also kept in a private
 * field so that unbind can remove its listener. Unbind nulls the activity's fields and these
 * references, and it may run only once. All lookups are required, so a layout missing any of these
 * ids fails while binding instead of later.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class SurveillanceSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. Unbind sets it to null, and that marks the bindings as cleared.
     */
    private SurveillanceSettingActivity target;

    /**
     * Held only so unbind can remove the click listeners. The delete button has no matching field
     * on the activity.
     */
    private View voiceSwitchView;
    private View lightSwitchView;
    private View shareDeviceView;
    private View changeNameView;
    private View deleteButton;

    @UiThread
    public SurveillanceSettingActivity_ViewBinding(SurveillanceSettingActivity target) {
        // Uses the activity's decor view as the search root, so views anywhere in its window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SurveillanceSettingActivity_ViewBinding(final SurveillanceSettingActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'deviceNameTv'", TextView.class);
        target.serialTv = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'serialTv'", TextView.class);
        target.wifiNameTv = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'wifiNameTv'", TextView.class);
        target.deviceVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'deviceVersionTv'", TextView.class);
        // The description names both the field and the method, so an error for a missing view
        // reports what needed it.
        View view = Utils.findRequiredView(source, R.id.switch_voice, "field 'voiceSwitch' and method 'onViewClicked'");
        // castView checks that the found view is a Switch. The same view then receives the click
        // listener, so onViewClicked is handed the Switch itself and can tell the sources apart by
        // id.
        target.voiceSwitch = Utils.castView(view, R.id.switch_voice, "field 'voiceSwitch'", Switch.class);
        voiceSwitchView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
        // rapid taps do not call onViewClicked several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.switch_light, "field 'lightSwitch' and method 'onViewClicked'");
        target.lightSwitch = Utils.castView(view, R.id.switch_light, "field 'lightSwitch'", Switch.class);
        lightSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row containers are bound as plain views with no listeners.
        target.voiceV = Utils.findRequiredView(source, R.id.rl_switch_voice, "field 'voiceV'");
        target.lightV = Utils.findRequiredView(source, R.id.rl_switch_light, "field 'lightV'");
        view = Utils.findRequiredView(source, R.id.layout_share_device, "field 'shareDeviceV' and method 'onViewClicked'");
        target.shareDeviceV = view;
        shareDeviceView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_change_name, "field 'changeNameView' and method 'onViewClicked'");
        target.changeNameView = view;
        changeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click target: no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        deleteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveillanceSettingActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest of the work, so the binding counts as cleared even if a later
        // step in unbind fails.
        this.target = null;

        target.toolbar = null;
        target.deviceNameTv = null;
        target.serialTv = null;
        target.wifiNameTv = null;
        target.deviceVersionTv = null;
        target.voiceSwitch = null;
        target.lightSwitch = null;
        target.voiceV = null;
        target.lightV = null;
        target.shareDeviceV = null;
        target.changeNameView = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, which
        // capture the activity.
        voiceSwitchView.setOnClickListener(null);
        voiceSwitchView = null;
        lightSwitchView.setOnClickListener(null);
        lightSwitchView = null;
        shareDeviceView.setOnClickListener(null);
        shareDeviceView = null;
        changeNameView.setOnClickListener(null);
        changeNameView = null;
        deleteButton.setOnClickListener(null);
        deleteButton = null;
    }
}
