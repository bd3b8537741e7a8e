/*
 * Dagger factory that builds a new SharePresenter from the provided HomeApi on each get call, then
 * applies members injection; create wraps the constructor.
 */
package f.f.a.c.k.s.presenter;

import com.garlanix.tg.ent.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SharePresenterFactory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> membersInjector;

  private final Provider<HomeApi> homeApiProvider;

  public SharePresenterFactory(
      MembersInjector<SharePresenter> membersInjector, Provider<HomeApi> homeApiProvider) {
    this.membersInjector = membersInjector;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public SharePresenter get() {
    // Construction comes before members injection, so injected fields are set only after the
    // constructor returns.
    return MembersInjectors.injectMembers(
        membersInjector, new SharePresenter(homeApiProvider.get()));
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> membersInjector,
      Provider<HomeApi> homeApiProvider) {
    return new SharePresenterFactory(membersInjector, homeApiProvider);
  }
}
