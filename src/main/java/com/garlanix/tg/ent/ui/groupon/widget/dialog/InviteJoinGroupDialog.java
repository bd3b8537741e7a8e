/*
 * Dialog that sits at the bottom of the screen and offers two share choices. onCreate sets gravity
 * and animation, inflates the layout and then binds views, and onAttachedToWindow stretches the
 * window to the screen width. A click on either choice dismisses the dialog first and then reports
 * SHARE_WECHAT or SHARE_CIRCLE to the listener.
 */
package com.garlanix.tg.ent.ui.groupon.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ScreenUtils;

public class InviteJoinGroupDialog extends Dialog {
    public static final int SHARE_WECHAT = 1;
    public static final int SHARE_CIRCLE = 2;
    /**
     * Optional; while it is null a click only dismisses the dialog.
     */
    private OnShareListener mListener;

    @BindView(R.id.tv_invite_title)
    TextView mInviteTitle;

    public interface OnShareListener {
        void onShareChosen(int which);
    }

    public InviteJoinGroupDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    public void setListener(OnShareListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs each time the dialog's window is attached, after the window exists, so the width is
        // set again on every show.
        updateWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.popupWindow_animation);
        }

        setContentView(R.layout.dialog_invite_join_group);
        // Must follow setContentView, since binding looks the views up in the content just set and
        // fails if a required view is missing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_share_wechat, R.id.ll_share_circle})
    public void onViewClicked(View view) {
        // Ids other than the two bound rows fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_share_wechat:
                shareAndDismiss(SHARE_WECHAT);
                break;
            case R.id.ll_share_circle:
                shareAndDismiss(SHARE_CIRCLE);
                break;
        }
    }

    private void shareAndDismiss(int which) {
        // Dismissing before the callback means the listener runs with the dialog already closed.
        dismiss();
        if (mListener != null) {
            mListener.onShareChosen(which);
        }
    }

    // Stretch the dialog to the full screen width
    private void updateWidth() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Only the width changes; the height keeps whatever the window attributes already
            // hold.
            attributes.width = ScreenUtils.getScreenWidth(getContext());
            window.setAttributes(attributes);
        }
    }
}
