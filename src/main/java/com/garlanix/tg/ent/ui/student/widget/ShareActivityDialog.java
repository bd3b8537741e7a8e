/*
 * A modal dialog that shows an image loaded from a file, with a title and two buttons. The confirm
 * button forwards to a share listener. The file is kept from the constructor and loaded with Glide
 * into the image view during onCreate, after binding. setTitleText likewise works only after the
 * dialog is created.
 */
package com.garlanix.tg.ent.ui.student.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;

import java.io.File;

public class ShareActivityDialog extends Dialog {


    //确认监听
    OnShareListener listener;

    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.tv_dialog_content)
    ImageView mTvDialogContent;
    @BindView(R.id.tv_sign_ok)
    TextView mTvSignOk;
    @BindView(R.id.tv_sign_back)
    TextView tvSignBack;

    private File file;

    public ShareActivityDialog(@NonNull Context context, File file) {
        super(context, R.style.dialog_common);
        this.file = file;
    }


    /**
     * 设置标题
     */
    public void setTitleText(String title) {
        mTvDialogTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_student_list);

        ButterKnife.bind(this);
        setCancelable(false);

        // Must follow ButterKnife.bind, because mTvDialogContent is null before it.
        Glide.with(getContext()).load(file).into(mTvDialogContent);
        bindListeners();
    }

    private void bindListeners() {
        tvSignBack.setOnClickListener(view -> {
            // The back button always closes the dialog, whether or not a listener is set.
            dismiss();
        });

        mTvSignOk.setOnClickListener(view -> {
            // Without a share listener, the confirm tap is ignored and the dialog stays open. With
            // one, the dialog is dismissed before onShare runs.
            if (listener != null) {
                dismiss();
                listener.onShare();
            }
        });
    }

    public void setShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    /**
     * 确认键监听事件
     */
    public interface OnShareListener {
        void onShare();
    }


}
