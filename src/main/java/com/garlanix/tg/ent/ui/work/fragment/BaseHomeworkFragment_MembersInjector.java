/*
 * Dagger member injector that fills the fragment's presenter field from a Provider. Each
 * injectMembers call performs one Provider.get().
 */
package com.garlanix.tg.ent.ui.work.fragment;

import app.homework.HomeworkCommitDeletePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHomeworkFragment_MembersInjector<P extends HomeworkCommitDeletePresenter>
    implements MembersInjector<BaseHomeworkFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseHomeworkFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends HomeworkCommitDeletePresenter> MembersInjector<BaseHomeworkFragment<P>>
      create(Provider<P> presenterProvider) {
    return new BaseHomeworkFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseHomeworkFragment<P> instance) {
    // Rejects a null target before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this returns a shared or a new presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
