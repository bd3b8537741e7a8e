package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new OnlineCourseManagePresenter, with MoocApi taken from
 * the provider when get() runs.
 */
public final class OnlineCourseManagePresenterFactory implements Factory<OnlineCourseManagePresenter> {
  private final MembersInjector<OnlineCourseManagePresenter> membersInjector;

  private final Provider<MoocApi> moocApiProvider;

  public OnlineCourseManagePresenterFactory(
      MembersInjector<OnlineCourseManagePresenter> membersInjector,
      Provider<MoocApi> moocApiProvider) {
    this.membersInjector = membersInjector;
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public OnlineCourseManagePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OnlineCourseManagePresenter(moocApiProvider.get()));
  }

  /**
   * Static entry point. The arguments are stored unchecked.
   */
  public static Factory<OnlineCourseManagePresenter> create(
      MembersInjector<OnlineCourseManagePresenter> membersInjector,
      Provider<MoocApi> moocApiProvider) {
    return new OnlineCourseManagePresenterFactory(membersInjector, moocApiProvider);
  }
}
