/*
 * Connects AddTeacherExperienceActivity's view fields and click handlers to a root view, and
 * undoes both in unbind. The constructor looks up each required id, assigns the typed field, and
 * routes clicks on the delete text and both date rows to onViewClicked. The three clickable views
 * are kept in fields so unbind can detach their listeners. unbind may run once; a second call
 * throws.
 */
package com.garlanix.tg.ent.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddTeacherExperienceActivity_ViewBinding implements Unbinder {
  private AddTeacherExperienceActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View deleteExperienceView;

  private View startDateView;

  private View endDateView;

  @UiThread
  public AddTeacherExperienceActivity_ViewBinding(AddTeacherExperienceActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeacherExperienceActivity_ViewBinding(final AddTeacherExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type. The quoted description
    // names the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.editIntro = Utils.findRequiredViewAsType(source, R.id.edit_intro, "field 'editIntro'", EditText.class);
    target.tvEditorNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'tvEditorNum'", TextView.class);
    // The delete text is both a field and a click source, so it is found once, cast, and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_delete_experience, "field 'tvDeleteExperience' and method 'onViewClicked'");
    target.tvDeleteExperience = Utils.castView(view, R.id.tv_delete_experience, "field 'tvDeleteExperience'", TextView.class);
    deleteExperienceView = view;
    // The debouncing listener filters repeated taps before forwarding the click to the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date rows have no fields; they are looked up only to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_start_date, "method 'onViewClicked'");
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "method 'onViewClicked'");
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeacherExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.editIntro = null;
    target.tvEditorNum = null;
    target.tvDeleteExperience = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    deleteExperienceView.setOnClickListener(null);
    deleteExperienceView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
