/*
 * Supplies CoursePresenter instances to the dependency graph: each get() builds a new presenter
 * from the two API providers and then runs the members injector on it.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePresenterFactory implements Factory<CoursePresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the new presenter.
   */
  private final MembersInjector<CoursePresenter> membersInjector;

  private final Provider<MoocApi> moocApiProvider;

  private final Provider<CourseApi> courseApiProvider;

  public CoursePresenterFactory(
      MembersInjector<CoursePresenter> membersInjector,
      Provider<MoocApi> moocApiProvider,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.moocApiProvider = moocApiProvider;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public CoursePresenter get() {
    // Both providers are read on every call, so each presenter gets whatever instances they return
    // at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new CoursePresenter(moocApiProvider.get(), courseApiProvider.get()));
  }

  /**
   * Static entry point with the same result as the constructor.
   */
  public static Factory<CoursePresenter> create(
      MembersInjector<CoursePresenter> membersInjector,
      Provider<MoocApi> moocApiProvider,
      Provider<CourseApi> courseApiProvider) {
    return new CoursePresenterFactory(membersInjector, moocApiProvider, courseApiProvider);
  }
}
