/*
 * Shows a titled, cancelable text dialog whose OK button closes it. By default the body holds
 * guidance on entering course keywords separated by spaces. Views are bound in onCreate, so
 * setTitleText and setContentText work only after the dialog has been created. Text set at that
 * point replaces the default body.
 */
package com.garlanix.tg.ent.ui.course.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class KeyWordDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public KeyWordDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    private void initContent() {
        tvContent.setText("1.关键字能让家长更容易的找到您发布的课程。\n\n2.您可把你课程的特色，用关键字的形式填入。例如：外教 英语 艺术\n\n3.有多个关键字时， 用“空格”隔开");
    }

    public void setTitleText(String titleStr) {
        // tvTitle is bound only after onCreate, so this must not be called before the dialog is
        // shown.
        tvTitle.setText(titleStr);
    }

    public void setContentText(String text) {
        tvContent.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.key_word_dialog_layout);
        ButterKnife.bind(this);
        // The back key can also close the dialog, in addition to the OK button.
        setCancelable(true);
        initContent();
    }

    @OnClick(R.id.tv_btn_ok)
    public void onViewClicked() {
        dismiss();
    }
}
