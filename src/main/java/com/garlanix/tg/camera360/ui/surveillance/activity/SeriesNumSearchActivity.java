package com.garlanix.tg.camera360.ui.surveillance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Second step of adding a camera: its serial number and verify code, scanned (extra "type" 1, with
 * "SerialNo" and "very_code") or typed in (type 0). A subclass checks the serial
 * (searchDeviceSerial); once it is verified the Wi-Fi set-up follows with the same extras.
 */
public abstract class SeriesNumSearchActivity extends AppCompatActivity {

    protected EditText serialInput;
    protected EditText verifyCodeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        serialInput = new EditText(this);
        serialInput.setHint("设备序列号");
        verifyCodeInput = new EditText(this);
        verifyCodeInput.setHint("设备验证码");
        Button next = new Button(this);
        next.setText("下一步");
        root.addView(serialInput);
        root.addView(verifyCodeInput);
        root.addView(next);
        setContentView(root);
        setTitle("添加设备");

        serialInput.setText(getIntent().getStringExtra("SerialNo"));
        verifyCodeInput.setText(getIntent().getStringExtra("very_code"));
        next.setOnClickListener(v -> search());
    }

    /** A scanned serial is checked at once: after the subclass's onCreate, which makes what the check needs. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getIntent().getIntExtra("type", 0) == 1 && !TextUtils.isEmpty(serialInput.getText())) {
            search();
        }
    }

    private void search() {
        String serial = serialInput.getText().toString().trim();
        if (TextUtils.isEmpty(serial)) {
            showLongToast("请输入设备序列号");
            return;
        }
        searchDeviceSerial(serial);
    }

    /** Checks the serial with the server; the answer ends in onSerialVerified or a message. */
    protected abstract void searchDeviceSerial(String serialNo);

    /** The camera may be added: on to its Wi-Fi set-up. */
    protected void onSerialVerified() {
        Intent intent = new Intent(this, AutoWifiPrepareStepOneActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("SerialNo", serialInput.getText().toString().trim());
        intent.putExtra("very_code", verifyCodeInput.getText().toString().trim());
        startActivity(intent);
        finish();
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
