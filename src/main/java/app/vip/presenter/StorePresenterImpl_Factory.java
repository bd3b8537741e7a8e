/*
 * Builds StorePresenterImpl instances for Dagger. Each get() pulls a StoreManagerApi from its
 * Provider, passes it to the presenter's constructor, and then applies the MembersInjector to the
 * new object, so every call yields a separate presenter. The static create() bundles both
 * dependencies into a factory.
 */
package app.vip.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StorePresenterImpl_Factory implements Factory<StorePresenterImpl> {
  private final MembersInjector<StorePresenterImpl> membersInjector;

  private final Provider<StoreManagerApi> storeManagerApiProvider;

  public StorePresenterImpl_Factory(
      MembersInjector<StorePresenterImpl> membersInjector,
      Provider<StoreManagerApi> storeManagerApiProvider) {
    this.membersInjector = membersInjector;
    this.storeManagerApiProvider = storeManagerApiProvider;
  }

  @Override
  public StorePresenterImpl get() {
    // Member injection runs on the already constructed presenter, after the StoreManagerApi has
    // been stored.
    return MembersInjectors.injectMembers(
        membersInjector, new StorePresenterImpl(storeManagerApiProvider.get()));
  }

  public static Factory<StorePresenterImpl> create(
      MembersInjector<StorePresenterImpl> membersInjector,
      Provider<StoreManagerApi> storeManagerApiProvider) {
    return new StorePresenterImpl_Factory(membersInjector, storeManagerApiProvider);
  }
}
