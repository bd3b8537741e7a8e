/*
 * Shows the user-license dialog, whose message has two clickable titles that open pages through
 * H5Navigator, and tells a LicenseListener which button was pressed. ButterKnife binds the message
 * view and both buttons in onCreate, so mTvDialogMessage stays null until the dialog is first
 * created. A touch outside does not close the dialog, and a button closes it before the listener
 * is told.
 */
package com.garlanix.tg.ent.ui.splash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;

public class UserLicenseDialog extends Dialog {

    @BindView(R.id.tv_dialog_message)
    TextView mTvDialogMessage;

    /**
     * Used by the span click handlers, both to read the message string and to start the linked
     * pages.
     */
    private Context context;
    private LicenseListener listener;

    public UserLicenseDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
        this.context = context;
    }

    @OnClick({R.id.tv_dialog_negative, R.id.tv_dialog_positive})
    public void onClick(View v) {
        // Dismissed first, so the dialog is gone whatever the listener does next; with no listener
        // set, a click only closes it.
        dismiss();
        if (v.getId() == R.id.tv_dialog_negative) {
            if (listener != null) {
                listener.onNegativeClick();
            }
        } else if (v.getId() == R.id.tv_dialog_positive) {
            if (listener != null) {
                listener.onPositiveClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_license);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Without LinkMovementMethod the TextView would draw the spans but never pass taps to
        // their onClick.
        mTvDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDialogMessage.setText(createLicenseText());
    }

    public void setListener(LicenseListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the message from the string resource and makes two marker substrings clickable. Each
     * marker must appear in the resource: indexOf gives -1 otherwise, and setSpan rejects a
     * negative start.
     */
    private CharSequence createLicenseText() {
        String message = context.getString(R.string.user_license_agreement);
        SpannableString span = new SpannableString(message);
        int agreementIndex = message.indexOf("《用户服务协议》");
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(H5Navigator.openAgreementTips(context));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super means only the color is set and the link text gets no
                // underline.
                ds.setColor(0xFF01A1ED);
            }
        };
        // The end offset adds 8, the character count of the first marker, so the span covers
        // exactly that substring.
        span.setSpan(agreementSpan, agreementIndex, agreementIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyIndex = message.indexOf("《隐私声明》");
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(H5Navigator.openWechatArticle(context));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF01A1ED);
            }
        };
        // Here 6 is the character count of the second marker.
        span.setSpan(privacySpan, privacyIndex, privacyIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    public interface LicenseListener {

        void onPositiveClick();

        void onNegativeClick();
    }
}
