/*
 * Connects a BaseCourseProductEditorFragment to its inflated layout and later disconnects it. The
 * constructor looks up seven views by id in the given root and stores each one, cast to its widget
 * type, in a field of the fragment. unbind() clears those same fields. The two calls are meant to
 * run once each and in that order, because unbind() fails if it finds no target.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class BaseCourseProductEditorFragment_ViewBinding implements Unbinder {
    private BaseCourseProductEditorFragment target;

    @UiThread
    public BaseCourseProductEditorFragment_ViewBinding(BaseCourseProductEditorFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class, so a layout lacking any of these seven views fails here, at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mCourseSummaryEditor = Utils.findRequiredViewAsType(source, R.id.et_course_summary, "field 'mCourseSummaryEditor'", EditText.class);
        target.mCourseKeywordEditor = Utils.findRequiredViewAsType(source, R.id.et_course_keyword, "field 'mCourseKeywordEditor'", EditText.class);
        target.mCourseKeywordCount = Utils.findRequiredViewAsType(source, R.id.tv_keyword_num, "field 'mCourseKeywordCount'", TextView.class);
        target.mCourseSummaryCount = Utils.findRequiredViewAsType(source, R.id.tv_summary_num, "field 'mCourseSummaryCount'", TextView.class);
        target.mKeyCourseKeyWord = Utils.findRequiredViewAsType(source, R.id.tv_course_keyword, "field 'mKeyCourseKeyWord'", TextView.class);
        target.mTvCourseFee = Utils.findRequiredViewAsType(source, R.id.tv_course_fee, "field 'mTvCourseFee'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCourseProductEditorFragment target = this.target;
        // A second call throws here, because the first one set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mCourseSummaryEditor = null;
        target.mCourseKeywordEditor = null;
        target.mCourseKeywordCount = null;
        target.mCourseSummaryCount = null;
        target.mKeyCourseKeyWord = null;
        target.mTvCourseFee = null;
    }
}
