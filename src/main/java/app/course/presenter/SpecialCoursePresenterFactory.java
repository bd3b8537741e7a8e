/*
 * Builds SpecialCoursePresenter objects: get() creates a presenter around a CourseApi from the
 * provider, then runs the members injector on it before returning it.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialCoursePresenterFactory implements Factory<SpecialCoursePresenter> {
  /**
   * Runs on each new presenter after its constructor completes.
   */
  private final MembersInjector<SpecialCoursePresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public SpecialCoursePresenterFactory(
      MembersInjector<SpecialCoursePresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public SpecialCoursePresenter get() {
    // A new presenter is made per call, with a fresh request to the provider each time.
    return MembersInjectors.injectMembers(
        membersInjector, new SpecialCoursePresenter(courseApiProvider.get()));
  }

  /**
   * Static factory that forwards both arguments to the constructor.
   */
  public static Factory<SpecialCoursePresenter> create(
      MembersInjector<SpecialCoursePresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new SpecialCoursePresenterFactory(membersInjector, courseApiProvider);
  }
}
