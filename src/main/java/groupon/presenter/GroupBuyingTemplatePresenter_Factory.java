/*
 * Dagger factory for GroupBuyingTemplatePresenter. create wraps a members injector and two API
 * providers. Each get call builds a new presenter from freshly requested provider values, then
 * passes it through the members injector before returning it. The factory keeps no presenter
 * instance between calls.
 */
package groupon.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupBuyingTemplatePresenter_Factory implements dagger.internal.Factory<GroupBuyingTemplatePresenter> {
  /**
   * Applied to each presenter after constructor injection, for any field or method injection the
   * presenter declares.
   */
  private final dagger.MembersInjector<GroupBuyingTemplatePresenter> groupBuyingTemplatePresenterMembersInjector;

  private final Provider<GroupBuyingApi> groupBuyingApiProvider;

  private final Provider<CourseApi> courseApiProvider;

  public GroupBuyingTemplatePresenter_Factory(
      dagger.MembersInjector<GroupBuyingTemplatePresenter>
          groupBuyingTemplatePresenterMembersInjector,
      Provider<GroupBuyingApi> groupBuyingApiProvider,
      Provider<CourseApi> courseApiProvider) {
    this.groupBuyingTemplatePresenterMembersInjector =
        groupBuyingTemplatePresenterMembersInjector;
    this.groupBuyingApiProvider = groupBuyingApiProvider;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public GroupBuyingTemplatePresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance. The caller therefore always receives a fully injected presenter, and repeated get
    // calls never share one.
    return MembersInjectors.injectMembers(
        groupBuyingTemplatePresenterMembersInjector,
        new GroupBuyingTemplatePresenter(groupBuyingApiProvider.get(), courseApiProvider.get()));
  }

  public static dagger.internal.Factory<GroupBuyingTemplatePresenter> create(
      dagger.MembersInjector<GroupBuyingTemplatePresenter>
          groupBuyingTemplatePresenterMembersInjector,
      Provider<GroupBuyingApi> groupBuyingApiProvider,
      Provider<CourseApi> courseApiProvider) {
    return new GroupBuyingTemplatePresenter_Factory(
        groupBuyingTemplatePresenterMembersInjector,
        groupBuyingApiProvider,
        courseApiProvider);
  }
}
