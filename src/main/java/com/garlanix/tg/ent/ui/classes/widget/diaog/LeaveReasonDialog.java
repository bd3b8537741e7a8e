/*
 * Dialog that shows a supplied text as its title above an edit field. When the positive button is
 * tapped, it passes whatever the user typed to OnReasonSelectedListener. ButterKnife binds the
 * views and routes both buttons to onViewClicked. The negative button only dismisses.
 */
package com.garlanix.tg.ent.ui.classes.widget.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class LeaveReasonDialog extends Dialog {
    /**
     * Shown as the title text, not as the field's starting content.
     */
    private String mReason;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_leave_reason)
    EditText mEtLeaveReason;
    private OnReasonSelectedListener listener;

    public LeaveReasonDialog(@NonNull Context context,String reason) {
        super(context,R.style.dialog_common);
        mReason = reason;
    }

    public void setOnReasonSelectedListener(OnReasonSelectedListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_leave_reason);
        // Must follow setContentView so the bound views exist; mTvTitle and mEtLeaveReason are
        // null before this call.
        ButterKnife.bind(this);
        mTvTitle.setText(mReason);
    }

    @OnClick({R.id.tv_positive,R.id.tv_negative})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_negative:
                dismiss();
                break;
            case R.id.tv_positive:
                // The text is read after dismiss, may be empty, and reaches the listener
                // unchanged; without a listener the typed text is discarded.
                dismiss();
                if(listener!=null){
                    listener.onReasonSelected(mEtLeaveReason.getText().toString());
                }
                break;
        }
    }

    public interface OnReasonSelectedListener{
        void onReasonSelected(String reason);
    }
}
