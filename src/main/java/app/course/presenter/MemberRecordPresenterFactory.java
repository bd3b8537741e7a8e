/*
 * Creates MemberRecordPresenter objects on request: get() constructs one with the CourseApi from
 * courseApiProvider and then applies member injection to it.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MemberRecordPresenterFactory implements Factory<MemberRecordPresenter> {
  /**
   * Applied after construction to every presenter this factory builds.
   */
  private final MembersInjector<MemberRecordPresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public MemberRecordPresenterFactory(
      MembersInjector<MemberRecordPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public MemberRecordPresenter get() {
    // Each call yields a distinct presenter, and the provider is asked for a CourseApi every time.
    return MembersInjectors.injectMembers(
        membersInjector, new MemberRecordPresenter(courseApiProvider.get()));
  }

  /**
   * Static helper that forwards both arguments to the constructor.
   */
  public static Factory<MemberRecordPresenter> create(
      MembersInjector<MemberRecordPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new MemberRecordPresenterFactory(membersInjector, courseApiProvider);
  }
}
