package com.garlanix.tg.ent.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.ui.dynamichost.DynamicHostActivity;
import com.garlanix.tg.ent.ui.register.activity.VerifyCodeLoginActivity;
import com.garlanix.tg.ent.ui.update.model.UpdateAppInfoVo;

import java.io.File;

import app.session.SessionManager;
import app.session.StoreManager;
import app.support.chat.KefuChatLauncher;
import app.update.AppUpdate;
import butterknife.BindView;
import user.contract.SettingContract;
import user.presenter.SettingPresenter;

/**
 * 设置: server address (debug builds), about and version check, change password, download link,
 * clear the cache, contact service, delete the account and log out.
 */
public class SettingActivity extends MVPActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_cache)
    TextView txtCache;
    @BindView(R.id.layout_change_url)
    RelativeLayout layoutChangeUrl;
    @BindView(R.id.txt_server_url)
    TextView txtServerUrl;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initToolbar() {
        createComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarWithTitleRes(toolbar, R.string.title_setting);
        layoutChangeUrl.setVisibility(AppUtils.isDebuggable(this) ? View.VISIBLE : View.GONE);
        txtServerUrl.setText(AppConfig.APP_URL);
        txtCache.setText(Formatter.formatFileSize(this, sizeOf(getCacheDir())));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_change_url:
                startActivity(new Intent(this, DynamicHostActivity.class));
                break;
            case R.id.layout_about_us:
                presenter.checkAppVersion();
                break;
            case R.id.layout_change_password:
                startActivity(ChangePassWordActivity.createIntent(this));
                break;
            case R.id.layout_download_app:
                startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(AppConfig.DOWNLOAD_URL)));
                break;
            case R.id.layout_clean_cache:
                deleteContents(getCacheDir());
                txtCache.setText(Formatter.formatFileSize(this, sizeOf(getCacheDir())));
                showLongToast(getString(R.string.setting_cache_cleared));
                break;
            case R.id.layout_connect:
                KefuChatLauncher.startKefuChat(this);
                break;
            case R.id.layout_written_off:
                confirm(getString(R.string.setting_written_off_confirm), () -> presenter.writtenOff());
                break;
            case R.id.btn_exit:
                confirm(getString(R.string.setting_exit_confirm), () -> presenter.exit());
                break;
            default:
                break;
        }
    }

    private void confirm(String message, Runnable action) {
        new CommonAlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("取消", (d, w) -> {
                })
                .setPositiveButton("确定", (d, w) -> action.run())
                .create().show();
    }

    /**
     * Ends the local session and the store choice, and opens the login.
     */
    private void goToLogin() {
        SessionManager.getInstance().logout();
        StoreManager.getInstance().clear();
        Intent intent = VerifyCodeLoginActivity.getStartIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onExitResult(boolean result, String msg) {
        if (result) {
            goToLogin();
        } else {
            showLongToast(msg);
        }
    }

    @Override
    public void onWrittenOffResult(boolean result, String msg) {
        showLongToast(msg);
        if (result) {
            goToLogin();
        }
    }

    @Override
    public void onAppVersionResult(UpdateAppInfoVo vo) {
        AppUpdate.checkUpdate(this, vo, true);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
