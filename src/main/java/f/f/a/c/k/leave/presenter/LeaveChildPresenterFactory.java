/*
 * Builds LeaveChildPresenter instances for dependency injection with Dagger. Each get() call
 * creates a new presenter from the LeaveApi provider's current value and then runs the members
 * injector on it before returning it. The static create method only wraps its two arguments in a
 * new factory.
 */
package f.f.a.c.k.leave.presenter;

import com.garlanix.tg.ent.api.leave.LeaveApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveChildPresenterFactory implements Factory<LeaveChildPresenter> {
  private final MembersInjector<LeaveChildPresenter> membersInjector;

  private final Provider<LeaveApi> leaveApiProvider;

  public LeaveChildPresenterFactory(
      MembersInjector<LeaveChildPresenter> membersInjector, Provider<LeaveApi> leaveApiProvider) {
    this.membersInjector = membersInjector;
    this.leaveApiProvider = leaveApiProvider;
  }

  @Override
  public LeaveChildPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new LeaveChildPresenter(leaveApiProvider.get()));
  }

  public static Factory<LeaveChildPresenter> create(
      MembersInjector<LeaveChildPresenter> membersInjector, Provider<LeaveApi> leaveApiProvider) {
    return new LeaveChildPresenterFactory(membersInjector, leaveApiProvider);
  }
}
