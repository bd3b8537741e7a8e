/*
 * Fills VipServiceFragment's presenter from a Provider of VipServicePresenterImpl. injectMembers
 * throws NullPointerException for a null fragment. Otherwise each call asks the provider for a
 * presenter and assigns it directly to the fragment's presenter field, which setCurrentPage then
 * calls.
 */
package com.garlanix.tg.ent.ui.vip.fragment;

import app.vip.presenter.VipServicePresenterImpl;

import javax.inject.Provider;

// 注入VipServiceFragment
public final class VipServiceFragmentInjector implements dagger.MembersInjector<VipServiceFragment> {
  private final Provider<VipServicePresenterImpl> presenterProvider;

  public VipServiceFragmentInjector(Provider<VipServicePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<VipServiceFragment> create(
      Provider<VipServicePresenterImpl> presenterProvider) {
    return new VipServiceFragmentInjector(presenterProvider);
  }


  @Override
  public void injectMembers(VipServiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.presenter = presenterProvider.get();
  }

}
