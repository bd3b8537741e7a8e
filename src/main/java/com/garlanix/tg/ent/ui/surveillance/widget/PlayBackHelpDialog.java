/*
 * Help dialog in the shared common dialog style. Its layout is inflated and its views are bound in
 * onCreate. Tapping the OK text only dismisses it.
 */
package com.garlanix.tg.ent.ui.surveillance.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class PlayBackHelpDialog extends Dialog {
    public PlayBackHelpDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_back_help_dialog);
        // Binding must come after setContentView, because the OK view is looked up in the inflated
        // layout and a missing required view throws.
        ButterKnife.bind(this);
    }

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        this.dismiss();
    }
}
