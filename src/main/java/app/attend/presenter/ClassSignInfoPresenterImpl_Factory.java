package app.attend.presenter;

import com.garlanix.tg.ent.api.attend.AttendApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassSignInfoPresenterImpl_Factory implements Factory<ClassSignInfoPresenterImpl> {
  private final MembersInjector<ClassSignInfoPresenterImpl> membersInjector;

  private final Provider<AttendApi> attendApiProvider;

  public ClassSignInfoPresenterImpl_Factory(MembersInjector<ClassSignInfoPresenterImpl> membersInjector,
      Provider<AttendApi> attendApiProvider) {
    this.membersInjector = membersInjector;
    this.attendApiProvider = attendApiProvider;
  }

  @Override
  public ClassSignInfoPresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new ClassSignInfoPresenterImpl(attendApiProvider.get()));
  }

  public static Factory<ClassSignInfoPresenterImpl> create(MembersInjector<ClassSignInfoPresenterImpl> membersInjector,
      Provider<AttendApi> attendApiProvider) {
    return new ClassSignInfoPresenterImpl_Factory(membersInjector, attendApiProvider);
  }
}
