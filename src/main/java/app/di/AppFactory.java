/*
 * Supplies the BaseApplication held by an AppModule as a Dagger Factory, with get() rejecting a
 * null module result.
 */
package app.di;

import com.garlanix.tg.ent.common.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory<BaseApplication> {
  private final AppModule module;

  public AppFactory(AppModule module) {
    
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return Preconditions.checkNotNull(
  
    module.provideApplication(), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseApplication> create(AppModule module) {
    return new AppFactory(module);
  }

  /**
   * Static shortcut that calls the module directly and, unlike get(), does not check the result
   * for null.
   */
  public static BaseApplication provideApplication(AppModule module) {
    return module.provideApplication();
  }
}
