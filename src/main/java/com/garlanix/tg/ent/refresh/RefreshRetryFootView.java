/*
 * List footer that, when it shows an error message, makes the message text clickable so a tap
 * calls the retry listener.
 */
package com.garlanix.tg.ent.refresh;

import android.content.Context;

import com.garlanix.tg.ent.common.widget.recycle.footer.SimpleFooterView;

public class RefreshRetryFootView extends SimpleFooterView {

    private OnRetryListener retryListener;

    public RefreshRetryFootView(Context context) {
        super(context);
    }

    public RefreshRetryFootView(Context context, OnRetryListener listener) {
        super(context);
        this.retryListener = listener;
    }

    @Override
    public void showErrorMessage(CharSequence message) {
        super.showErrorMessage(message);
        // The listener is read when the message is shown, so setting it later only takes effect on
        // the next error message.
        if (retryListener != null)
            textView.setOnClickListener((v) -> retryListener.onRetry());
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
