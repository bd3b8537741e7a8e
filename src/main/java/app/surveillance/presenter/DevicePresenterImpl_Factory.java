/*
 * Dagger factory for DevicePresenterImpl. get() builds a presenter from the SurveillanceApi
 * provider's current value, runs the members injector on it and returns it, so each call yields a
 * new instance. create wraps the constructor for generated wiring.
 */
package app.surveillance.presenter;

import com.garlanix.tg.ent.api.surveillance.SurveillanceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevicePresenterImpl_Factory implements Factory<DevicePresenterImpl> {
  private final MembersInjector<DevicePresenterImpl> devicePresenterImplMembersInjector;
  private final Provider<SurveillanceApi> surveillanceApiProvider;

  public DevicePresenterImpl_Factory(
      MembersInjector<DevicePresenterImpl> devicePresenterImplMembersInjector,
      Provider<SurveillanceApi> surveillanceApiProvider) {
    this.devicePresenterImplMembersInjector = devicePresenterImplMembersInjector;
    this.surveillanceApiProvider = surveillanceApiProvider;
  }

  @Override
  public DevicePresenterImpl get() {
    // Member injection runs after the constructor, so injected fields are not yet set while the
    // presenter is being constructed.
    return MembersInjectors.injectMembers(
        devicePresenterImplMembersInjector,
        new DevicePresenterImpl(surveillanceApiProvider.get()));
  }

  public static Factory<DevicePresenterImpl> create(
      MembersInjector<DevicePresenterImpl> devicePresenterImplMembersInjector,
      Provider<SurveillanceApi> surveillanceApiProvider) {
    return new DevicePresenterImpl_Factory(devicePresenterImplMembersInjector, surveillanceApiProvider);
  }
}
