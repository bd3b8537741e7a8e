/*
 * Binds the preview screen's views for ButterKnife. The constructor assigns seven view fields. It
 * attaches debouncing click listeners, which call onViewClicked, to three views: send, the select
 * checkbox and back. The first two also serve as fields. unbind clears the fields and listeners
 * once and throws if called again.
 */
package com.garlanix.tg.ent.ui.image.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    private ImagePreviewActivity target;

    private View viewSend;
    private View viewSelect;
    private View viewBack;

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
        this.target = target;

        View view;
        // The same view is both the mSend field and a click target. castView checks its type after
        // findRequiredView has made sure it exists.
        view = Utils.findRequiredView(source, R.id.title_bar_common_right_text, "field 'mSend' and method 'onViewClicked'");
        target.mSend = Utils.castView(view, R.id.title_bar_common_right_text, "field 'mSend'", TextView.class);
        viewSend = view;
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so
        // a fast double tap sends once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_title, "field 'mTitle'", TextView.class);
        // The checkbox's click runs onViewClicked, which flips isSelected on the item at
        // currentPosition.
        view = Utils.findRequiredView(source, R.id.check_select, "field 'mSelectBtn' and method 'onViewClicked'");
        target.mSelectBtn = Utils.castView(view, R.id.check_select, "field 'mSelectBtn'", CheckBox.class);
        viewSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSize = Utils.findRequiredViewAsType(source, R.id.image_org_size, "field 'mSize'", TextView.class);
        target.mLeftTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_left_title, "field 'mLeftTitle'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_send_org_image, "field 'mCheckBox'", CheckBox.class);
        target.mSelectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'mSelectText'", TextView.class);
        // Back has no field, only a click listener, so unbind clears it through viewBack alone.
        view = Utils.findRequiredView(source, R.id.title_bar_common_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewActivity target = this.target;
        // target marks whether the bindings are live, so a second unbind throws instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSend = null;
        target.mTitle = null;
        target.mSelectBtn = null;
        target.mSize = null;
        target.mLeftTitle = null;
        target.mCheckBox = null;
        target.mSelectText = null;

        // Clearing the listeners stops the retained views from calling onViewClicked on an unbound
        // activity.
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewSelect.setOnClickListener(null);
        viewSelect = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
