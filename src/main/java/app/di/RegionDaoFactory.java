/*
 * Supplies a RegionEntityDao by pulling a DaoSession from its provider and passing it to
 * DatabaseModule.provideRegionEntityDao, rejecting a null DAO. No result is kept, so each get()
 * repeats both steps.
 */
package app.di;

import com.garlanix.tg.ent.model.db.DaoSession;
import com.garlanix.tg.ent.model.db.RegionEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionDaoFactory implements Factory<RegionEntityDao> {
  private final DatabaseModule module;

  /**
   * Read only inside get(), so no DaoSession is requested until a DAO is first asked for.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public RegionDaoFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    
    this.module = module;
    
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public RegionEntityDao get() {
    return Preconditions.checkNotNull(
  
    module.provideRegionEntityDao(daoSessionProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegionEntityDao> create(
      DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    return new RegionDaoFactory(module, daoSessionProvider);
  }
}
