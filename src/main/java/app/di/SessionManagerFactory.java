/*
 * Dagger factory that returns the SessionManager from SessionModule and throws if the module
 * yields null; it takes no other dependency.
 */
package app.di;

import app.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory<SessionManager> {
  private final SessionModule module;

  public SessionManagerFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return Preconditions.checkNotNull(
        module.provideSessionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is requested until get.
   */
  public static Factory<SessionManager> create(SessionModule module) {
    return new SessionManagerFactory(module);
  }
}
