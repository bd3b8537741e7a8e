/*
 * Dagger factory that builds a new StoreStaffPresenter on each get call. It takes a StaffManageApi
 * from the provider, passes it to the constructor, then runs the members injector on the new
 * instance before returning it.
 */
package app.staff.presenter;

import com.garlanix.tg.ent.api.staff.StaffManageApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreStaffPresenter_Factory implements Factory<StoreStaffPresenter> {
  private final MembersInjector<StoreStaffPresenter> membersInjector;

  private final Provider<StaffManageApi> staffApiProvider;

  public StoreStaffPresenter_Factory(
      MembersInjector<StoreStaffPresenter> membersInjector,
      Provider<StaffManageApi> staffApiProvider) {
    this.membersInjector = membersInjector;
    this.staffApiProvider = staffApiProvider;
  }

  public static Factory<StoreStaffPresenter> create(
      MembersInjector<StoreStaffPresenter> membersInjector,
      Provider<StaffManageApi> staffApiProvider) {
    return new StoreStaffPresenter_Factory(membersInjector, staffApiProvider);
  }

  @Override
  public StoreStaffPresenter get() {
    // A new presenter is made on every call; this factory caches nothing.
    return MembersInjectors.injectMembers(
        membersInjector, new StoreStaffPresenter(staffApiProvider.get()));
  }
}
