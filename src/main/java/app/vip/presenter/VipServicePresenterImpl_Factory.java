/*
 * Creates VipServicePresenterImpl objects for Dagger: get() takes a VipApi from its Provider,
 * builds a new presenter with it, and applies the MembersInjector before returning it, so each
 * call returns a distinct instance. create() wraps the two dependencies in a new factory.
 */
package app.vip.presenter;

import com.garlanix.tg.ent.api.vip.VipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VipServicePresenterImpl_Factory implements Factory<VipServicePresenterImpl> {
  private final MembersInjector<VipServicePresenterImpl> membersInjector;

  private final Provider<VipApi> vipApiProvider;

  public VipServicePresenterImpl_Factory(
      MembersInjector<VipServicePresenterImpl> membersInjector, Provider<VipApi> vipApiProvider) {
    this.membersInjector = membersInjector;
    this.vipApiProvider = vipApiProvider;
  }

  @Override
  public VipServicePresenterImpl get() {
    // The presenter exists before member injection runs, so its constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new VipServicePresenterImpl(vipApiProvider.get()));
  }

  public static Factory<VipServicePresenterImpl> create(
      MembersInjector<VipServicePresenterImpl> membersInjector, Provider<VipApi> vipApiProvider) {
    return new VipServicePresenterImpl_Factory(membersInjector, vipApiProvider);
  }
}
