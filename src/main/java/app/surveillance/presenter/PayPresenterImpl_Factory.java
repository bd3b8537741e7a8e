/*
 * Dagger factory for PayPresenterImpl. get() constructs the presenter with the BusinessApi
 * provider's current value, applies the members injector and returns the result, giving a new
 * presenter for each call. create is the static entry used to build the factory.
 */
package app.surveillance.presenter;

import com.garlanix.tg.ent.api.business.BusinessApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayPresenterImpl_Factory implements Factory<PayPresenterImpl> {
  private final MembersInjector<PayPresenterImpl> payPresenterImplMembersInjector;
  private final Provider<BusinessApi> businessApiProvider;

  public PayPresenterImpl_Factory(
      MembersInjector<PayPresenterImpl> payPresenterImplMembersInjector,
      Provider<BusinessApi> businessApiProvider) {
    this.payPresenterImplMembersInjector = payPresenterImplMembersInjector;
    this.businessApiProvider = businessApiProvider;
  }

  @Override
  public PayPresenterImpl get() {
    // The provider is asked once per get(); whether it returns the same BusinessApi each time
    // depends on how it is bound.
    return MembersInjectors.injectMembers(
        payPresenterImplMembersInjector, new PayPresenterImpl(businessApiProvider.get()));
  }

  public static Factory<PayPresenterImpl> create(
      MembersInjector<PayPresenterImpl> payPresenterImplMembersInjector,
      Provider<BusinessApi> businessApiProvider) {
    return new PayPresenterImpl_Factory(payPresenterImplMembersInjector, businessApiProvider);
  }
}
