package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a ProductTemplateSavePresenter from a CourseApi taken from the provider, then runs member
 * injection on the new instance.
 */
public final class ProductTemplateSavePresenterFactory implements Factory<ProductTemplateSavePresenter> {
  private final MembersInjector<ProductTemplateSavePresenter> membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  public ProductTemplateSavePresenterFactory(
      MembersInjector<ProductTemplateSavePresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public ProductTemplateSavePresenter get() {
    // Each call makes a fresh presenter and asks the provider for a CourseApi again. Whether that
    // CourseApi is shared depends on the provider.
    return MembersInjectors.injectMembers(
        membersInjector, new ProductTemplateSavePresenter(courseApiProvider.get()));
  }

  public static Factory<ProductTemplateSavePresenter> create(
      MembersInjector<ProductTemplateSavePresenter> membersInjector,
      Provider<CourseApi> courseApiProvider) {
    return new ProductTemplateSavePresenterFactory(membersInjector, courseApiProvider);
  }
}
