/*
 * Supplies a DaoSession by passing the application from its provider to
 * DatabaseModule.provideDaoSession, which copies and opens the database file. This class keeps no
 * instance, so every get() runs that module method again and any reuse has to come from outside
 * it.
 */
package app.di;

import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.model.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoSessionFactory implements Factory<DaoSession> {
  private final DatabaseModule module;

  /**
   * Read only at get() time, so constructing this factory touches neither the application nor the
   * database.
   */
  private final Provider<BaseApplication> applicationProvider;

  public DaoSessionFactory(
      DatabaseModule module, Provider<BaseApplication> applicationProvider) {
    
    this.module = module;
    
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
  
    module.provideDaoSession(applicationProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(
      DatabaseModule module, Provider<BaseApplication> applicationProvider) {
    return new DaoSessionFactory(module, applicationProvider);
  }
}
