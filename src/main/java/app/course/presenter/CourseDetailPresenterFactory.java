/*
 * Dagger factory that builds a CourseDetailPresenter from the CourseApi its provider supplies,
 * then runs the members injector on it. create only wraps the two arguments in a new factory.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseDetailPresenterFactory implements Factory<CourseDetailPresenter> {
  private final MembersInjector<CourseDetailPresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public CourseDetailPresenterFactory(
      MembersInjector<CourseDetailPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    // Each get builds a new presenter and asks the provider for a CourseApi again before member
    // injection.
    return MembersInjectors.injectMembers(membersInjector, new CourseDetailPresenter(courseApiProvider.get()));
  }

  public static Factory<CourseDetailPresenter> create(
      MembersInjector<CourseDetailPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new CourseDetailPresenterFactory(membersInjector, courseApiProvider);
  }
}
