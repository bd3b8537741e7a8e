/*
 * Connects a QRCodeDialog to its views. It assigns the QR image field from the given root and
 * routes both cancel and OK clicks to onViewClicked, which tells them apart by view id, and unbind
 * undoes this.
 */
package com.garlanix.tg.ent.common.social;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
    private QRCodeDialog mTarget;

    /**
     * The cancel and OK views are each kept so that unbind can clear both listeners.
     */
    private View viewSource;
    private View viewSource1;

    @UiThread
    public QRCodeDialog_ViewBinding(QRCodeDialog target) {
        // Roots the lookup at the decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodeDialog_ViewBinding(final QRCodeDialog target, View source) {
        mTarget = target;

        View view;
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both buttons share onViewClicked, but each gets its own debouncing listener.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeDialog target = mTarget;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mIvQrcode = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
    }
}
