/*
 * Supplies a StaffManageFragment with its StoreStaffPresenter as a Dagger MembersInjector; the
 * provider kept from create or the constructor is passed, along with the fragment, to
 * LazyFragmentInjector.injectPresenter on every injectMembers call.
 */
package com.garlanix.tg.ent.ui.staff.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.staff.presenter.StoreStaffPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaffManageFragment_MembersInjector
    implements MembersInjector<StaffManageFragment> {
  private final Provider<StoreStaffPresenter> presenter;

  public StaffManageFragment_MembersInjector(Provider<StoreStaffPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<StaffManageFragment> create(Provider<StoreStaffPresenter> presenter) {
    return new StaffManageFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(StaffManageFragment instance) {
    // A null fragment ends in NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenter);
  }
}
