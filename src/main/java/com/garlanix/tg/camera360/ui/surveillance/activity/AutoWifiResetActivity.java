/*
 * Shows the device reset instructions with a next button that opens AutoWifiNetConfigActivity,
 * carrying over every extra this screen received. Unlike step one, this screen does not finish
 * itself, so back from the config screen returns here.
 */
package com.garlanix.tg.camera360.ui.surveillance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.camera.surveillance.res.R;
import com.videogo.widget.TitleBar;

public class AutoWifiResetActivity extends RootActivity implements View.OnClickListener {

    private View nextButton;
    private TextView topTip;

    private void initTitleBar(){
        TitleBar tb = (TitleBar) findViewById(R.id.title_bar);
        tb.setTitle(R.string.device_reset_title);
        tb.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViews(){
        topTip = (TextView) findViewById(R.id.topTip);
        nextButton = findViewById(R.id.btnNext);
        topTip.setText(R.string.device_reset_tip);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(R.id.btnNext == v.getId()) {
            Intent in = new Intent(this, AutoWifiNetConfigActivity.class);
            // Extras are copied rather than rebuilt, so the device and Wi-Fi fields pass through
            // untouched.
            in.putExtras(getIntent());
            startActivity(in);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_reset);
        initTitleBar();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
