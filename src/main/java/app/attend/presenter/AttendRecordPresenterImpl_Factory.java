package app.attend.presenter;

import com.garlanix.tg.ent.api.attend.AttendApi;
import com.garlanix.tg.ent.api.upload.UploadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttendRecordPresenterImpl_Factory implements Factory<AttendRecordPresenterImpl> {
  private final MembersInjector<AttendRecordPresenterImpl> membersInjector;

  private final Provider<AttendApi> attendApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  public AttendRecordPresenterImpl_Factory(MembersInjector<AttendRecordPresenterImpl> membersInjector,
      Provider<AttendApi> attendApiProvider, Provider<UploadApi> uploadApiProvider) {
    this.membersInjector = membersInjector;
    this.attendApiProvider = attendApiProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public AttendRecordPresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector,
        new AttendRecordPresenterImpl(attendApiProvider.get(), uploadApiProvider.get()));
  }

  public static Factory<AttendRecordPresenterImpl> create(MembersInjector<AttendRecordPresenterImpl> membersInjector,
      Provider<AttendApi> attendApiProvider, Provider<UploadApi> uploadApiProvider) {
    return new AttendRecordPresenterImpl_Factory(membersInjector, attendApiProvider, uploadApiProvider);
  }
}
