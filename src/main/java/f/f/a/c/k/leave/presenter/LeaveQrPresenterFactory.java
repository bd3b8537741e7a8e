/*
 * Builds LeaveQrPresenter instances for dependency injection with Dagger. Each get() creates a new
 * presenter from the LeaveApi provider's current value and runs the members injector on it before
 * returning it. The static create method just wraps its two arguments in a new factory.
 */
package f.f.a.c.k.leave.presenter;

import com.garlanix.tg.ent.api.leave.LeaveApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveQrPresenterFactory implements Factory<LeaveQrPresenter> {
  private final MembersInjector<LeaveQrPresenter> membersInjector;

  private final Provider<LeaveApi> leaveApiProvider;

  public LeaveQrPresenterFactory(
      MembersInjector<LeaveQrPresenter> membersInjector, Provider<LeaveApi> leaveApiProvider) {
    this.membersInjector = membersInjector;
    this.leaveApiProvider = leaveApiProvider;
  }

  @Override
  public LeaveQrPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new LeaveQrPresenter(leaveApiProvider.get()));
  }

  public static Factory<LeaveQrPresenter> create(
      MembersInjector<LeaveQrPresenter> membersInjector, Provider<LeaveApi> leaveApiProvider) {
    return new LeaveQrPresenterFactory(membersInjector, leaveApiProvider);
  }
}
