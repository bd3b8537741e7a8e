/*
 * Sets VerificationCourseFragment's presenter from a Provider. The constructor and create just
 * store the provider. injectMembers throws NullPointerException on a null fragment and otherwise
 * assigns provider.get() to the presenter field, so each injection takes the provider's current
 * answer.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import app.course.presenter.MemberRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCourseFragment_MembersInjector implements MembersInjector<VerificationCourseFragment> {
  private final Provider<MemberRecordPresenter> provider;

  public VerificationCourseFragment_MembersInjector(Provider<MemberRecordPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<VerificationCourseFragment> create(Provider<MemberRecordPresenter> provider) {
    return new VerificationCourseFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(VerificationCourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
