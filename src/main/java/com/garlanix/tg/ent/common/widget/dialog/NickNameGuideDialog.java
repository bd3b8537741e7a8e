/*
 * Shows a nickname prompt with a title and three buttons. Cancel dismisses. OK dismisses and then
 * calls the optional GuideConfirmListener. The third button saves a per-user "true" flag in the
 * DiskCache named nickname_tips and dismisses. Views are bound in onCreate on the first show(), so
 * setTitle needs show() to have run first.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DiskCache;

import app.session.SessionManager;

public class NickNameGuideDialog extends Dialog {

    GuideConfirmListener listener;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public interface GuideConfirmListener {
        void onConfirm();
    }


    public NickNameGuideDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    /**
     * This overloads Dialog.setTitle: a String argument resolves here and writes the layout's
     * title view, not the window title.
     */
    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nickname_guide_dialog_layout);

        ButterKnife.bind(this);

        // Back-key cancel dismisses without calling the listener, the same as the cancel button.
        setCancelable(true);

    }


    @OnClick({R.id.tv_not_notify, R.id.tv_cancel, R.id.tv_btn_ok})
    public void onViewClicked(View view) {
        // Three views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_btn_ok:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.tv_not_notify:
                // The key is the current user id turned into a string, so the flag is stored
                // separately for each account.
                DiskCache.getInstance(getContext(),"nickname_tips").put(SessionManager.getInstance().getUserId()+"", "true");
                dismiss();
                break;
        }
    }

    public void setListener(GuideConfirmListener listener) {
        this.listener = listener;
    }
}
