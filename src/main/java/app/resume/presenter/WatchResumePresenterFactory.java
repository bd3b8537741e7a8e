/*
 * A Dagger Factory that builds a WatchResumePresenter from a ResumeApi provider, then applies the
 * members injector to it. The static create method is equivalent to the constructor.
 */
package app.resume.presenter;

import com.garlanix.tg.ent.api.resume.ResumeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WatchResumePresenterFactory implements Factory<WatchResumePresenter> {
  private final MembersInjector<WatchResumePresenter> membersInjector;

  private final Provider<ResumeApi> resumeApiProvider;

  public WatchResumePresenterFactory(
      MembersInjector<WatchResumePresenter> membersInjector,
      Provider<ResumeApi> resumeApiProvider) {
    this.membersInjector = membersInjector;
    this.resumeApiProvider = resumeApiProvider;
  }

  /**
   * Each call builds a new presenter with a fresh provider value; members are injected after
   * construction.
   */
  @Override
  public WatchResumePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WatchResumePresenter(resumeApiProvider.get()));
  }

  public static Factory<WatchResumePresenter> create(
      MembersInjector<WatchResumePresenter> membersInjector,
      Provider<ResumeApi> resumeApiProvider) {
    return new WatchResumePresenterFactory(membersInjector, resumeApiProvider);
  }
}
