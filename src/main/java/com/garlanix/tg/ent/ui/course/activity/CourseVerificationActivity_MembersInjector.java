/*
 * Gives a CourseVerificationActivity its VerifyCoursePresenter under the dagger MembersInjector
 * contract. The constructor or the create factory stores the Provider. Each injectMembers call
 * rejects a null activity, then passes the activity and the Provider to
 * MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.course.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import app.course.presenter.VerifyCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseVerificationActivity_MembersInjector implements MembersInjector<CourseVerificationActivity> {
  private final Provider<VerifyCoursePresenter> presenterProvider;

  public CourseVerificationActivity_MembersInjector(Provider<VerifyCoursePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseVerificationActivity> create(Provider<VerifyCoursePresenter> presenterProvider) {
    return new CourseVerificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseVerificationActivity instance) {
    // A null activity stops here with a NullPointerException, before the shared injectPresenter
    // helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
