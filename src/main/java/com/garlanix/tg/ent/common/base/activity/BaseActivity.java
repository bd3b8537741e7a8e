package com.garlanix.tg.ent.common.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.enums.ActivityTransition;

/**
 * Activity基类: keeps the activity stack, colours the status bar, sets up toolbars, shows the
 * loading dialog and toasts, and leaves the way it came in (extra "transition_animation").
 */
public abstract class BaseActivity extends AppCompatActivity {

    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackUtils.addActivity(this);
        if (shouldUseImmersion()) {
            setStatusBarColor(getStatusBarColor());
        }
        if (!isTitleBarEnabled()) {
            setStatusBarColor(R.color.white);
        }
    }

    /** Whether the status bar takes this screen's colour; false leaves the theme's. */
    protected boolean shouldUseImmersion() {
        return true;
    }

    /** Whether the layout starts below a coloured status bar; false gives a white one. */
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        ActivityStackUtils.removeActivity(this);
        super.onDestroy();
    }

    /** Colours the status bar with a colour resource. */
    protected void setStatusBarColor(int colorRes) {
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /** Colour resource of the status bar. */
    protected int getStatusBarColor() {
        return R.color.colorPrimaryDark;
    }

    /** Whether finish() plays the reverse of the transition this screen came in with. */
    protected boolean shouldAnimateFinish() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        if (shouldAnimateFinish() && getIntent() != null && getIntent().hasExtra("transition_animation")) {
            int ordinal = getIntent().getIntExtra("transition_animation", 0);
            ActivityTransition[] values = ActivityTransition.values();
            if (ordinal >= 0 && ordinal < values.length) {
                overridePendingTransition(values[ordinal].finishInAnimId, values[ordinal].finishOutAnimId);
            }
        }
    }

    public void setupToolbarWithTitle(Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void setupToolbarWithTitleRes(Toolbar toolbar, int titleRes) {
        setupToolbarWithTitle(toolbar, getString(titleRes));
    }

    public void showProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogFactory.createLoadingDialog(this);
        }
        progressDialog.setMessage(StringUtils.isEmpty(msg) ? "" : msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showText(msg);
    }

    public void showLongToast(String msg) {
        ToastUtils.showBottom(msg);
    }
}
