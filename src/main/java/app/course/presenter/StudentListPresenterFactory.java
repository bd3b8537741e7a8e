/*
 * Supplies StudentListPresenter instances: get() constructs one with the CourseApi from
 * courseApiProvider and lets membersInjector fill its members.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentListPresenterFactory implements Factory<StudentListPresenter> {
  /**
   * Applied only after construction, so the constructor cannot depend on what it injects.
   */
  private final MembersInjector<StudentListPresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public StudentListPresenterFactory(
      MembersInjector<StudentListPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public StudentListPresenter get() {
    // Each call gives a separate presenter and consults the provider again.
    return MembersInjectors.injectMembers(
        membersInjector, new StudentListPresenter(courseApiProvider.get()));
  }

  /**
   * Static shortcut that forwards both arguments to the constructor.
   */
  public static Factory<StudentListPresenter> create(
      MembersInjector<StudentListPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new StudentListPresenterFactory(membersInjector, courseApiProvider);
  }
}
