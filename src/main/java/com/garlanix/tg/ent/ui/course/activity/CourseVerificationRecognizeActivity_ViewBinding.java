package com.garlanix.tg.ent.ui.course.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

/**
 * Assigns the activity's toolbar and code field and routes clicks on tv_verify to onVerifyClick.
 * unbind reverses all of it.
 */
public class CourseVerificationRecognizeActivity_ViewBinding implements Unbinder {

    private CourseVerificationRecognizeActivity target;

    private View tvVerifyView;

    @UiThread
    public CourseVerificationRecognizeActivity_ViewBinding(CourseVerificationRecognizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseVerificationRecognizeActivity_ViewBinding(CourseVerificationRecognizeActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCodeEditor = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mCodeEditor'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_verify, "method 'onVerifyClick'");
        tvVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVerifyClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseVerificationRecognizeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mCodeEditor = null;

        tvVerifyView.setOnClickListener(null);
        tvVerifyView = null;
    }
}
