/*
 * Connects an OnlineCourseDetailFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the fragment. It also
 * attaches debounced click listeners to three views, all forwarding to the fragment's one
 * onViewClicked(View) handler. Those three views are kept in fields of this binder so unbind can
 * detach their listeners. unbind nulls every bound fragment field and every held view, and a
 * second call throws IllegalStateException.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.shop.widget.SwitchButton;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OnlineCourseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private OnlineCourseDetailFragment target;

    /**
     * Held so unbind can remove its listener; the same view is also stored in the fragment's
     * tvOnlineCourseEdit field.
     */
    private View onlineCourseEditView;

    /**
     * No fragment field refers to the share button, so this is the only reference kept for
     * clearing its listener.
     */
    private View shareButtonView;

    private View editButtonView;

    /**
     * Runs on the main thread after inflation; a missing id or wrong view type throws partway
     * through, and the fields assigned before that point stay set.
     */
    @UiThread
    public OnlineCourseDetailFragment_ViewBinding(OnlineCourseDetailFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", NestedScrollView.class);
        target.onlineCourseBanner = Utils.findRequiredViewAsType(source, R.id.online_course_banner, "field 'onlineCourseBanner'", Banner.class);
        target.tvOnlineCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_online_course_title, "field 'tvOnlineCourseTitle'", TextView.class);
        target.tvFirstTeacher = Utils.findRequiredViewAsType(source, R.id.tv_first_teacher, "field 'tvFirstTeacher'", TextView.class);
        target.tvSecondTeacher = Utils.findRequiredViewAsType(source, R.id.tv_second_teacher, "field 'tvSecondTeacher'", TextView.class);
        target.llOnlineCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_online_course_info, "field 'llOnlineCourseInfo'", LinearLayout.class);
        target.tvOnlineCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_online_course_count, "field 'tvOnlineCourseCount'", TextView.class);
        // Shared local, reused for each view that also gets a click listener.
        View view;
        // Found as a plain View first so the same instance can be cast into the field, kept for
        // unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_online_course_edit, "field 'tvOnlineCourseEdit' and method 'onViewClicked'");
        target.tvOnlineCourseEdit = Utils.castView(view, R.id.tv_online_course_edit, "field 'tvOnlineCourseEdit'", TextView.class);
        onlineCourseEditView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same handler and pass the clicked view.
                target.onViewClicked(v);
            }
        });
        target.rvOnlineCourse = Utils.findRequiredViewAsType(source, R.id.rv_online_course, "field 'rvOnlineCourse'", RecyclerView.class);
        target.llOnlineCourseList = Utils.findRequiredViewAsType(source, R.id.ll_online_course_list, "field 'llOnlineCourseList'", LinearLayout.class);
        target.llOnlineCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_course_introduce, "field 'llOnlineCourseIntroduce'", LinearLayout.class);
        target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvOnlineTip = Utils.findRequiredViewAsType(source, R.id.tv_online_tip, "field 'tvOnlineTip'", TextView.class);
        target.tvOnlineCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_online_course_price, "field 'tvOnlineCoursePrice'", TextView.class);
        target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
        target.tvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tvCourseIntro'", TextView.class);
        target.mImageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'mImageList'", RecyclerView.class);
        target.tvCourseSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_sub_title, "field 'tvCourseSubTitle'", TextView.class);
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.shelves_switch, "field 'mSwitchButton'", SwitchButton.class);
        target.mTvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'mTvStatusHint'", TextView.class);
        target.mLlSequenceNo = Utils.findRequiredViewAsType(source, R.id.ll_sequence, "field 'mLlSequenceNo'", LinearLayout.class);
        target.mTvSequence = Utils.findRequiredViewAsType(source, R.id.tv_sequence, "field 'mTvSequence'", TextView.class);
        // The share and edit buttons are bound only for their clicks; no fragment field holds
        // them.
        view = Utils.findRequiredView(source, R.id.ll_btn_share, "method 'onViewClicked'");
        shareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_edit, "method 'onViewClicked'");
        editButtonView = view;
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
        OnlineCourseDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from keeping views of a layout that is being torn
        // down.
        target.toolbar = null;
        target.indicator = null;
        target.scView = null;
        target.onlineCourseBanner = null;
        target.tvOnlineCourseTitle = null;
        target.tvFirstTeacher = null;
        target.tvSecondTeacher = null;
        target.llOnlineCourseInfo = null;
        target.tvOnlineCourseCount = null;
        target.tvOnlineCourseEdit = null;
        target.rvOnlineCourse = null;
        target.llOnlineCourseList = null;
        target.llOnlineCourseIntroduce = null;
        target.tvSubjectTitle = null;
        target.tvGrade = null;
        target.mSwipeRefreshLayout = null;
        target.tvOnlineTip = null;
        target.tvOnlineCoursePrice = null;
        target.tvBuyCount = null;
        target.tvCourseIntro = null;
        target.mImageList = null;
        target.tvCourseSubTitle = null;
        target.mSwitchButton = null;
        target.mTvStatusHint = null;
        target.mLlSequenceNo = null;
        target.mTvSequence = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture the fragment.
        onlineCourseEditView.setOnClickListener(null);
        onlineCourseEditView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        editButtonView.setOnClickListener(null);
        editButtonView = null;
    }
}
