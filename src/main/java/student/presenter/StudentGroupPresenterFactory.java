/*
 * Hands Dagger a new StudentGroupPresenterImpl on each get(), constructed with a StudentApi drawn
 * from the provider at that moment and then passed through the members injector.
 */
package student.presenter;

import com.garlanix.tg.ent.api.student.StudentApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentGroupPresenterFactory implements Factory<StudentGroupPresenterImpl> {
  private final MembersInjector<StudentGroupPresenterImpl> membersInjector;

  private final Provider<StudentApi> studentApiProvider;

  /**
   * The constructor only keeps references; providers are asked for values later, inside get().
   */
  public StudentGroupPresenterFactory(
      MembersInjector<StudentGroupPresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider) {
    this.membersInjector = membersInjector;
    this.studentApiProvider = studentApiProvider;
  }

  /**
   * Construction happens first and member injection second, so the returned presenter has been
   * through both.
   */
  @Override
  public StudentGroupPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentGroupPresenterImpl(studentApiProvider.get()));
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<StudentGroupPresenterImpl> create(
      MembersInjector<StudentGroupPresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider) {
    return new StudentGroupPresenterFactory(membersInjector, studentApiProvider);
  }
}
