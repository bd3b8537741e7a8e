/*
 * A Dagger Factory that builds a ResumePointPresenter from a ResumeApi provider, then applies the
 * members injector to it. The static create method is equivalent to the constructor.
 */
package app.resume.presenter;

import com.garlanix.tg.ent.api.resume.ResumeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResumePointPresenterFactory implements Factory<ResumePointPresenter> {
  private final MembersInjector<ResumePointPresenter> membersInjector;

  private final Provider<ResumeApi> resumeApiProvider;

  public ResumePointPresenterFactory(
      MembersInjector<ResumePointPresenter> membersInjector,
      Provider<ResumeApi> resumeApiProvider) {
    this.membersInjector = membersInjector;
    this.resumeApiProvider = resumeApiProvider;
  }

  /**
   * Each call builds a new presenter with a fresh provider value; members are injected after
   * construction.
   */
  @Override
  public ResumePointPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ResumePointPresenter(resumeApiProvider.get()));
  }

  public static Factory<ResumePointPresenter> create(
      MembersInjector<ResumePointPresenter> membersInjector,
      Provider<ResumeApi> resumeApiProvider) {
    return new ResumePointPresenterFactory(membersInjector, resumeApiProvider);
  }
}
