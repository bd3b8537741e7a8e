/*
 * Shows a cancelable dialog with one accept button that calls an optional AcceptListener and then
 * closes the dialog. The button is wired by ButterKnife.bind in onCreate.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class AcceptOrderDialog extends Dialog {

    /**
     * Null until setAcceptListener is called. A click with no listener still dismisses the dialog.
     */
    private AcceptListener listener;

    public AcceptOrderDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    public void setAcceptListener(AcceptListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_accept_order_settings);
        ButterKnife.bind(this);
        setCancelable(true);
    }

    /**
     * The listener runs before dismiss, so it runs while the dialog is still showing.
     */
    @OnClick(R.id.btn_accept_order)
    public void onViewClicked() {
        if (listener != null) {
            listener.onAccept();
        }
        dismiss();
    }

    public interface AcceptListener {
        void onAccept();
    }
}
