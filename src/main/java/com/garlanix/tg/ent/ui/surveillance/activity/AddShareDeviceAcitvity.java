/*
 * A screen where the user types a device serial by hand. Pressing next rejects an empty field with
 * a toast. Otherwise it stores the trimmed serial in the static DeviceSerialHolder.deviceSerial
 * and closes the screen, so the value is passed on through that shared field rather than as an
 * activity result.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.tg.camera360.ui.surveillance.util.DeviceSerialHolder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

public class AddShareDeviceAcitvity extends BaseActivity {

    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_device_serial)
    EditText deviceSerialEt;

    @OnClick(R.id.btn_next)
    public void onClick() {
        // On empty input the screen stays open and nothing is stored.
        if (UiUtils.isEmpty(deviceSerialEt)) {
            ToastUtils.showText("序列号不能为空");
            return;
        }

        // Overwrites any serial stored earlier.
        DeviceSerialHolder.deviceSerial = UiUtils.getTrimmedText(deviceSerialEt);

        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_share_device);
        unbinder = ButterKnife.bind(this);
        setupToolbarWithTitleRes(mToolbar, R.string.title_manually_enter);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // unbinder is assigned in onCreate, so this relies on onCreate having bound the views.
        unbinder.unbind();
        // Runs on every destruction of this activity, including recreation after a configuration
        // change.
        com.garlanix.tg.ent.common.utils.ActivityUtils.AppCacheCleaner.clean(getApplication());
    }


}
