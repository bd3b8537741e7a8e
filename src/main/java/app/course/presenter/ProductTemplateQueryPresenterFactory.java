/*
 * Produces ProductTemplateQueryPresenter objects: get() constructs one around a CourseApi from the
 * provider, runs the members injector on it and returns the result.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductTemplateQueryPresenterFactory implements Factory<ProductTemplateQueryPresenter> {
  /**
   * Fills injected members once the constructor has finished.
   */
  private final MembersInjector<ProductTemplateQueryPresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public ProductTemplateQueryPresenterFactory(
      MembersInjector<ProductTemplateQueryPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public ProductTemplateQueryPresenter get() {
    // No caching: every call creates a new presenter and fetches a CourseApi from the provider
    // again.
    return MembersInjectors.injectMembers(
        membersInjector, new ProductTemplateQueryPresenter(courseApiProvider.get()));
  }

  /**
   * Static form of the constructor, forwarding both arguments.
   */
  public static Factory<ProductTemplateQueryPresenter> create(
      MembersInjector<ProductTemplateQueryPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new ProductTemplateQueryPresenterFactory(membersInjector, courseApiProvider);
  }
}
