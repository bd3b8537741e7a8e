/*
 * ButterKnife binding for TaskReviewEditorFragment. It first lets the parent
 * BaseTrendsEditorFragment binding attach its views, then looks up the child avatar, name,
 * trust-type row, subject list and add-subject text. Clicks on the add-subject text and on the
 * choose-child row both go to onExtendClick. unbind reverses this: it clears its own fields and
 * listeners before calling the parent unbind.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class TaskReviewEditorFragment_ViewBinding extends BaseTrendsEditorFragment_ViewBinding {
  private TaskReviewEditorFragment target;

  private View viewAddSubject;

  /**
   * Clicked views are kept here so unbind can detach their listeners. The choose-child row has no
   * field on the fragment, so this reference is its only handle.
   */
  private View viewChooseChild;

  @UiThread
  public TaskReviewEditorFragment_ViewBinding(final TaskReviewEditorFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mIvChildAvatar = Utils.findRequiredViewAsType(source, R.id.iv_child_avatar, "field 'mIvChildAvatar'", ImageView.class);
    target.mTvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'mTvChildName'", TextView.class);
    target.mLlTrustType = Utils.findRequiredViewAsType(source, R.id.ll_trust_type, "field 'mLlTrustType'", LinearLayout.class);
    target.mSubjectList = Utils.findRequiredViewAsType(source, R.id.subject_list, "field 'mSubjectList'", RecyclerView.class);
    View view;
    // Both click targets use a debouncing listener, so rapid repeated taps are collapsed. Both
    // call the same onExtendClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_add_subject, "field 'mTvAddSubject' and method 'onExtendClick'");
    target.mTvAddSubject = Utils.castView(view, R.id.tv_add_subject, "field 'mTvAddSubject'", TextView.class);
    viewAddSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExtendClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_child, "method 'onExtendClick'");
    viewChooseChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExtendClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskReviewEditorFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChildAvatar = null;
    target.mTvChildName = null;
    target.mLlTrustType = null;
    target.mSubjectList = null;
    target.mTvAddSubject = null;

    viewAddSubject.setOnClickListener(null);
    viewAddSubject = null;
    viewChooseChild.setOnClickListener(null);
    viewChooseChild = null;

    super.unbind();
  }
}
