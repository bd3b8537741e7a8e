/*
 * Dagger members injector that sets the course selection fragment's presenter from a provider each
 * time injectMembers runs.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import app.course.presenter.CourseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGroupBuyingCourseFragmentMembersInjector
    implements MembersInjector<SelectGroupBuyingCourseFragment> {
  private final Provider<CourseListPresenter> presenterProvider;

  public SelectGroupBuyingCourseFragmentMembersInjector(
      Provider<CourseListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectGroupBuyingCourseFragment> create(
      Provider<CourseListPresenter> presenterProvider) {
    return new SelectGroupBuyingCourseFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectGroupBuyingCourseFragment instance) {
    // A null target throws at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the binding scope decides whether instances share one
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
