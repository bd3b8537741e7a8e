/*
 * A one-button notice dialog with a title, a message and an OK button. The back key or an outside
 * tap closes it, and so does the OK button. OK is wired by the matching binding class to
 * onViewClicked. The setters use views bound in onCreate, so call them only after the dialog has
 * been shown.
 */
package com.garlanix.tg.ent.ui.priravo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class PriraVoDeleteDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public PriraVoDeleteDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    public void setBtnOkText(String btnOkText) {
        tvBtnOk.setText(btnOkText);
    }

    public void setContentText(String contentText) {
        tvContent.setText(contentText);
    }

    public void setTitleText(String titleText) {
        tvTitle.setText(titleText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.care_class_dialog_delete_layout);
        ButterKnife.bind(this);
        // Unlike the confirm dialog, this one can be closed with the back key or an outside tap.
        setCancelable(true);
        init();
    }

    private void init() {

    }

    /**
     * Reached through the debounced listener that the binding attaches to tv_btn_ok.
     */
    @OnClick(R.id.tv_btn_ok)
    public void onViewClicked() {
        dismiss();
    }
}
