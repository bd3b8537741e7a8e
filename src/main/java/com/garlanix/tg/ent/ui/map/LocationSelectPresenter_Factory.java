/*
 * Dagger factory that builds a new LocationSelectPresenter on each get(): it passes a DAO from the
 * provider to the constructor, then runs the members injector over the instance.
 */
package com.garlanix.tg.ent.ui.map;

import com.garlanix.tg.ent.model.db.RegionEntityDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationSelectPresenter_Factory implements Factory<LocationSelectPresenter> {
  private final MembersInjector<LocationSelectPresenter> membersInjector;

  private final Provider<RegionEntityDao> regionDaoProvider;

  public LocationSelectPresenter_Factory(MembersInjector<LocationSelectPresenter> membersInjector, Provider<RegionEntityDao> regionDaoProvider) {
    this.membersInjector = membersInjector;
    this.regionDaoProvider = regionDaoProvider;
  }

  @Override
  public LocationSelectPresenter get() {
    // Constructor injection happens before member injection, so the presenter is complete when
    // returned; every call asks the provider for a DAO again and yields a separate presenter.
    return MembersInjectors.injectMembers(membersInjector, new LocationSelectPresenter(regionDaoProvider.get()));
  }

  /**
   * Only stores both arguments; neither is called until get().
   */
  public static Factory<LocationSelectPresenter> create(MembersInjector<LocationSelectPresenter> membersInjector, Provider<RegionEntityDao> regionDaoProvider) {
    return new LocationSelectPresenter_Factory(membersInjector, regionDaoProvider);
  }
}
