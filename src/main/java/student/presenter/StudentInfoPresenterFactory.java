/*
 * Builds StudentInfoPresenterImpl for Dagger from two providers: at each get() it takes a
 * StudentApi and an UploadApi, constructs a new presenter with them in that order, and runs the
 * members injector on the result.
 */
package student.presenter;

import com.garlanix.tg.ent.api.student.StudentApi;
import com.garlanix.tg.ent.api.upload.UploadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentInfoPresenterFactory implements Factory<StudentInfoPresenterImpl> {
  private final MembersInjector<StudentInfoPresenterImpl> membersInjector;

  private final Provider<StudentApi> studentApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  public StudentInfoPresenterFactory(
      MembersInjector<StudentInfoPresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider,
      Provider<UploadApi> uploadApiProvider) {
    // Providers are held rather than their values, so each get() asks them afresh.
    this.membersInjector = membersInjector;
    this.studentApiProvider = studentApiProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  /**
   * Argument order matters: the presenter's constructor takes StudentApi first and UploadApi
   * second, matching the provider fields.
   */
  @Override
  public StudentInfoPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentInfoPresenterImpl(studentApiProvider.get(), uploadApiProvider.get()));
  }

  /**
   * Static shortcut for the three-argument constructor.
   */
  public static Factory<StudentInfoPresenterImpl> create(
      MembersInjector<StudentInfoPresenterImpl> membersInjector,
      Provider<StudentApi> studentApiProvider,
      Provider<UploadApi> uploadApiProvider) {
    return new StudentInfoPresenterFactory(membersInjector, studentApiProvider, uploadApiProvider);
  }
}
