/*
 * Dialog that lets the user enter a device name and hands it to a NameConfirmListener. onCreate
 * sets the layout and binds the views and clicks; the save button validates the text and the close
 * icon dismisses the dialog.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class EditDeviceNameDialog extends Dialog {

    @BindView(R.id.edit_device_name)
    EditText nameEt;

    @BindView(R.id.tv_tips)
    TextView tipsTv;

    private NameConfirmListener listener;

    public EditDeviceNameDialog(Context context) {
        this(context, R.style.dialog_common);
    }

    public EditDeviceNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_edit_device_name);
        // Binding needs the content view set first, since the views are looked up in the window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_save, R.id.img_close})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.btn_save:
                saveName();
                break;

            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Accepts non-empty names of up to 20 UTF-16 chars; a failure shows its reason in tipsTv and
     * keeps the dialog open. Without a listener, a valid name is neither passed on nor closes the
     * dialog.
     */
    private void saveName() {
        if(TextUtils.isEmpty(nameEt.getText())) {
            tipsTv.setText("名字不能为空");
            tipsTv.setVisibility(View.VISIBLE);
            return;
        }

        if(nameEt.getText().toString().length() > 20) {
            tipsTv.setText("名字不能多于20字");
            tipsTv.setVisibility(View.VISIBLE);
            return;
        }

        if(listener != null){
            listener.onNameConfirmed(nameEt.getText().toString());
            dismiss();
        }
    }

    /**
     * Replaces any earlier listener; passing null leaves save with nothing to call.
     */
    public void setListener(NameConfirmListener listener) {
        this.listener = listener;
    }

    public interface NameConfirmListener{
        void onNameConfirmed(String name);
    }
}
