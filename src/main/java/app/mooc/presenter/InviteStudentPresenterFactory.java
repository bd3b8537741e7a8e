/*
 * Hands out InviteStudentPresenter instances: each get() constructs one with the provided MoocApi
 * and then passes it through the members injector before returning it.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteStudentPresenterFactory implements Factory<InviteStudentPresenter> {
  private final MembersInjector<InviteStudentPresenter> membersInjector;

  private final Provider<MoocApi> moocApiProvider;

  public InviteStudentPresenterFactory(
      MembersInjector<InviteStudentPresenter> membersInjector,
      Provider<MoocApi> moocApiProvider) {
    this.membersInjector = membersInjector;
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public InviteStudentPresenter get() {
    // injectMembers returns the same presenter it was given, after injection.
    return MembersInjectors.injectMembers(
        membersInjector, new InviteStudentPresenter(moocApiProvider.get()));
  }

  /**
   * Static way to build the factory, with the same result as the constructor.
   */
  public static Factory<InviteStudentPresenter> create(
      MembersInjector<InviteStudentPresenter> membersInjector,
      Provider<MoocApi> moocApiProvider) {
    return new InviteStudentPresenterFactory(membersInjector, moocApiProvider);
  }
}
