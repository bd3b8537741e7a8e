/*
 * Extends the base editor binding to attach the daily-feedback fragment's child avatar, child name
 * and trust-type container, and to route taps on the extend-child row to onExtendChild. The
 * constructor runs the base binding first and then fills these fields. unbind clears them and this
 * row's listener before handing off to the base unbind, so the two layers are released in reverse
 * order of binding.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class DailyFeedbackEditorFragment_ViewBinding extends BaseTrendsEditorFragment_ViewBinding {
    private DailyFeedbackEditorFragment target;

    private View chooseChildView;

    @UiThread
    public DailyFeedbackEditorFragment_ViewBinding(final DailyFeedbackEditorFragment target,
            View source) {
        super(target, source);

        this.target = target;

        target.mIvChildAvatar = Utils.findRequiredViewAsType(source, R.id.iv_child_avatar,
                "field 'mIvChildAvatar'", ImageView.class);
        target.mTvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name,
                "field 'mTvChildName'", TextView.class);
        target.mLlTrustType = Utils.findRequiredViewAsType(source, R.id.ll_trust_type,
                "field 'mLlTrustType'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_extend_child, "method 'onExtendChild'");
        // The row is kept only so unbind can detach its listener; it is not exposed as a field on
        // the fragment.
        chooseChildView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExtendChild();
            }
        });
    }

    @Override
    public void unbind() {
        DailyFeedbackEditorFragment target = this.target;
        if (target == null) {
            // A second unbind call fails here because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvChildAvatar = null;
        target.mTvChildName = null;
        target.mLlTrustType = null;

        chooseChildView.setOnClickListener(null);
        chooseChildView = null;

        super.unbind();
    }
}
