/*
 * Builds a two-field form in code. Once a non-empty Wi-Fi name is entered, it passes this screen's
 * intent extras plus the entered credentials to the next set-up step, then closes.
 */
package com.garlanix.tg.camera360.ui.surveillance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Asks for the Wi-Fi the camera is to join (name and password), then starts its configuration
 * (APWifiConfigActivity) with the camera's extras plus "wifi_ssid" and "wifi_password".
 */
public class AutoWifiNetConfigActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; at density 3.0 that is 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        EditText ssidInput = new EditText(this);
        ssidInput.setHint("Wi-Fi名称");
        EditText passwordInput = new EditText(this);
        passwordInput.setHint("Wi-Fi密码");
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button next = new Button(this);
        next.setText("下一步");
        root.addView(ssidInput);
        root.addView(passwordInput);
        root.addView(next);
        setContentView(root);
        setTitle("配置Wi-Fi");

        next.setOnClickListener(v -> {
            // The name is trimmed and must not be empty. The password is sent exactly as typed and
            // may be empty.
            String ssid = ssidInput.getText().toString().trim();
            if (TextUtils.isEmpty(ssid)) {
                Toast.makeText(this, "请输入Wi-Fi名称", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, APWifiConfigActivity.class);
            // Incoming extras are copied first, so the two Wi-Fi keys put after them win over any
            // extras with the same names.
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            intent.putExtra("wifi_ssid", ssid);
            intent.putExtra("wifi_password", passwordInput.getText().toString());
            startActivity(intent);
            // Finishing takes this form off the back stack once the next step starts.
            finish();
        });
    }
}
