package app.staff.presenter;

import com.garlanix.tg.ent.api.staff.StaffManageApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import g.g_2;

import javax.inject.Provider;

public final class StoreStaffPresenter_Factory implements Factory<StoreStaffPresenter> {
  private final g_2<StoreStaffPresenter> membersInjector;

  private final Provider<StaffManageApi> staffApiProvider;

  public StoreStaffPresenter_Factory(
      g_2<StoreStaffPresenter> membersInjector,
      Provider<StaffManageApi> staffApiProvider) {
    this.membersInjector = membersInjector;
    this.staffApiProvider = staffApiProvider;
  }

  public static Factory<StoreStaffPresenter> create(
      g_2<StoreStaffPresenter> membersInjector,
      Provider<StaffManageApi> staffApiProvider) {
    return new StoreStaffPresenter_Factory(membersInjector, staffApiProvider);
  }

  @Override
  public StoreStaffPresenter get() {
    return MembersInjectors.a(
        membersInjector, new StoreStaffPresenter(staffApiProvider.get()));
  }
}
