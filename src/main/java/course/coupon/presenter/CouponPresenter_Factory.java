/*
 * Dagger factory for the coupon presenter: each get() pulls a CourseApi from its provider,
 * constructs a new CouponPresenterImpl with it, then runs the members injector on that instance
 * before returning it, so two calls yield two distinct presenters.
 */
package course.coupon.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenterImpl> {
  private final MembersInjector<CouponPresenterImpl> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public CouponPresenter_Factory(
      MembersInjector<CouponPresenterImpl> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public CouponPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CouponPresenterImpl(courseApiProvider.get()));
  }

  /**
   * Static entry point that Dagger components call to wire both providers into a factory.
   */
  public static Factory<CouponPresenterImpl> create(
      MembersInjector<CouponPresenterImpl> membersInjector, Provider<CourseApi> courseApiProvider) {
    return new CouponPresenter_Factory(membersInjector, courseApiProvider);
  }
}
