/*
 * Creates ExperienceCoursePresenter objects on demand: get() builds a presenter around a CourseApi
 * taken from the provider, runs the members injector on it and returns it.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExperienceCoursePresenterFactory implements Factory<ExperienceCoursePresenter> {
  /**
   * Applied to every new presenter after its constructor has run.
   */
  private final MembersInjector<ExperienceCoursePresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public ExperienceCoursePresenterFactory(
      MembersInjector<ExperienceCoursePresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public ExperienceCoursePresenter get() {
    // Every call builds a separate presenter and asks the provider again, so whether presenters
    // share one CourseApi is up to the provider.
    return MembersInjectors.injectMembers(
        membersInjector, new ExperienceCoursePresenter(courseApiProvider.get()));
  }

  /**
   * Static shortcut that forwards both arguments to the constructor.
   */
  public static Factory<ExperienceCoursePresenter> create(
      MembersInjector<ExperienceCoursePresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new ExperienceCoursePresenterFactory(membersInjector, courseApiProvider);
  }
}
