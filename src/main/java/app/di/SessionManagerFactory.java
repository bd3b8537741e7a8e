package app.di;

import app.session.SessionManager2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory<SessionManager2> {
  private final SessionModule module;

  public SessionManagerFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public SessionManager2 get() {
    return Preconditions.checkNotNull(
        module.provideSessionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionManager2> create(SessionModule module) {
    return new SessionManagerFactory(module);
  }
}
