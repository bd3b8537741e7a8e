/*
 * Dagger factory that builds a CourseDetailPresenter on every get call. It takes a MoocApi from
 * the Provider, passes it to the constructor and then runs the MembersInjector on the new instance
 * before returning it. No instance is cached here, so each call returns a new presenter.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailPresenterFactory implements Factory<CourseDetailPresenter> {
  private final MembersInjector<CourseDetailPresenter> membersInjector;

  private final Provider<MoocApi> provider;

  public CourseDetailPresenterFactory(
      MembersInjector<CourseDetailPresenter> membersInjector, Provider<MoocApi> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public CourseDetailPresenter get() {
    // The constructor runs first, so the MoocApi field is already set when member injection runs.
    return MembersInjectors.injectMembers(
        membersInjector, new CourseDetailPresenter(provider.get()));
  }

  /**
   * Static creation method; it does the same as calling the constructor with these arguments.
   */
  public static Factory<CourseDetailPresenter> create(
      MembersInjector<CourseDetailPresenter> membersInjector, Provider<MoocApi> provider) {
    return new CourseDetailPresenterFactory(membersInjector, provider);
  }
}
