/*
 * Binds the five view fields of ImageViewActivity and routes clicks on the send text and the back
 * button to its onViewClicked. The listeners are debouncing ones, so rapid repeat clicks are
 * ignored. The two clickable views are kept in fields so that unbind can detach their listeners
 * after clearing the activity's references.
 */
package com.garlanix.tg.ent.ui.im.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

import uk.co.senab.photoview.PhotoView;

public class ImageViewActivity_ViewBinding implements Unbinder {
    private ImageViewActivity target;

    private View sendView;

    private View backView;

    @UiThread
    public ImageViewActivity_ViewBinding(ImageViewActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public ImageViewActivity_ViewBinding(final ImageViewActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves as both the mSend field and a click target, so its error description
        // names both.
        view = Utils.findRequiredView(source, R.id.title_bar_common_right_text, "field 'mSend' and method 'onViewClicked'");

        target.mSend = Utils.castView(view, R.id.title_bar_common_right_text, "field 'mSend'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_title, "field 'mTitle'", TextView.class);
        target.priviewSelectLayout = Utils.findRequiredViewAsType(source, R.id.priview_select_layout, "field 'priviewSelectLayout'", LinearLayout.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_send_org_image, "field 'mCheckBox'", CheckBox.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.pv, "field 'photoView'", PhotoView.class);

        // The back button has no field and is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.title_bar_common_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageViewActivity target = this.target;
        if (target == null) {
            // Calling unbind twice throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSend = null;
        target.mTitle = null;
        target.priviewSelectLayout = null;
        target.mCheckBox = null;
        target.photoView = null;

        // Removing the listeners keeps later clicks from reaching the activity after its views are
        // released.
        sendView.setOnClickListener(null);
        sendView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
