/*
 * An info dialog with a title, a message and an OK button that closes it. It can also be closed
 * with the back key or an outside tap. When it is created it fills the message with built-in
 * explanatory text, and setContentText called later replaces that text. All setters need the views
 * that are bound in onCreate.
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

public class PriraVoDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public PriraVoDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    /**
     * Writes the built-in two-point explanation; it is the message shown unless setContentText is
     * called after creation.
     */
    private void setDefaultContent() {
        String contentText= "1.托管分班可以把托管学生进行分类管理。\n\n" +
                "2.对学员进行分班后，可以指定负责老师进行签到、发动态。";
        tvContent.setText(contentText);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.care_class_dialog_layout);
        ButterKnife.bind(this);
        setCancelable(true);
        // This runs after binding, because tvContent is null until ButterKnife.bind has run.
        setDefaultContent();
    }

    @OnClick(R.id.tv_btn_ok)
    public void onViewClicked() {
        dismiss();
    }

    public void setContentText(String content) {
        tvContent.setText(content);
    }
}
