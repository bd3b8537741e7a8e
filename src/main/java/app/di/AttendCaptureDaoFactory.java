/*
 * Supplies an AttendCaptureEntityDao by pulling a DaoSession from its provider and handing it to
 * DatabaseModule.provideAttendCaptureEntityDao. Nothing is stored between calls, so each get()
 * repeats both steps and returns whatever DAO that session hands back.
 */
package app.di;

import com.garlanix.tg.ent.model.db.AttendCaptureEntityDao;
import com.garlanix.tg.ent.model.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendCaptureDaoFactory implements Factory<AttendCaptureEntityDao> {
  private final DatabaseModule module;

  /**
   * Read only inside get(), so no DaoSession is requested until a DAO is first asked for.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public AttendCaptureDaoFactory(
      DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    
    this.module = module;
    
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AttendCaptureEntityDao get() {
    return Preconditions.checkNotNull(
  
    module.provideAttendCaptureEntityDao(daoSessionProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttendCaptureEntityDao> create(
      DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    return new AttendCaptureDaoFactory(module, daoSessionProvider);
  }
}
