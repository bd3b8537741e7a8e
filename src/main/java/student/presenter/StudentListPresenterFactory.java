package student.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.student.StudentApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Gives Dagger a fresh StudentListPresenterImpl per get(), built from a StudentApi and a
 * ClassesApi drawn from their providers in that order, then passed through the members injector
 * before it is returned.
 */
public final class StudentListPresenterFactory implements Factory<StudentListPresenterImpl> {
  private final MembersInjector<StudentListPresenterImpl> membersInjector;

  private final Provider<StudentApi> studentApiProvider;

  private final Provider<ClassesApi> classesApiProvider;

  public StudentListPresenterFactory(
      MembersInjector<StudentListPresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider,
      Provider<ClassesApi> classesApiProvider) {
    // Only provider references are kept; the APIs themselves are obtained inside get().
    this.membersInjector = membersInjector;
    this.studentApiProvider = studentApiProvider;
    this.classesApiProvider = classesApiProvider;
  }

  /**
   * The two provider values must be passed in constructor order, StudentApi then ClassesApi, or
   * the call will not compile.
   */
  @Override
  public StudentListPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentListPresenterImpl(studentApiProvider.get(), classesApiProvider.get()));
  }

  /**
   * Static shortcut equivalent to the three-argument constructor.
   */
  public static Factory<StudentListPresenterImpl> create(
      MembersInjector<StudentListPresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider,
      Provider<ClassesApi> classesApiProvider) {
    return new StudentListPresenterFactory(membersInjector, studentApiProvider, classesApiProvider);
  }
}
