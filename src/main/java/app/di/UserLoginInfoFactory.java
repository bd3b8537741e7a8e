/*
 * Dagger factory for UserLoginInfo: get first resolves a SessionManager through its provider, then
 * asks SessionModule for that manager's login info.
 */
package app.di;

import com.garlanix.tg.ent.api.login.UserLoginInfo;

import javax.inject.Provider;

import app.session.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLoginInfoFactory implements Factory<UserLoginInfo> {
  private final SessionModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  public UserLoginInfoFactory(
      SessionModule module, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public UserLoginInfo get() {
    // If the manager returns null login info, this throws a NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideUserLoginInfo(sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments; the session manager is not resolved here.
   */
  public static Factory<UserLoginInfo> create(
      SessionModule module, Provider<SessionManager> sessionManagerProvider) {
    return new UserLoginInfoFactory(module, sessionManagerProvider);
  }
}
