/*
 * Butter Knife binding for TeacherRegistrationFragment. The constructor finds each annotated view
 * in the source tree and assigns it to the fragment's field. Clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind undoes all of this, clearing
 * the fields and listeners so the fragment no longer holds its views.
 */
package com.garlanix.tg.ent.ui.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class TeacherRegistrationFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, so it also marks whether the bindings are still active.
     */
    private TeacherRegistrationFragment target;

    /**
     * These six views are kept only so that unbind can remove their click listeners.
     */
    private View ivLogoView;
    private View tvAgeView;
    private View tvAreaView;
    private View tvSexView;
    private View tvTeachAgeView;
    private View btSubmitView;

    @UiThread
    public TeacherRegistrationFragment_ViewBinding(final TeacherRegistrationFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has the wrong type; the quoted
        // description is what appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
        target.mEditTeacherName = Utils.findRequiredViewAsType(source, R.id.edit_teacher_name, "field 'mEditTeacherName'", EditText.class);
        // The view is found once, then cast for the field and given the click listener, because it
        // serves as both.
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo' and method 'onViewClicked'");
        target.mIvLogo = Utils.castView(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        ivLogoView = view;
        // The debouncing listener ignores extra clicks until the current one has been handled, so
        // a double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtField = Utils.findRequiredViewAsType(source, R.id.et_field, "field 'mEtField'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onViewClicked'");
        target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        tvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_age, "field 'mTvAge' and method 'onViewClicked'");
        target.mTvAge = Utils.castView(view, R.id.tv_age, "field 'mTvAge'", TextView.class);
        tvAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_teach_age, "field 'mTvTeachAge' and method 'onViewClicked'");
        target.mTvTeachAge = Utils.castView(view, R.id.tv_teach_age, "field 'mTvTeachAge'", TextView.class);
        tvTeachAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
        target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
        tvAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEditIntroduction = Utils.findRequiredViewAsType(source, R.id.edit_introduction, "field 'mEditIntroduction'", EditText.class);
        target.mTvEditorNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'mTvEditorNum'", TextView.class);
        // The submit button has a click handler but no field, so only the listener reference is
        // kept.
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        btSubmitView = view;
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
        TeacherRegistrationFragment target = this.target;
        // A second unbind throws instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the fragment does not hold views from a destroyed layout.
        target.mToolbar = null;
        target.mToolbarDivider = null;
        target.mEditTeacherName = null;
        target.mIvLogo = null;
        target.mEtField = null;
        target.mTvSex = null;
        target.mTvAge = null;
        target.mTvTeachAge = null;
        target.mTvArea = null;
        target.mEditIntroduction = null;
        target.mTvEditorNum = null;

        // Removing the listeners drops the references from each view back to the fragment held by
        // the anonymous classes.
        ivLogoView.setOnClickListener(null);
        ivLogoView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
        tvAgeView.setOnClickListener(null);
        tvAgeView = null;
        tvTeachAgeView.setOnClickListener(null);
        tvTeachAgeView = null;
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
