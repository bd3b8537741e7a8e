/*
 * Shows wired-connection instructions whose text depends on the from_page int extra. Only
 * TYPE_CONNECT_ROUTER switches to the router text; every other value keeps the default wired text.
 */
package com.garlanix.tg.camera360.ui.surveillance.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.videogo.widget.TitleBar;

import app.camera.surveillance.res.R;

public class LineConnectgIntroduceActivity extends Activity{

    public static String EXTRA_FROM_PAGE = "from_page";
    public static int TYPE_WIRED = 1;
    public static int TYPE_CONNECT_ROUTER = 2;//将设备连接到路由器

    private TitleBar titleBar;
    TextView introduce1Text;
    private TextView introduce2Text;

    private void initTitleBar(){
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.wired_connection);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes directly instead of going through onBackPressed.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_connecting_introduce_activity);
        introduce1Text = (TextView) findViewById(R.id.tvIntroduce1);
        introduce2Text = (TextView) findViewById(R.id.tvIntroduce2);
        initTitleBar();
        // A missing extra reads as 0 and takes the else branch, the same as TYPE_WIRED (1). Only 2
        // selects the router text.
        if(getIntent().getIntExtra(EXTRA_FROM_PAGE, 0) == TYPE_CONNECT_ROUTER){
            introduce1Text.setText(R.string.connect_device_to_router);
            // INVISIBLE rather than GONE keeps the second line's space in the layout.
            introduce2Text.setVisibility(View.INVISIBLE);
        }else{
            introduce1Text.setText(R.string.device_wificonfig_hasline_introduce);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
}
