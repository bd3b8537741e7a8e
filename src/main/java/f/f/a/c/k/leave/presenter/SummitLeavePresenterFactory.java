/*
 * Builds SummitLeavePresenter instances for dependency injection with Dagger. Each get() creates a
 * new presenter from the LeaveApi provider's current value, then runs the members injector on it
 * before returning it. The static create method only wraps its two arguments in a new factory
 * instance.
 */
package f.f.a.c.k.leave.presenter;

import com.garlanix.tg.ent.api.leave.LeaveApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummitLeavePresenterFactory implements Factory<SummitLeavePresenter> {
  private final MembersInjector<SummitLeavePresenter> membersInjector;

  private final Provider<LeaveApi> leaveApiProvider;

  public SummitLeavePresenterFactory(
      MembersInjector<SummitLeavePresenter> membersInjector, Provider<LeaveApi> leaveApiProvider) {
    this.membersInjector = membersInjector;
    this.leaveApiProvider = leaveApiProvider;
  }

  @Override
  public SummitLeavePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SummitLeavePresenter(leaveApiProvider.get()));
  }

  public static Factory<SummitLeavePresenter> create(
      MembersInjector<SummitLeavePresenter> membersInjector, Provider<LeaveApi> leaveApiProvider) {
    return new SummitLeavePresenterFactory(membersInjector, leaveApiProvider);
  }
}
