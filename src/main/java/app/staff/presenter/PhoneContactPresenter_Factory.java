package app.staff.presenter;

import com.garlanix.tg.ent.api.staff.StaffManageApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import g.g_2;

import javax.inject.Provider;

public final class PhoneContactPresenter_Factory implements Factory<PhoneContactPresenter> {
  private final g_2<PhoneContactPresenter> membersInjector;

  private final Provider<StaffManageApi> staffApiProvider;

  public PhoneContactPresenter_Factory(
      g_2<PhoneContactPresenter> membersInjector,
      Provider<StaffManageApi> staffApiProvider) {
    this.membersInjector = membersInjector;
    this.staffApiProvider = staffApiProvider;
  }

  public static Factory<PhoneContactPresenter> create(
      g_2<PhoneContactPresenter> membersInjector,
      Provider<StaffManageApi> staffApiProvider) {
    return new PhoneContactPresenter_Factory(membersInjector, staffApiProvider);
  }

  @Override
  public PhoneContactPresenter get() {
    return MembersInjectors.a(
        membersInjector, new PhoneContactPresenter(staffApiProvider.get()));
  }
}
