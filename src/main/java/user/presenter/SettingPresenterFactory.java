package user.presenter;

import com.garlanix.tg.ent.api.app.AppVersionApi;
import com.garlanix.tg.ent.api.setting.SettingApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import g.g_2;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final g_2<SettingPresenter> membersInjector;

  private final Provider<SettingApi> settingApiProvider;

  private final Provider<AppVersionApi> appVersionApiProvider;

  public SettingPresenterFactory(
      g_2<SettingPresenter> membersInjector,
      Provider<SettingApi> settingApiProvider,
      Provider<AppVersionApi> appVersionApiProvider) {
    this.membersInjector = membersInjector;
    this.settingApiProvider = settingApiProvider;
    this.appVersionApiProvider = appVersionApiProvider;
  }

  @Override
  public SettingPresenter get() {
    return MembersInjectors.a(
        membersInjector,
        new SettingPresenter(settingApiProvider.get(), appVersionApiProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      g_2<SettingPresenter> membersInjector,
      Provider<SettingApi> settingApiProvider,
      Provider<AppVersionApi> appVersionApiProvider) {
    return new SettingPresenterFactory(
        membersInjector, settingApiProvider, appVersionApiProvider);
  }
}
