/*
 * Gives SpecialOfferCourseListFragment its presenter. The constructor and create only store the
 * Provider. injectMembers refuses a null fragment with NullPointerException and otherwise writes
 * provider.get() into the presenter field, so repeated injection takes whatever the provider
 * returns each time.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import app.course.presenter.SpecialCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialOfferCourseListFragment_MembersInjector implements MembersInjector<SpecialOfferCourseListFragment> {
  private final Provider<SpecialCoursePresenter> provider;

  public SpecialOfferCourseListFragment_MembersInjector(Provider<SpecialCoursePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SpecialOfferCourseListFragment> create(Provider<SpecialCoursePresenter> provider) {
    return new SpecialOfferCourseListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SpecialOfferCourseListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
