/*
 * Shows a warning dialog in the dialog_common style, with a title, a message and an OK button.
 * Views are bound only in onCreate, which runs on the first show(). setTitle, setContent and
 * setOkText therefore need show() to have run first. OK dismisses the dialog and then calls the
 * optional OkListener.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class CommonWarnDialog extends Dialog {

    OkListener listener;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public interface OkListener {
        void onOk();
    }

    public CommonWarnDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    public void setOkText(String text) {
        tvBtnOk.setText(text);
    }

    public void setContent(String content) {
        this.tvContent.setText(content);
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

        setContentView(R.layout.common_warn_dialog_layout);

        ButterKnife.bind(this);

        // Back-key cancel also dismisses, but it does not reach onViewClicked, so the OkListener
        // is not called.
        setCancelable(true);

    }

    @OnClick({R.id.tv_btn_ok})
    public void onViewClicked() {
        dismiss();
        // The listener runs after dismiss and is skipped when none was set.
        if (listener != null) {
            listener.onOk();
        }
    }

    public void setListener(OkListener listener) {
        this.listener = listener;
    }
}
