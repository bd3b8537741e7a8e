package com.garlanix.tg.ent.ui.classes.fragment;

import app.classes.presenter.TeacherSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for SelectTeacherFragment. A null instance throws a NullPointerException.
 */
public final class SelectTeacherFragment_MembersInjector implements MembersInjector<SelectTeacherFragment> {
  private final Provider<TeacherSelectPresenter> presenterProvider;

  public SelectTeacherFragment_MembersInjector(Provider<TeacherSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectTeacherFragment> create(
      Provider<TeacherSelectPresenter> presenterProvider) {
    return new SelectTeacherFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectTeacherFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
