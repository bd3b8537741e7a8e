/*
 * Connects the four view fields of EditSubjectDialog and routes clicks on cancel, confirm and the
 * subject row to its onViewClicked, which switches on the clicked id. The three clickable views
 * are kept so that unbind can detach their listeners and drop every reference.
 */
package com.garlanix.tg.ent.ui.dynamic.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class EditSubjectDialog_ViewBinding implements Unbinder {
  private EditSubjectDialog target;

  /**
   * Kept only so unbind can remove the listener set on this view. The two fields below serve the
   * same purpose.
   */
  private View viewCancel;

  private View viewConfirm;

  private View viewSelectSubject;

  @UiThread
  public EditSubjectDialog_ViewBinding(EditSubjectDialog target) {
    // Searches the decor view of the dialog window, so the content view must already be set. Any
    // missing id throws at bind time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSubjectDialog_ViewBinding(final EditSubjectDialog target, View source) {
    this.target = target;

    View view;
    target.mEtSubjectScore = Utils.findRequiredViewAsType(source, R.id.et_subject_score, "field 'mEtSubjectScore'", EditText.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mSubjectList = Utils.findRequiredViewAsType(source, R.id.subject_list, "field 'mSubjectList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted
    // re-enable step. A quick double tap therefore reaches onViewClicked once, which keeps confirm
    // from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_subject, "method 'onViewClicked'");
    viewSelectSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSubjectDialog target = this.target;
    // Throws on a second unbind rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSubjectScore = null;
    target.mTvSubject = null;
    target.mIvArrow = null;
    target.mSubjectList = null;

    // Listeners are removed before the references are dropped, so the views stop holding a path
    // back to the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewSelectSubject.setOnClickListener(null);
    viewSelectSubject = null;
  }
}
