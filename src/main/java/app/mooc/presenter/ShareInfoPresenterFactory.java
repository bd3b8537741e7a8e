/*
 * Dagger factory for ShareInfoPresenter. Each get call creates a presenter around a MoocApi taken
 * from the Provider, then applies the MembersInjector to it. Every call returns a new instance.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareInfoPresenterFactory implements Factory<ShareInfoPresenter> {
  private final MembersInjector<ShareInfoPresenter> membersInjector;

  private final Provider<MoocApi> provider;

  public ShareInfoPresenterFactory(
      MembersInjector<ShareInfoPresenter> membersInjector, Provider<MoocApi> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public ShareInfoPresenter get() {
    // The presenter is constructed first, so its MoocApi field is set before any member injection
    // happens.
    return MembersInjectors.injectMembers(
        membersInjector, new ShareInfoPresenter(provider.get()));
  }

  /**
   * Static way to build this factory, identical to calling the constructor.
   */
  public static Factory<ShareInfoPresenter> create(
      MembersInjector<ShareInfoPresenter> membersInjector, Provider<MoocApi> provider) {
    return new ShareInfoPresenterFactory(membersInjector, provider);
  }
}
