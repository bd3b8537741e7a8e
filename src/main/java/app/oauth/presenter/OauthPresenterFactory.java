/*
 * Builds OauthPresenterImpl instances for Dagger. get() pulls an OauthApi from its provider,
 * passes it to the presenter's constructor, and then applies the members injector to the new
 * object before returning it. The static create method only wraps the constructor, so callers can
 * obtain the factory without naming the class.
 */
package app.oauth.presenter;

import com.garlanix.tg.ent.api.oauth.OauthApi;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OauthPresenterFactory implements Factory<OauthPresenterImpl> {
  private final MembersInjector<OauthPresenterImpl> membersInjector;

  private final Provider<OauthApi> oauthApiProvider;

  public OauthPresenterFactory(
      MembersInjector<OauthPresenterImpl> membersInjector,
      Provider<OauthApi> oauthApiProvider) {
    this.membersInjector = membersInjector;
    this.oauthApiProvider = oauthApiProvider;
  }

  @Override
  public OauthPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OauthPresenterImpl(oauthApiProvider.get()));
  }

  public static Factory<OauthPresenterImpl> create(
      MembersInjector<OauthPresenterImpl> membersInjector,
      Provider<OauthApi> oauthApiProvider) {
    return new OauthPresenterFactory(membersInjector, oauthApiProvider);
  }
}
