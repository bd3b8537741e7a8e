/*
 * Supplies a HomeworkPublishFragment with its HomeworkEditPresenter through dagger's
 * MembersInjector interface. The provider comes from the constructor or from create(), and
 * injection is delegated to a shared helper.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import app.homework.HomeworkEditPresenter;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkPublishFragmentMembersInjector implements MembersInjector<HomeworkPublishFragment> {
  private final Provider<HomeworkEditPresenter> presenterProvider;

  public HomeworkPublishFragmentMembersInjector(Provider<HomeworkEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeworkPublishFragment> create(
      Provider<HomeworkEditPresenter> presenterProvider) {
    return new HomeworkPublishFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeworkPublishFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Unlike the other injectors here, it does not assign the field directly; the fragment and the
    // provider are handed to LazyFragmentInjector.injectPresenter, which decides how the presenter
    // is set.
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
