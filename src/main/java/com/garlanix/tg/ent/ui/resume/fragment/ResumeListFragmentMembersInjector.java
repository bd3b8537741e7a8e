/*
 * Dagger members injector for ResumeListFragment that copies a ResumeListPresenter from
 * listPresenterProvider into the fragment's presenter field each time injectMembers is called.
 */
package com.garlanix.tg.ent.ui.resume.fragment;

import app.resume.presenter.ResumeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeListFragmentMembersInjector implements MembersInjector<ResumeListFragment> {
  private final Provider<ResumeListPresenter> listPresenterProvider;

  public ResumeListFragmentMembersInjector(Provider<ResumeListPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<ResumeListFragment> create(Provider<ResumeListPresenter> listPresenterProvider) {
    return new ResumeListFragmentMembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(ResumeListFragment instance) {
    // A null target is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = listPresenterProvider.get();
  }
}
