/*
 * Produces LicenceUploadPresenter objects: get() builds one around a CourseApi from the provider
 * and runs the members injector on it before handing it out.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LicenceUploadPresenterFactory implements Factory<LicenceUploadPresenter> {
  /**
   * Fills injected members on each presenter after the constructor has run.
   */
  private final MembersInjector<LicenceUploadPresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public LicenceUploadPresenterFactory(
      MembersInjector<LicenceUploadPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public LicenceUploadPresenter get() {
    // Each call returns a new presenter and calls courseApiProvider.get() again.
    return MembersInjectors.injectMembers(
        membersInjector, new LicenceUploadPresenter(courseApiProvider.get()));
  }

  /**
   * Static entry point that forwards both arguments to the constructor.
   */
  public static Factory<LicenceUploadPresenter> create(
      MembersInjector<LicenceUploadPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new LicenceUploadPresenterFactory(membersInjector, courseApiProvider);
  }
}
