/*
 * Supplies a SelectTeacherSortFragment with its StoreStaffPresenter by passing a javax.inject
 * Provider to LazyFragmentInjector.injectPresenter, under Dagger's MembersInjector contract.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.staff.presenter.StoreStaffPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTeacherSortFragment_MembersInjector implements MembersInjector<SelectTeacherSortFragment> {
  private final Provider<StoreStaffPresenter> presenterProvider;

  public SelectTeacherSortFragment_MembersInjector(Provider<StoreStaffPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectTeacherSortFragment> create(
      Provider<StoreStaffPresenter> presenterProvider) {
    return new SelectTeacherSortFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectTeacherSortFragment instance) {
    // A null target throws NullPointerException; setting the presenter is left to
    // LazyFragmentInjector, so how and when the provider is asked is decided there.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
