/*
 * Shows a title-less guide dialog with a transparent background, whose exit image only dismisses
 * it. The three constructors pass straight to Dialog, so the theme is whatever the caller
 * supplies.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class GuideNextDialog extends Dialog {
    @BindView(R.id.iv_guide_exit)
    ImageView ivGuideExit;

    public GuideNextDialog(@NonNull Context context) {
        super(context);
    }

    public GuideNextDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GuideNextDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, so this call must stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.guide_view_next_dialog);
        ButterKnife.bind(this);
        setupWindow();
    }

    private void setupWindow() {
    }

    /**
     * The only button. Dismissing sends no callback to the caller.
     */
    @OnClick(R.id.iv_guide_exit)
    public void onViewClicked() {
        dismiss();

    }
}
