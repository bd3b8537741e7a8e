/*
 * A modal confirm dialog with a title, a message and two text buttons. Callers set the texts and
 * register listeners, and the dialog forwards taps to those listeners. Views are looked up only in
 * onCreate, so the text setters work only once the dialog has been created, for example after
 * show(). Each button dismisses the dialog before it calls its listener.
 */
package com.garlanix.tg.ent.ui.student.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;

public class AddCourseDialog extends Dialog {

    //返回监听
    OnBackClickListener backListener;
    //确认监听
    OnConfirmListener confirmListener;
    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.tv_dialog_content)
    TextView mTvDialogContent;
    @BindView(R.id.tv_sign_ok)
    TextView mTvSignOk;
    @BindView(R.id.lly_dialog_common)
    LinearLayout mLlyDialogCommon;
    @BindView(R.id.tv_sign_back)
    TextView tvSignBack;


    public AddCourseDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    /**
     * 设置内容提示
     */
    public void setContentText(String content) {
        // Throws a NullPointerException if called before onCreate, because mTvDialogContent stays
        // null until ButterKnife binds it.
        mTvDialogContent.setText(content);
    }

    /**
     * 设置标题
     */
    public void setTitleText(String title) {
        mTvDialogTitle.setText(title);
    }


    /**
     * 设置返回按钮
     */
    public void setBackText(String title) {
        tvSignBack.setText(title);
    }

    /**
     * 设置确定按钮
     */
    public void setOkText(String title) {
        mTvSignOk.setText(title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_course);
        // Fills the @BindView fields from the inflated layout, so it must follow setContentView.
        // bindListeners must follow it because it uses tvSignBack and mTvSignOk.
        ButterKnife.bind(this);
        // The back key and outside taps cannot close the dialog, so it closes only through the
        // buttons or a dismiss() call.
        setCancelable(false);
        bindListeners();
    }

    private void bindListeners() {
        tvSignBack.setOnClickListener(view -> {
            // With no listener registered, the tap does nothing and the dialog stays open. With
            // one, dismiss runs first, so the dialog is already closing when the callback runs.
            if (backListener != null) {
                dismiss();
                backListener.onBackClick();
            }
        });
        mTvSignOk.setOnClickListener(view -> {
            if (confirmListener != null) {
                dismiss();

                confirmListener.onOkClick();
            }
        });
    }

    /**
     * 设置返回监听
     */
    public void setBackClickListener(OnBackClickListener listener) {
        // Read only at tap time, so it may be set before or after show(). Passing null makes the
        // back button do nothing.
        backListener = listener;
    }

    /**
     * 设置确认监听
     */
    public void setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    /**
     * 返回键监听事件
     */
    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * 确认键监听事件
     */
    public interface OnConfirmListener {
        void onOkClick();
    }

}
