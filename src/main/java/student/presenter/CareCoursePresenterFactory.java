/*
 * Supplies CareCoursePresenterImpl objects to Dagger: get() pulls a StudentApi from its provider,
 * builds a new presenter with it and runs the members injector on it before returning it.
 */
package student.presenter;

import com.garlanix.tg.ent.api.student.StudentApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CareCoursePresenterFactory implements Factory<CareCoursePresenterImpl> {
  private final MembersInjector<CareCoursePresenterImpl> membersInjector;

  private final Provider<StudentApi> studentApiProvider;

  public CareCoursePresenterFactory(
      MembersInjector<CareCoursePresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider) {
    this.membersInjector = membersInjector;
    this.studentApiProvider = studentApiProvider;
  }

  /**
   * Each call returns a distinct presenter; the provider alone decides whether the StudentApi is
   * shared between them.
   */
  @Override
  public CareCoursePresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CareCoursePresenterImpl(studentApiProvider.get()));
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static Factory<CareCoursePresenterImpl> create(
      MembersInjector<CareCoursePresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider) {
    return new CareCoursePresenterFactory(membersInjector, studentApiProvider);
  }
}
