package com.garlanix.tg.ent.ui.course.fragment;

import app.course.presenter.StudentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns presenter from the provider. Each injection calls provider.get(), so whether instances
 * are shared depends on the provider.
 */
public final class StudentListFragment2_MembersInjector implements MembersInjector<StudentListFragment2> {
  private final Provider<StudentListPresenter> provider;

  public StudentListFragment2_MembersInjector(Provider<StudentListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<StudentListFragment2> create(Provider<StudentListPresenter> provider) {
    return new StudentListFragment2_MembersInjector(provider);
  }

  @Override
  public void injectMembers(StudentListFragment2 instance) {
    // A null instance fails here instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
