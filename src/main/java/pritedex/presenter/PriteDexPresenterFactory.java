/*
 * Builds PriteDexPresenter instances for the injection graph. Each get() makes a new presenter
 * from the ChildrenApi the provider yields at that moment, then runs the members injector over it
 * before returning it.
 */
package pritedex.presenter;

import com.garlanix.tg.ent.api.children.ChildrenApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriteDexPresenterFactory implements Factory<PriteDexPresenter> {
  private final MembersInjector<PriteDexPresenter> membersInjector;

  private final Provider<ChildrenApi> childrenApiProvider;

  public PriteDexPresenterFactory(
      MembersInjector<PriteDexPresenter> membersInjector,
      Provider<ChildrenApi> childrenApiProvider) {
    this.membersInjector = membersInjector;
    this.childrenApiProvider = childrenApiProvider;
  }

  @Override
  public PriteDexPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PriteDexPresenter(childrenApiProvider.get()));
  }

  /**
   * Only wraps the two arguments in a new factory; nothing is resolved until get() is called.
   */
  public static Factory<PriteDexPresenter> create(
      MembersInjector<PriteDexPresenter> membersInjector,
      Provider<ChildrenApi> childrenApiProvider) {
    return new PriteDexPresenterFactory(membersInjector, childrenApiProvider);
  }
}
