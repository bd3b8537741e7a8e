/*
 * A Dagger factory for ChildPresenter. It builds the presenter with a ChildrenApi from the
 * provider, then runs the members injector on it.
 */
package app.elrinix.presenter;

import com.garlanix.tg.ent.api.children.ChildrenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChildPresenterFactory implements Factory<ChildPresenter> {
    private final MembersInjector<ChildPresenter> membersInjector;
    private final Provider<ChildrenApi> childrenApiProvider;

    public ChildPresenterFactory(MembersInjector<ChildPresenter> membersInjector, Provider<ChildrenApi> childrenApiProvider) {
        this.membersInjector = membersInjector;
        this.childrenApiProvider = childrenApiProvider;
    }

    @Override
    public ChildPresenter get() {
        // Each call creates a new presenter and pulls a fresh ChildrenApi from the provider;
        // nothing is cached here. Constructor injection happens first, then member injection.
        return MembersInjectors.injectMembers(membersInjector, new ChildPresenter(childrenApiProvider.get()));
    }

    public static Factory<ChildPresenter> create(MembersInjector<ChildPresenter> membersInjector, Provider<ChildrenApi> childrenApiProvider) {
        return new ChildPresenterFactory(membersInjector, childrenApiProvider);
    }
}
