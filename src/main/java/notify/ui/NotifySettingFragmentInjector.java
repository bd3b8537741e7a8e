/*
 * A Dagger members injector that sets a NotifySettingFragment's presenter field from the provider
 * and throws NullPointerException for a null fragment. It calls the provider's get() once per
 * injection, and create() wraps the constructor.
 */
package notify.ui;

import app.notify.presenter.NotifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifySettingFragmentInjector
    implements MembersInjector<NotifySettingFragment> {
  private final Provider<NotifyPresenter> presenterProvider;

  public NotifySettingFragmentInjector(Provider<NotifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotifySettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NotifySettingFragment> create(
      Provider<NotifyPresenter> presenterProvider) {
    return new NotifySettingFragmentInjector(presenterProvider);
  }
}
