/*
 * Dagger factory that builds an OperatePresenterImpl from a provided HomeApi and then runs member
 * injection on it.
 */
package home.presenter;

import com.garlanix.tg.ent.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OperatePresenterFactory implements Factory<OperatePresenterImpl> {
  private final MembersInjector<OperatePresenterImpl> membersInjector;

  private final Provider<HomeApi> homeApiProvider;

  public OperatePresenterFactory(
      MembersInjector<OperatePresenterImpl> membersInjector, Provider<HomeApi> homeApiProvider) {  
    this.membersInjector = membersInjector;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public OperatePresenterImpl get() {  
    // Every get() call builds a new presenter with a fresh homeApiProvider.get() value, and the
    // members injector fills its injectable fields before it is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new OperatePresenterImpl(homeApiProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<OperatePresenterImpl> create(
      MembersInjector<OperatePresenterImpl> membersInjector, Provider<HomeApi> homeApiProvider) {  
    return new OperatePresenterFactory(membersInjector, homeApiProvider);
  }
}
