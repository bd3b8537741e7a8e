/*
 * Supplies a HomeWorkListFragment with its HomeworkListPresenter through dagger's MembersInjector
 * interface, using the provider handed to the constructor or to create().
 */
package com.garlanix.tg.ent.ui.work.fragment;

import app.homework.HomeworkListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWorkListFragmentMembersInjector implements MembersInjector<HomeWorkListFragment> {
  private final Provider<HomeworkListPresenter> presenterProvider;

  public HomeWorkListFragmentMembersInjector(Provider<HomeworkListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeWorkListFragment> create(
      Provider<HomeworkListPresenter> presenterProvider) {
    return new HomeWorkListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeWorkListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new presenter is fetched from the provider on every injection and written straight into
    // the fragment's presenter field; a null fragment is rejected first.
    instance.presenter = presenterProvider.get();
  }
}
