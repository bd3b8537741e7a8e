/*
 * Dagger factory for RecommendCoursePresenter. On each get call it takes a MoocApi from the
 * Provider, constructs a fresh presenter and runs the MembersInjector on it before handing it out.
 * No presenter is kept between calls.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendCoursePresenterFactory implements Factory<RecommendCoursePresenter> {
  private final MembersInjector<RecommendCoursePresenter> membersInjector;

  private final Provider<MoocApi> provider;

  public RecommendCoursePresenterFactory(
      MembersInjector<RecommendCoursePresenter> membersInjector, Provider<MoocApi> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public RecommendCoursePresenter get() {
    // Member injection runs on the fully constructed instance, after the constructor has stored
    // the MoocApi.
    return MembersInjectors.injectMembers(
        membersInjector, new RecommendCoursePresenter(provider.get()));
  }

  /**
   * Static way to build this factory, matching the public constructor.
   */
  public static Factory<RecommendCoursePresenter> create(
      MembersInjector<RecommendCoursePresenter> membersInjector, Provider<MoocApi> provider) {
    return new RecommendCoursePresenterFactory(membersInjector, provider);
  }
}
