package app.attend.presenter;

import com.garlanix.tg.ent.api.attend.AttendApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckRecordPresenterImpl_Factory implements Factory<CheckRecordPresenterImpl> {
  private final MembersInjector<CheckRecordPresenterImpl> membersInjector;

  private final Provider<AttendApi> attendApiProvider;

  public CheckRecordPresenterImpl_Factory(MembersInjector<CheckRecordPresenterImpl> membersInjector,
      Provider<AttendApi> attendApiProvider) {
    this.membersInjector = membersInjector;
    this.attendApiProvider = attendApiProvider;
  }

  @Override
  public CheckRecordPresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new CheckRecordPresenterImpl(attendApiProvider.get()));
  }

  public static Factory<CheckRecordPresenterImpl> create(MembersInjector<CheckRecordPresenterImpl> membersInjector,
      Provider<AttendApi> attendApiProvider) {
    return new CheckRecordPresenterImpl_Factory(membersInjector, attendApiProvider);
  }
}
