/*
 * Adds the instant-post editor's bindings on top of the base editor binding: the visible-student
 * label as a field, and the choose-child row as a click target that calls onExtendClick. Binding
 * runs base-first, and unbind clears this layer's field and listener before calling the base
 * unbind.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ForthwithTrendsEditorFragment_ViewBinding extends BaseTrendsEditorFragment_ViewBinding {
    private ForthwithTrendsEditorFragment target;

    private View chooseChildView;

    @UiThread
    public ForthwithTrendsEditorFragment_ViewBinding(final ForthwithTrendsEditorFragment target,
            View source) {
        super(target, source);

        this.target = target;

        target.mChooseStudent = Utils.findRequiredViewAsType(source, R.id.tv_visible_student,
                "field 'mChooseStudent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_choose_child, "method 'onExtendClick'");
        // Kept only so unbind can remove the listener.
        chooseChildView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExtendClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForthwithTrendsEditorFragment target = this.target;
        // A repeated unbind throws here, before the base binding is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mChooseStudent = null;

        chooseChildView.setOnClickListener(null);
        chooseChildView = null;

        super.unbind();
    }
}
