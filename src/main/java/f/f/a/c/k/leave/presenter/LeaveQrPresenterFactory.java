package f.f.a.c.k.leave.presenter;

import com.garlanix.tg.ent.api.leave.LeaveApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import g.g_2;

import javax.inject.Provider;

/**
 * Creates a new LeaveQrPresenter on every get() from the provided LeaveApi. The presenter and
 * membersInjector go to MembersInjectors.a, and its result is returned.
 */
public final class LeaveQrPresenterFactory implements Factory<LeaveQrPresenter> {
  private final g_2<LeaveQrPresenter> membersInjector;

  private final Provider<LeaveApi> leaveApiProvider;

  public LeaveQrPresenterFactory(
      g_2<LeaveQrPresenter> membersInjector, Provider<LeaveApi> leaveApiProvider) {
    this.membersInjector = membersInjector;
    this.leaveApiProvider = leaveApiProvider;
  }

  @Override
  public LeaveQrPresenter get() {
    return MembersInjectors.a(membersInjector, new LeaveQrPresenter(leaveApiProvider.get()));
  }

  public static Factory<LeaveQrPresenter> create(
      g_2<LeaveQrPresenter> membersInjector, Provider<LeaveApi> leaveApiProvider) {
    return new LeaveQrPresenterFactory(membersInjector, leaveApiProvider);
  }
}
