/*
 * Builds CameraControlPresenterImpl for Dagger. Each get() asks the SurveillanceApi provider for a
 * value, passes it to the presenter's constructor, then hands the new instance to the members
 * injector before returning it. create is a static shortcut for the constructor, so generated code
 * can wire the factory from its two inputs.
 */
package app.surveillance.presenter;

import com.garlanix.tg.ent.api.surveillance.SurveillanceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CameraControlPresenterImpl_Factory implements Factory<CameraControlPresenterImpl> {
  private final MembersInjector<CameraControlPresenterImpl> cameraControlPresenterImplMembersInjector;
  private final Provider<SurveillanceApi> surveillanceApiProvider;

  public CameraControlPresenterImpl_Factory(
      MembersInjector<CameraControlPresenterImpl> cameraControlPresenterImplMembersInjector,
      Provider<SurveillanceApi> surveillanceApiProvider) {
    this.cameraControlPresenterImplMembersInjector = cameraControlPresenterImplMembersInjector;
    this.surveillanceApiProvider = surveillanceApiProvider;
  }

  @Override
  public CameraControlPresenterImpl get() {
    // Construction comes before member injection, so the constructor can use only the API argument
    // and none of the injected members.
    return MembersInjectors.injectMembers(
        cameraControlPresenterImplMembersInjector,
        new CameraControlPresenterImpl(surveillanceApiProvider.get()));
  }

  public static Factory<CameraControlPresenterImpl> create(
      MembersInjector<CameraControlPresenterImpl> cameraControlPresenterImplMembersInjector,
      Provider<SurveillanceApi> surveillanceApiProvider) {
    return new CameraControlPresenterImpl_Factory(
        cameraControlPresenterImplMembersInjector, surveillanceApiProvider);
  }
}
