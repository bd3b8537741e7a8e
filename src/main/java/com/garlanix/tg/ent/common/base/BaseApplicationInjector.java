/*
 * Writes a Provider's AutoLoginFunc into BaseApplication's autoLoginFunc field. That write has to
 * happen before BaseApplication.onCreate passes the field to NetClient.setLoginProvider, or the
 * HTTP layer would get null.
 */
package com.garlanix.tg.ent.common.base;

import com.garlanix.tg.ent.common.base.injection.AutoLoginFunc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplicationInjector implements MembersInjector<BaseApplication> {
  private final Provider<AutoLoginFunc> autoLoginFuncProvider;

  public BaseApplicationInjector(Provider<AutoLoginFunc> autoLoginFuncProvider) {
    this.autoLoginFuncProvider = autoLoginFuncProvider;
  }

  public static MembersInjector<BaseApplication> create(Provider<AutoLoginFunc> autoLoginFuncProvider) {
    return new BaseApplicationInjector(autoLoginFuncProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // A null target fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's scope decides whether each call gets a new or shared instance.
    instance.autoLoginFunc = autoLoginFuncProvider.get();
  }

  /**
   * Same write as injectMembers but without the null check, so a null instance fails on the field
   * access.
   */
  public static void injectAutoLoginFunc(BaseApplication instance, Provider<AutoLoginFunc> autoLoginFuncProvider) {
    instance.autoLoginFunc = autoLoginFuncProvider.get();
  }
}
