/*
 * Produces CoursePresenterImpl for Dagger by constructing it with a StudentApi taken from the
 * provider at each get() and then applying member injection to the new object.
 */
package student.presenter;

import com.garlanix.tg.ent.api.student.StudentApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursePresenterFactory implements Factory<CoursePresenterImpl> {
  private final MembersInjector<CoursePresenterImpl> membersInjector;

  private final Provider<StudentApi> studentApiProvider;

  public CoursePresenterFactory(
      MembersInjector<CoursePresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider) {
    this.membersInjector = membersInjector;
    this.studentApiProvider = studentApiProvider;
  }

  /**
   * The constructor runs before member injection, so injected members are not yet set while the
   * constructor executes.
   */
  @Override
  public CoursePresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CoursePresenterImpl(studentApiProvider.get()));
  }

  /**
   * Same as the constructor.
   */
  public static Factory<CoursePresenterImpl> create(
      MembersInjector<CoursePresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider) {
    return new CoursePresenterFactory(membersInjector, studentApiProvider);
  }
}
