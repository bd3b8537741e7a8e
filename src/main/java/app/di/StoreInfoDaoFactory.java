/*
 * Supplies a StoreInfoEntityDao by pulling a DaoSession from its provider and passing it to
 * DatabaseModule.provideStoreInfoEntityDao, rejecting a null DAO. Nothing is stored, so every
 * get() repeats both steps.
 */
package app.di;

import com.garlanix.tg.ent.model.db.DaoSession;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreInfoDaoFactory implements Factory<StoreInfoEntityDao> {
  private final DatabaseModule module;

  /**
   * Read only inside get(), so no DaoSession is requested until a DAO is first asked for.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public StoreInfoDaoFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    
    this.module = module;
    
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public StoreInfoEntityDao get() {
    return Preconditions.checkNotNull(
  
    module.provideStoreInfoEntityDao(daoSessionProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreInfoEntityDao> create(
      DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    return new StoreInfoDaoFactory(module, daoSessionProvider);
  }
}
