/*
 * ButterKnife view binding for SelectChildAdapter.ViewHolder. The constructor looks up four views
 * in the row by id and stores them in the holder's fields. unbind clears those fields and the
 * stored target, and it can run only once.
 */
package com.garlanix.tg.ent.ui.trends.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class SelectChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectChildAdapter.ViewHolder target;

    @UiThread
    public SelectChildAdapter$ViewHolder_ViewBinding(SelectChildAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the view is missing
        // or has a different type. A layout without any of these ids therefore fails at holder
        // creation.
        target.ivChildHead = Utils.findRequiredViewAsType(source, R.id.iv_child_head, "field 'ivChildHead'", ImageView.class);
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
        target.llCourseType = Utils.findRequiredViewAsType(source, R.id.ll_course_type, "field 'llCourseType'", LinearLayout.class);
        target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'ivSelectState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectChildAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivChildHead = null;
        target.tvChildName = null;
        target.llCourseType = null;
        target.ivSelectState = null;
    }
}
