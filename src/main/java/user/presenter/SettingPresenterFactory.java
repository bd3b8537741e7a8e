/*
 * Builds SettingPresenter instances. Each get() takes one SettingApi and one AppVersionApi from
 * their providers, constructs a new presenter with them, then applies the members injector before
 * returning it.
 */
package user.presenter;

import com.garlanix.tg.ent.api.app.AppVersionApi;
import com.garlanix.tg.ent.api.setting.SettingApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  /**
   * Providers are held rather than values, so each get() receives whatever the graph supplies at
   * that call.
   */
  private final Provider<SettingApi> settingApiProvider;

  private final Provider<AppVersionApi> appVersionApiProvider;

  public SettingPresenterFactory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingApi> settingApiProvider,
      Provider<AppVersionApi> appVersionApiProvider) {
    this.membersInjector = membersInjector;
    this.settingApiProvider = settingApiProvider;
    this.appVersionApiProvider = appVersionApiProvider;
  }

  @Override
  public SettingPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingPresenter(settingApiProvider.get(), appVersionApiProvider.get()));
  }

  /**
   * Only wraps the three arguments in a new factory; no provider is asked for a value until get()
   * runs.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingApi> settingApiProvider,
      Provider<AppVersionApi> appVersionApiProvider) {
    return new SettingPresenterFactory(
        membersInjector, settingApiProvider, appVersionApiProvider);
  }
}
