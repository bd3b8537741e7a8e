package pritedex.presenter;

import com.garlanix.tg.ent.api.children.ChildrenApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import g.g_2;

import javax.inject.Provider;

public final class PriteDexPresenterFactory implements Factory<PriteDexPresenter> {
  private final g_2<PriteDexPresenter> membersInjector;

  private final Provider<ChildrenApi> childrenApiProvider;

  public PriteDexPresenterFactory(
      g_2<PriteDexPresenter> membersInjector,
      Provider<ChildrenApi> childrenApiProvider) {
    this.membersInjector = membersInjector;
    this.childrenApiProvider = childrenApiProvider;
  }

  @Override
  public PriteDexPresenter get() {
    return MembersInjectors.a(
        membersInjector, new PriteDexPresenter(childrenApiProvider.get()));
  }

  public static Factory<PriteDexPresenter> create(
      g_2<PriteDexPresenter> membersInjector,
      Provider<ChildrenApi> childrenApiProvider) {
    return new PriteDexPresenterFactory(membersInjector, childrenApiProvider);
  }
}
