package app.attend.presenter;

import com.garlanix.tg.ent.api.attend.AttendApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttendClassPresenterImpl_Factory implements Factory<AttendClassPresenterImpl> {
  private final MembersInjector<AttendClassPresenterImpl> membersInjector;

  private final Provider<AttendApi> attendApiProvider;

  public AttendClassPresenterImpl_Factory(MembersInjector<AttendClassPresenterImpl> membersInjector,
      Provider<AttendApi> attendApiProvider) {
    this.membersInjector = membersInjector;
    this.attendApiProvider = attendApiProvider;
  }

  @Override
  public AttendClassPresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new AttendClassPresenterImpl(attendApiProvider.get()));
  }

  public static Factory<AttendClassPresenterImpl> create(MembersInjector<AttendClassPresenterImpl> membersInjector,
      Provider<AttendApi> attendApiProvider) {
    return new AttendClassPresenterImpl_Factory(membersInjector, attendApiProvider);
  }
}
