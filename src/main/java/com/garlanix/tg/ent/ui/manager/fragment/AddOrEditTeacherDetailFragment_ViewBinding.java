/*
 * Connects the views of AddOrEditTeacherDetailFragment's layout to its fields and click handler,
 * and later disconnects them. The constructor looks up each view by id under source and stores it
 * in the matching fragment field. It also gives six row containers a debounced click listener that
 * forwards the tapped view to target.onViewClicked. unbind nulls the fragment's fields, removes
 * the six listeners and clears its own references, and a second call throws IllegalStateException.
 */
package com.garlanix.tg.ent.ui.manager.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddOrEditTeacherDetailFragment_ViewBinding implements Unbinder {
  private AddOrEditTeacherDetailFragment target;

  /**
   * The six row containers are kept here only so unbind can detach their listeners; the fragment
   * gets no field for them.
   */
  private View rlEducation;

  private View rlIntro;

  private View rlSignature;

  private View rlSpeciality;

  private View rlExperience;

  private View rlSubject;

  /**
   * findRequiredViewAsType and findRequiredView fail at once if the id is absent under source or
   * the view has another type; the quoted text names the field or method in that error.
   */
  @UiThread
  public AddOrEditTeacherDetailFragment_ViewBinding(final AddOrEditTeacherDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
    target.edTeach = Utils.findRequiredViewAsType(source, R.id.ed_teach, "field 'edTeach'", EditText.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.recyclerSiteImage = Utils.findRequiredViewAsType(source, R.id.recycler_site_image, "field 'recyclerSiteImage'", RecyclerView.class);
    target.siteVideoList = Utils.findRequiredViewAsType(source, R.id.site_video_list, "field 'siteVideoList'", RecyclerView.class);
    // All six rows call the same target method, so onViewClicked must tell them apart by the id of
    // the view it receives. DebouncingOnClickListener drops a second tap that arrives before the
    // first is handled, so a quick double tap does not run onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.rl_education, "method 'onViewClicked'");
    rlEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_intro, "method 'onViewClicked'");
    rlIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signature, "method 'onViewClicked'");
    rlSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_speciality, "method 'onViewClicked'");
    rlSpeciality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_experience, "method 'onViewClicked'");
    rlExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subject, "method 'onViewClicked'");
    rlSubject = view;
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
    AddOrEditTeacherDetailFragment target = this.target;
    // target serves as the bound flag: it is set in the constructor and cleared here first, so a
    // repeated unbind stops before it touches the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.switchBtn = null;
    target.tvEducation = null;
    target.edAge = null;
    target.edTeach = null;
    target.tvIntro = null;
    target.tvSignature = null;
    target.tvSubject = null;
    target.tvSpeciality = null;
    target.tvExperience = null;
    target.recyclerSiteImage = null;
    target.siteVideoList = null;

    // Removing the listeners drops the anonymous listeners' references to target, so views that
    // outlive the fragment do not keep it reachable.
    rlEducation.setOnClickListener(null);
    rlEducation = null;
    rlIntro.setOnClickListener(null);
    rlIntro = null;
    rlSignature.setOnClickListener(null);
    rlSignature = null;
    rlSpeciality.setOnClickListener(null);
    rlSpeciality = null;
    rlExperience.setOnClickListener(null);
    rlExperience = null;
    rlSubject.setOnClickListener(null);
    rlSubject = null;
  }
}
