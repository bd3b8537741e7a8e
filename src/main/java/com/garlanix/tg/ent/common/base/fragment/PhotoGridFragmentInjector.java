/*
 * A Dagger MembersInjector for PhotoGridFragment that sets the inherited presenter field directly
 * from its Provider on each injectMembers call. A null fragment raises NullPointerException, and
 * create wraps a provider in a new injector.
 */
package com.garlanix.tg.ent.common.base.fragment;

import app.core.mvp.MvpPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoGridFragmentInjector<T extends MvpPresenter> implements MembersInjector<PhotoGridFragment<T>> {
  private final Provider<T> provider;

  public PhotoGridFragmentInjector(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T extends MvpPresenter> MembersInjector<PhotoGridFragment<T>> create(Provider<T> provider) {
    return new PhotoGridFragmentInjector<T>(provider);
  }

  @Override
  public void injectMembers(PhotoGridFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
