/*
 * Looks up every view of RecommendCourseDetailFragment's layout by resource id, stores each in the
 * matching fragment field, and routes clicks on the share row and the change button to the
 * fragment's onViewClicked. The constructor does all of this in one pass. unbind later undoes it
 * by nulling the same fields and removing both click listeners. The object is usable for exactly
 * one bind/unbind cycle, because the cleared target acts as the "already unbound" marker.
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
import com.garlanix.tg.ent.common.widget.loading.LoadingLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecommendCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so a second unbind call finds
   * null and throws instead of silently running again.
   */
  private RecommendCourseDetailFragment target;

  /**
   * Kept separately from target.llBtnShare so unbind can still reach the view and detach its
   * listener after the fragment field has been nulled.
   */
  private View viewLlBtnShare;

  /**
   * Same role as viewLlBtnShare, for the change button.
   */
  private View viewTvBtnChange;

  @UiThread
  public RecommendCourseDetailFragment_ViewBinding(final RecommendCourseDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.tvBtnEdit = Utils.findRequiredViewAsType(source, R.id.tv_btn_edit, "field 'tvBtnEdit'", TextView.class);
    target.onlineCourseBanner = Utils.findRequiredViewAsType(source, R.id.online_course_banner, "field 'onlineCourseBanner'", Banner.class);
    target.tvOnlineCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_online_course_title, "field 'tvOnlineCourseTitle'", TextView.class);
    // Found as a plain View first because it serves two bindings, the typed field and the click
    // listener, which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_btn_share, "field 'llBtnShare' and method 'onViewClicked'");
    target.llBtnShare = Utils.castView(view, R.id.ll_btn_share, "field 'llBtnShare'", LinearLayout.class);
    viewLlBtnShare = view;
    // The debouncing listener ignores repeated taps in quick succession, so one fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOnlineCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_online_course_price, "field 'tvOnlineCoursePrice'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvFirstTeacher = Utils.findRequiredViewAsType(source, R.id.tv_first_teacher, "field 'tvFirstTeacher'", TextView.class);
    target.tvSecondTeacher = Utils.findRequiredViewAsType(source, R.id.tv_second_teacher, "field 'tvSecondTeacher'", TextView.class);
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // The field name and the layout id differ; only the id R.id.ll_online_course_info decides
    // which view is bound.
    target.llOnlineCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_online_course_info, "field 'llOnlineCourseIntroduce'", LinearLayout.class);
    target.tvOnlineCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_online_course_count, "field 'tvOnlineCourseCount'", TextView.class);
    target.rvOnlineCourse = Utils.findRequiredViewAsType(source, R.id.rv_online_course, "field 'rvOnlineCourse'", RecyclerView.class);
    target.llOnlineCourseList = Utils.findRequiredViewAsType(source, R.id.ll_online_course_list, "field 'llOnlineCourseList'", LinearLayout.class);
    target.tvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tvCourseIntro'", TextView.class);
    target.mImageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'mImageList'", RecyclerView.class);
    target.llCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_course_introduce, "field 'llCourseIntroduce'", LinearLayout.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", NestedScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    // Second clickable view. It goes to the same onViewClicked as the share row, so the fragment
    // has to tell the two apart by v's id.
    view = Utils.findRequiredView(source, R.id.tv_btn_change, "field 'tvBtnChange' and method 'onViewClicked'");
    target.tvBtnChange = Utils.castView(view, R.id.tv_btn_change, "field 'tvBtnChange'", TextView.class);
    viewTvBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvCourseSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_sub_title, "field 'tvCourseSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled, while the
    // fields stay reachable.
    RecommendCourseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views that may outlive their
    // layout.
    target.toolbar = null;
    target.indicator = null;
    target.tvBtnEdit = null;
    target.onlineCourseBanner = null;
    target.tvOnlineCourseTitle = null;
    target.llBtnShare = null;
    target.tvOnlineCoursePrice = null;
    target.tvBuyCount = null;
    target.tvFirstTeacher = null;
    target.tvSecondTeacher = null;
    target.tvSubjectTitle = null;
    target.tvGrade = null;
    target.llOnlineCourseIntroduce = null;
    target.tvOnlineCourseCount = null;
    target.rvOnlineCourse = null;
    target.llOnlineCourseList = null;
    target.tvCourseIntro = null;
    target.mImageList = null;
    target.llCourseIntroduce = null;
    target.scView = null;
    target.mSwipeRefreshLayout = null;
    target.tvCoursePrice = null;
    target.tvBtnChange = null;
    target.loadingLayout = null;
    target.tvCourseSubTitle = null;

    // The anonymous listeners capture target, so removing them from the stored views also drops
    // that last reference before the view references themselves are cleared.
    viewLlBtnShare.setOnClickListener(null);
    viewLlBtnShare = null;
    viewTvBtnChange.setOnClickListener(null);
    viewTvBtnChange = null;
  }
}
