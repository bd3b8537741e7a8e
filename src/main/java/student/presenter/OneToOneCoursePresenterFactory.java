/*
 * Creates OneToOneCoursePresenterImpl for Dagger: every get() fetches a StudentApi from the
 * provider, passes it to the presenter's constructor and then runs the members injector on the new
 * presenter.
 */
package student.presenter;

import com.garlanix.tg.ent.api.student.StudentApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OneToOneCoursePresenterFactory implements Factory<OneToOneCoursePresenterImpl> {
  private final MembersInjector<OneToOneCoursePresenterImpl> membersInjector;

  private final Provider<StudentApi> studentApiProvider;

  public OneToOneCoursePresenterFactory(
      MembersInjector<OneToOneCoursePresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider) {
    // Only the providers are stored; nothing is resolved until get() is called.
    this.membersInjector = membersInjector;
    this.studentApiProvider = studentApiProvider;
  }

  /**
   * Nothing is cached here, so two calls yield two separate presenters.
   */
  @Override
  public OneToOneCoursePresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new OneToOneCoursePresenterImpl(studentApiProvider.get()));
  }

  public static Factory<OneToOneCoursePresenterImpl> create(
      MembersInjector<OneToOneCoursePresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider) {
    return new OneToOneCoursePresenterFactory(membersInjector, studentApiProvider);
  }
}
