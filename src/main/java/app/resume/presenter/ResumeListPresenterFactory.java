/*
 * A Dagger Factory that builds a ResumeListPresenter from a ResumeApi provider, then applies the
 * members injector to it. The static create method is equivalent to the constructor.
 */
package app.resume.presenter;

import com.garlanix.tg.ent.api.resume.ResumeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResumeListPresenterFactory implements Factory<ResumeListPresenter> {
  private final MembersInjector<ResumeListPresenter> membersInjector;

  private final Provider<ResumeApi> resumeApiProvider;

  public ResumeListPresenterFactory(
      MembersInjector<ResumeListPresenter> membersInjector,
      Provider<ResumeApi> resumeApiProvider) {
    this.membersInjector = membersInjector;
    this.resumeApiProvider = resumeApiProvider;
  }

  /**
   * Each call builds a new presenter with a fresh provider value; members are injected only after
   * construction.
   */
  @Override
  public ResumeListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ResumeListPresenter(resumeApiProvider.get()));
  }

  public static Factory<ResumeListPresenter> create(
      MembersInjector<ResumeListPresenter> membersInjector,
      Provider<ResumeApi> resumeApiProvider) {
    return new ResumeListPresenterFactory(membersInjector, resumeApiProvider);
  }
}
