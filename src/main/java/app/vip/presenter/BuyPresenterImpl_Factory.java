/*
 * Supplies BuyPresenterImpl instances for Dagger: each get() takes a VipApi from its Provider,
 * constructs a new presenter with it, and then runs the MembersInjector on it. The static create()
 * wires the two dependencies into a new factory.
 */
package app.vip.presenter;

import com.garlanix.tg.ent.api.vip.VipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuyPresenterImpl_Factory implements Factory<BuyPresenterImpl> {
  private final MembersInjector<BuyPresenterImpl> membersInjector;

  private final Provider<VipApi> vipApiProvider;

  public BuyPresenterImpl_Factory(
      MembersInjector<BuyPresenterImpl> membersInjector, Provider<VipApi> vipApiProvider) {
    this.membersInjector = membersInjector;
    this.vipApiProvider = vipApiProvider;
  }

  @Override
  public BuyPresenterImpl get() {
    // Constructor injection comes first and member injection second, so injected fields are set
    // only after the VipApi is in place.
    return MembersInjectors.injectMembers(
        membersInjector, new BuyPresenterImpl(vipApiProvider.get()));
  }

  public static Factory<BuyPresenterImpl> create(
      MembersInjector<BuyPresenterImpl> membersInjector, Provider<VipApi> vipApiProvider) {
    return new BuyPresenterImpl_Factory(membersInjector, vipApiProvider);
  }
}
