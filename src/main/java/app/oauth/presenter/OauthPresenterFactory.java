package app.oauth.presenter;

import com.garlanix.tg.ent.api.oauth.OauthApi;

import dagger.internal.MembersInjectors;
import dagger.internal.e_2;

import g.g_2;

import javax.inject.Provider;

/**
 * Every get call builds a new OauthPresenterImpl around an OauthApi taken from the provider at
 * that moment. Nothing is cached here.
 */
public final class OauthPresenterFactory implements e_2<OauthPresenterImpl> {
  private final g_2<OauthPresenterImpl> membersInjector;

  private final Provider<OauthApi> oauthApiProvider;

  public OauthPresenterFactory(
      g_2<OauthPresenterImpl> membersInjector,
      Provider<OauthApi> oauthApiProvider) {
    this.membersInjector = membersInjector;
    this.oauthApiProvider = oauthApiProvider;
  }

  @Override
  public OauthPresenterImpl get() {
    return MembersInjectors.a(
        membersInjector, new OauthPresenterImpl(oauthApiProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static e_2<OauthPresenterImpl> create(
      g_2<OauthPresenterImpl> membersInjector,
      Provider<OauthApi> oauthApiProvider) {
    return new OauthPresenterFactory(membersInjector, oauthApiProvider);
  }
}
