/*
 * Dagger factory that builds a CourseListPresenter from the CourseApi its provider supplies, then
 * runs the members injector on it. create only wraps the two arguments in a new factory.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseListPresenterFactory implements Factory<CourseListPresenter> {
  private final MembersInjector<CourseListPresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public CourseListPresenterFactory(
      MembersInjector<CourseListPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public CourseListPresenter get() {
    // Each get constructs a new presenter and fetches a CourseApi from the provider again, then
    // applies member injection before returning it.
    return MembersInjectors.injectMembers(membersInjector, new CourseListPresenter(courseApiProvider.get()));
  }

  public static Factory<CourseListPresenter> create(
      MembersInjector<CourseListPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new CourseListPresenterFactory(membersInjector, courseApiProvider);
  }
}
