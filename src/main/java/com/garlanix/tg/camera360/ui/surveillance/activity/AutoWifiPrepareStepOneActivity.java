/*
 * Shows the first preparation step, asking whether the user heard the device's voice prompt.
 * "Heard" opens AutoWifiNetConfigActivity and "not heard" opens AutoWifiResetActivity. Both
 * forward every extra of the incoming Intent and finish this screen, so back does not return to
 * it.
 */
package com.garlanix.tg.camera360.ui.surveillance.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.camera.surveillance.res.R;
import com.garlanix.tg.camera360.ui.surveillance.widget.BoldSpan;
import com.videogo.widget.TitleBar;

public class AutoWifiPrepareStepOneActivity extends RootActivity implements View.OnClickListener {

    private Button nextButton;
    private ImageView backgroundImage;
    private AnimationDrawable animation;

    private TextView topTip;
    private Button btnIntroduce;

    private String deviceSerial;
    private void initTitleBar(){
        TitleBar tb = (TitleBar) findViewById(R.id.title_bar);
        tb.setTitle(R.string.auto_wifi_step_one_title);
        tb.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViews(){
        topTip = (TextView) findViewById(R.id.topTip);
        backgroundImage = (ImageView) findViewById(R.id.imageBg);
        nextButton = (Button) findViewById(R.id.btnNext);
        btnIntroduce = (Button)findViewById(R.id.btnIntroduce);
        nextButton.setOnClickListener(this);
        btnIntroduce.setOnClickListener(this);

        // Characters 12 and 13 of the tip are made red and bold, because span end 14 is exclusive.
        // The string resource must have at least 14 characters in every locale, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString ss = new SpannableString(getString(R.string.tip_heard_voice));
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.auto_wifi_tip_red)),
                12,14,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new BoldSpan(0),12,14,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        topTip.setText(ss);
        backgroundImage.setImageResource(R.drawable.video_camera1_3);
        nextButton.setText(R.string.autowifi_heard_voice);
        btnIntroduce.setText(R.string.autowifi_not_heard_voice);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id. A click from any other view does nothing.
        if (R.id.btnNext == v.getId()) {
            Intent in = new Intent(this, AutoWifiNetConfigActivity.class);
            // putExtras(Intent) copies all extras, so the device and Wi-Fi data passed to this
            // screen reach the next one unchanged.
            in.putExtras(getIntent());
            startActivity(in);
            // Finishing here removes this step from the back stack. Back from the next screen then
            // skips it.
            finish();
        }else if (R.id.btnIntroduce == v.getId()){

            Intent in = new Intent(this, AutoWifiResetActivity.class);
            in.putExtras(getIntent());
            startActivity(in);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_prepare_step_on);
        initTitleBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        if(animation != null){
            animation.stop();
            animation = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
