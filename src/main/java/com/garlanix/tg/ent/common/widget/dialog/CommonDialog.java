/*
 * Shows a result dialog with an icon, a message and a confirm button. The constructor calls show()
 * itself, which runs onCreate to inflate the layout and bind the views. Because of that,
 * setResultIcon, setContent and setEnsureText work as soon as the constructor returns. Tapping
 * confirm dismisses the dialog and then calls the optional ConfirmListener.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class CommonDialog extends Dialog {
    @BindView(R.id.iv_result_icon)
    ImageView resultIconIv;
    @BindView(R.id.txt_dialog_content)
    TextView txtDialogContent;
    @BindView(R.id.txt_ensure)
    TextView txtEnsure;
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onClick();
    }

    public CommonDialog(Context context) {
        // A theme id of 0 passes straight to Dialog, which then uses the context's default dialog
        // theme.
        this(context, 0);
    }

    public void setResultIcon(int img) {
        this.resultIconIv.setImageResource(img);
    }

    public void setContent(String content) {
        this.txtDialogContent.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_common_dialog);
        ButterKnife.bind(this);
        // Taps outside the window do not close it; the confirm button or the back key still do.
        setCanceledOnTouchOutside(false);
        // This default message stays only until setContent is called.
        txtDialogContent.setText("操作完成");
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        show();
    }

    public void setEnsureText(String text) {
        this.txtEnsure.setText(text);
    }

    @OnClick({R.id.txt_ensure})
    public void onViewClicked() {
        // The dialog is already dismissed when the listener runs.
        dismiss();
        if (listener != null) {
            listener.onClick();
        }
    }

    public void setListener(ConfirmListener l) {
        this.listener = l;
    }
}
