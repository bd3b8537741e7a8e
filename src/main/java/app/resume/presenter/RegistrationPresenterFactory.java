/*
 * A Dagger Factory that builds a RegistrationPresenter from ResumeApi and UploadApi providers,
 * then runs the members injector on the new instance. The static create method is equivalent to
 * the constructor.
 */
package app.resume.presenter;

import com.garlanix.tg.ent.api.resume.ResumeApi;
import com.garlanix.tg.ent.api.upload.UploadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegistrationPresenterFactory implements Factory<RegistrationPresenter> {
  private final MembersInjector<RegistrationPresenter> membersInjector;

  private final Provider<ResumeApi> resumeApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  public RegistrationPresenterFactory(
      MembersInjector<RegistrationPresenter> membersInjector,
      Provider<ResumeApi> resumeApiProvider,
      Provider<UploadApi> uploadApiProvider) {
    this.membersInjector = membersInjector;
    this.resumeApiProvider = resumeApiProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  /**
   * Each call asks both providers for a value and constructs a fresh presenter, so any reuse
   * depends on the providers or the caller. Members are injected after construction.
   */
  @Override
  public RegistrationPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RegistrationPresenter(resumeApiProvider.get(), uploadApiProvider.get()));
  }

  public static Factory<RegistrationPresenter> create(
      MembersInjector<RegistrationPresenter> membersInjector,
      Provider<ResumeApi> resumeApiProvider,
      Provider<UploadApi> uploadApiProvider) {
    return new RegistrationPresenterFactory(membersInjector, resumeApiProvider, uploadApiProvider);
  }
}
