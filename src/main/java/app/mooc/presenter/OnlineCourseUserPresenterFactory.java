/*
 * Dagger factory for OnlineCourseUserPresenter. Each get call asks the Provider for a MoocApi,
 * builds a new presenter with it and applies the MembersInjector before returning the presenter,
 * so the factory holds no presenter between calls.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCourseUserPresenterFactory implements Factory<OnlineCourseUserPresenter> {
  private final MembersInjector<OnlineCourseUserPresenter> membersInjector;

  private final Provider<MoocApi> provider;

  public OnlineCourseUserPresenterFactory(
      MembersInjector<OnlineCourseUserPresenter> membersInjector, Provider<MoocApi> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public OnlineCourseUserPresenter get() {
    // Constructor injection comes before member injection, so the MoocApi field is set when
    // injected members are filled.
    return MembersInjectors.injectMembers(
        membersInjector, new OnlineCourseUserPresenter(provider.get()));
  }

  /**
   * Static way to build this factory, equivalent to calling the public constructor.
   */
  public static Factory<OnlineCourseUserPresenter> create(
      MembersInjector<OnlineCourseUserPresenter> membersInjector, Provider<MoocApi> provider) {
    return new OnlineCourseUserPresenterFactory(membersInjector, provider);
  }
}
