/*
 * Binds five view fields of WorkManagerActivity and sends clicks on four views to its single
 * onClick(View), which switches on the view id. unbind reverses all of it. Every lookup is
 * required, so a layout that lacks any of these ids fails at bind time.
 */
package com.garlanix.tg.ent.ui.work.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.work.widget.CircleProgressBar;

public class WorkManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; once it is null, the binding counts as cleared.
   */
  private WorkManagerActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View notifyView;

  private View deleteView;

  private View copyView;

  private View editView;

  @UiThread
  public WorkManagerActivity_ViewBinding(WorkManagerActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkManagerActivity_ViewBinding(final WorkManagerActivity target, View source) {
    this.target = target;

    View view;
    // tv_notify is both a bound field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify' and method 'onClick'");
    target.mTvNotify = Utils.castView(view, R.id.tv_notify, "field 'mTvNotify'", TextView.class);
    notifyView = view;
    // Each listener debounces, ignoring a tap that follows another too quickly, and passes the
    // clicked view so that onClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_work_title, "field 'mTvWorkTitle'", TextView.class);
    target.mTvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'mTvPublishName'", TextView.class);
    target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'mTvPublishTime'", TextView.class);
    target.mCommitProgress = Utils.findRequiredViewAsType(source, R.id.homework_progress, "field 'mCommitProgress'", CircleProgressBar.class);
    // The delete, copy and edit rows are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_homework_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_homework_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_homework_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkManagerActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNotify = null;
    target.mTvWorkTitle = null;
    target.mTvPublishName = null;
    target.mTvPublishTime = null;
    target.mCommitProgress = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    notifyView.setOnClickListener(null);
    notifyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
