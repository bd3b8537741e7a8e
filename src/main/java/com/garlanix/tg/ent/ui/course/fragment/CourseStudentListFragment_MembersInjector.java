/*
 * Fills CourseStudentListFragment's presenter field from a Provider. The constructor and create
 * only store the provider. injectMembers rejects a null fragment with NullPointerException and
 * then assigns provider.get(), so each call takes whatever instance the provider yields.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import app.course.presenter.StudentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseStudentListFragment_MembersInjector implements MembersInjector<CourseStudentListFragment> {
  private final Provider<StudentListPresenter> provider;

  public CourseStudentListFragment_MembersInjector(Provider<StudentListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CourseStudentListFragment> create(Provider<StudentListPresenter> provider) {
    return new CourseStudentListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CourseStudentListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
