/*
 * Produces VerifyCoursePresenter objects on demand: get() builds one around a CourseApi taken from
 * the provider, runs the members injector on it and returns it.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyCoursePresenterFactory implements Factory<VerifyCoursePresenter> {
  /**
   * Fills injected members on every presenter after it is constructed.
   */
  private final MembersInjector<VerifyCoursePresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public VerifyCoursePresenterFactory(
      MembersInjector<VerifyCoursePresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public VerifyCoursePresenter get() {
    // No instance is reused: each call constructs a new presenter and calls
    // courseApiProvider.get() again.
    return MembersInjectors.injectMembers(
        membersInjector, new VerifyCoursePresenter(courseApiProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<VerifyCoursePresenter> create(
      MembersInjector<VerifyCoursePresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new VerifyCoursePresenterFactory(membersInjector, courseApiProvider);
  }
}
