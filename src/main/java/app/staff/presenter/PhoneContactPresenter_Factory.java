/*
 * Dagger factory that builds a new PhoneContactPresenter on each get call. It takes a
 * StaffManageApi from the provider, passes it to the constructor, then runs the members injector
 * on the new instance before returning it.
 */
package app.staff.presenter;

import com.garlanix.tg.ent.api.staff.StaffManageApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneContactPresenter_Factory implements Factory<PhoneContactPresenter> {
  private final MembersInjector<PhoneContactPresenter> membersInjector;

  private final Provider<StaffManageApi> staffApiProvider;

  public PhoneContactPresenter_Factory(
      MembersInjector<PhoneContactPresenter> membersInjector,
      Provider<StaffManageApi> staffApiProvider) {
    this.membersInjector = membersInjector;
    this.staffApiProvider = staffApiProvider;
  }

  public static Factory<PhoneContactPresenter> create(
      MembersInjector<PhoneContactPresenter> membersInjector,
      Provider<StaffManageApi> staffApiProvider) {
    return new PhoneContactPresenter_Factory(membersInjector, staffApiProvider);
  }

  @Override
  public PhoneContactPresenter get() {
    // A new presenter is made on every call; this factory caches nothing.
    return MembersInjectors.injectMembers(
        membersInjector, new PhoneContactPresenter(staffApiProvider.get()));
  }
}
