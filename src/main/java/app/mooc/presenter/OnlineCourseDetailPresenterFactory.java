/*
 * Creates OnlineCourseDetailPresenter objects for the dependency graph: get() builds a fresh
 * presenter around the provided MoocApi and then applies the members injector to it.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCourseDetailPresenterFactory implements Factory<OnlineCourseDetailPresenter> {
  private final MembersInjector<OnlineCourseDetailPresenter> membersInjector;

  /**
   * Read on each get(), so no MoocApi instance is captured when the factory is built.
   */
  private final Provider<MoocApi> moocApiProvider;

  public OnlineCourseDetailPresenterFactory(
      MembersInjector<OnlineCourseDetailPresenter> membersInjector,
      Provider<MoocApi> moocApiProvider) {
    this.membersInjector = membersInjector;
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public OnlineCourseDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OnlineCourseDetailPresenter(moocApiProvider.get()));
  }

  /**
   * Static creator with the same result as the constructor.
   */
  public static Factory<OnlineCourseDetailPresenter> create(
      MembersInjector<OnlineCourseDetailPresenter> membersInjector,
      Provider<MoocApi> moocApiProvider) {
    return new OnlineCourseDetailPresenterFactory(membersInjector, moocApiProvider);
  }
}
