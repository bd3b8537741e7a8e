/*
 * Dagger factory that builds a new MyInfoPresenter on each get call. It pulls a session manager
 * and two API clients from their providers and passes them to the constructor. It then runs the
 * members injector on the new instance before returning it. create is a static shortcut to the
 * constructor.
 */
package f.f.a.c.k.s.presenter;

import com.garlanix.tg.ent.api.mine.MyInfoApi;
import com.garlanix.tg.ent.api.upload.UploadApi;

import app.session.SessionManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyInfoPresenterFactory implements Factory<MyInfoPresenter> {
  private final MembersInjector<MyInfoPresenter> membersInjector;

  private final Provider<SessionManager> repository;

  private final Provider<MyInfoApi> myInfoApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  /**
   * The providers are stored unresolved; nothing is fetched until get is called.
   */
  public MyInfoPresenterFactory(
      MembersInjector<MyInfoPresenter> membersInjector,
      Provider<SessionManager> repository,
      Provider<MyInfoApi> myInfoApiProvider,
      Provider<UploadApi> uploadApiProvider) {
    this.membersInjector = membersInjector;
    this.repository = repository;
    this.myInfoApiProvider = myInfoApiProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public MyInfoPresenter get() {
    // The providers are queried on every call, so whether dependencies are shared depends on their
    // scopes. Members injection runs after construction, so injected fields are not yet set inside
    // the presenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyInfoPresenter(
            repository.get(),
            myInfoApiProvider.get(),
            uploadApiProvider.get()
            ));
  }

  public static Factory<MyInfoPresenter> create(
      MembersInjector<MyInfoPresenter> membersInjector,
      Provider<SessionManager> repository,
      Provider<MyInfoApi> myInfoApiProvider,
      Provider<UploadApi> uploadApiProvider) {
    return new MyInfoPresenterFactory(membersInjector, repository, myInfoApiProvider, uploadApiProvider);
  }
}
