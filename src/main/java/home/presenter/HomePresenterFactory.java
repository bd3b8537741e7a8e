/*
 * Dagger factory that builds a HomePresenterImpl from a provided HomeApi and then applies member
 * injection to it.
 */
package home.presenter;

import com.garlanix.tg.ent.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenterImpl> {
  private final MembersInjector<HomePresenterImpl> membersInjector;

  private final Provider<HomeApi> homeApiProvider;

  public HomePresenterFactory(
      MembersInjector<HomePresenterImpl> membersInjector, Provider<HomeApi> homeApiProvider) {  
    this.membersInjector = membersInjector;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public HomePresenterImpl get() {  
    // Each get() builds a new presenter with a fresh homeApiProvider.get() value, then lets the
    // members injector fill its injectable fields before returning it.
    return MembersInjectors.injectMembers(
        membersInjector, new HomePresenterImpl(homeApiProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<HomePresenterImpl> create(
      MembersInjector<HomePresenterImpl> membersInjector, Provider<HomeApi> homeApiProvider) {  
    return new HomePresenterFactory(membersInjector, homeApiProvider);
  }
}
