/*
 * Supplies SelectCourseProductFragment with its presenter. The constructor and create only keep
 * the Provider. injectMembers throws NullPointerException for a null fragment; otherwise it stores
 * provider.get() in the presenter field, so the instance's lifetime follows the provider's.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import app.course.presenter.LicenceStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCourseProductFragment_MembersInjector implements MembersInjector<SelectCourseProductFragment> {
  private final Provider<LicenceStatusPresenter> provider;

  public SelectCourseProductFragment_MembersInjector(Provider<LicenceStatusPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SelectCourseProductFragment> create(Provider<LicenceStatusPresenter> provider) {
    return new SelectCourseProductFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SelectCourseProductFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
