/*
 * Supplies LicenceStatusPresenter instances: get() constructs a presenter with the CourseApi from
 * courseApiProvider, then lets membersInjector fill its injected members.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LicenceStatusPresenterFactory implements Factory<LicenceStatusPresenter> {
  /**
   * Runs on each presenter only after construction, so constructor code cannot rely on members it
   * injects.
   */
  private final MembersInjector<LicenceStatusPresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public LicenceStatusPresenterFactory(
      MembersInjector<LicenceStatusPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public LicenceStatusPresenter get() {
    // Builds a new instance on every call and queries the provider each time.
    return MembersInjectors.injectMembers(
        membersInjector, new LicenceStatusPresenter(courseApiProvider.get()));
  }

  /**
   * Static equivalent of calling the constructor.
   */
  public static Factory<LicenceStatusPresenter> create(
      MembersInjector<LicenceStatusPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new LicenceStatusPresenterFactory(membersInjector, courseApiProvider);
  }
}
