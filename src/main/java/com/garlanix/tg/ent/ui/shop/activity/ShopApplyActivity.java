/*
 * Shows the micro-shop application page: a web view loaded from the base URL plus a link resource
 * and the status, and one button whose action depends on status. Status -1 opens a
 * customer-service chat. Any other status fetches receiving info, builds a ReceivingInfoDialog
 * from it once, and submits the dialog's arguments with the shop id to applyShop. A successful
 * apply opens MicroShopActivity for the same eId and finishes this screen.
 */
package com.garlanix.tg.ent.ui.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.utils.SoftKeyboardResizer;
import com.garlanix.tg.ent.ui.h5.browser.WebPageController;
import com.garlanix.tg.ent.ui.shop.model.ReceivingInfo;
import com.garlanix.tg.ent.ui.shop.widget.ReceivingInfoDialog;
import com.umeng.socialize.UMShareAPI;

import app.support.chat.KefuChatLauncher;
import shop.contract.ReceivingInfoContract;
import shop.presenter.ReceivingInfoPresenterImpl;

public class ShopApplyActivity extends MVPActivity<ReceivingInfoPresenterImpl> implements ReceivingInfoContract.ReceivingInfoView {


    private int status;
    private String eId;

    private ReceivingInfoDialog receivingInfoDialog;

    /**
     * Packs eId and status as extras under the keys that initViews reads back, where a missing
     * status defaults to 0.
     */
    public static Intent newIntent(Context context, String eId, int status) {
        Intent i = new Intent(context, ShopApplyActivity.class);
        i.putExtra("eId", eId);
        i.putExtra("status", status);
        return i;
    }

    @Override
    public void onApplyShop(boolean success, String message) {
        showLongToast(message);
        if (success) {
            startActivity(MicroShopActivity.createIntent(this, eId));
            finish();
        }

    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitleRes(toolbar, R.string.title_micro_shop);
        findViewById(R.id.btn_apply).setOnClickListener(v -> {
            if(status==-1){
                KefuChatLauncher.startKefuChat(ShopApplyActivity.this);
            }else {
                // The dialog exists only after onReceivingInfoLoaded succeeds, so the first click
                // fetches receiving info and later clicks just reopen the dialog.
                if(receivingInfoDialog==null){
                    presenter.getReceivingInfo(eId);
                }else {
                    receivingInfoDialog.show();
                }
            }
        });
        this.eId = getIntent().getStringExtra("eId");
        status = getIntent().getIntExtra("status", 0);
        webHelper = new WebPageController(this, findViewById(R.id.ll_web_content));
        SoftKeyboardResizer.attach(this);
        // Status is appended as text: status 2 yields base URL + link resource + "2".
        String url = AppConfig.APP_URL + getString(R.string.link_micro_shop) + status;
        webHelper.loadUrl(url);
        Button button = findViewById(R.id.btn_apply);
        button.setText(status == -1 ? "联系客服" : "立即开通");
    }

    @Override
    protected void initToolbar() {
        createComponent().inject(this);
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_shop;
    }


    private WebPageController webHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // If canGoBack returns true, the press stops here and the activity stays open.
        if (webHelper != null && webHelper.canGoBack()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webHelper != null) {
            webHelper.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webHelper != null) {
            webHelper.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webHelper != null) {
            webHelper.onResume();
        }
    }

    @Override
    public void onReceivingInfoLoaded(boolean success, ReceivingInfo info, String message) {
        if(success){
            // A successful load that arrives while the dialog already exists is ignored, so the
            // first info is kept.
            if(receivingInfoDialog==null){
                receivingInfoDialog=new ReceivingInfoDialog(this,info);
                // payPwd is not used; shopId is added to the dialog's argument map before the map
                // goes to applyShop.
                receivingInfoDialog.setOnSubmitListener((payPwd, args) -> {
                    args.put("shopId",eId);
                    presenter.applyShop(args);
                });
                receivingInfoDialog.show();
            }
        }else {
            showLongToast(message);
        }
    }
}
