/*
 * Dagger factory for RollCallPresenter. get() pulls a ClassesApi from the provider, passes it to a
 * new presenter, and runs the members injector on that instance before returning it.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RollCallPresenterFactory implements Factory<RollCallPresenter> {
    private final MembersInjector<RollCallPresenter> membersInjector;
    private final Provider<ClassesApi> apiProvider;

    public RollCallPresenterFactory(MembersInjector<RollCallPresenter> membersInjector, Provider<ClassesApi> provider) {
        this.membersInjector = membersInjector;
        this.apiProvider = provider;
    }

    public static Factory<RollCallPresenter> create(MembersInjector<RollCallPresenter> membersInjector, Provider<ClassesApi> provider) {
        return new RollCallPresenterFactory(membersInjector, provider);
    }

    @Override
    public  RollCallPresenter get() {
        // Every call produces a fresh presenter with a freshly provided API.
        return MembersInjectors.injectMembers(this.membersInjector, new RollCallPresenter(this.apiProvider.get()));
    }
}
