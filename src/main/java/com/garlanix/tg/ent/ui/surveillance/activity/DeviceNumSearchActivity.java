/*
 * Serial search screen that checks an entered serial with the presenter before going on.
 * searchDeviceSerial forwards to the presenter, which is attached in onCreate and detached in
 * onDestroy, and the answer arrives in onDeviceSerialChecked.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.os.Bundle;

import com.garlanix.tg.camera360.ui.surveillance.activity.SeriesNumSearchActivity;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;

import app.support.chat.KefuChatLauncher;
import app.surveillance.contract.DeviceSerialContract.DeviceSerialView;
import app.surveillance.presenter.DeviceSerialPresenterImpl;

public class DeviceNumSearchActivity extends SeriesNumSearchActivity implements DeviceSerialView {

    private DeviceSerialPresenterImpl presenter;

    @Override
    protected void searchDeviceSerial(String serialNo) {
        // Relies on onCreate having already created the presenter.
        presenter.checkDeviceSerial(serialNo);
    }

    /**
     * Only a successful request with an accepted serial reaches onSerialVerified. A failed request
     * and a rejected serial both get the certification dialog, whose second button opens the
     * support chat and whose cancel only closes it.
     */
    @Override
    public void onDeviceSerialChecked(boolean respSuc, boolean success, String message) {
        if (respSuc && success) {
            onSerialVerified();
        } else {
            new CommonAlertDialog.Builder(this)
                    .setTitle("该摄像头还未通过平台认证")
                    .setMessage("请联系平台客服进行认证后重试")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("联系客服", (dialog, which) -> {
                        dialog.dismiss();
                        KefuChatLauncher.startKefuChat(this);
                    })
                    .create()
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DeviceSerialPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.detachView();
        }
    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showLongToast(String message) {

    }


}
