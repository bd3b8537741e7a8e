package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds an OtoClassesPresenter2 from a ClassesApi provider and runs member injection on it.
 */
public final class OtoClassesPresenterFactory2 implements Factory<OtoClassesPresenter2> {
    private final MembersInjector<OtoClassesPresenter2> membersInjector;
    private final Provider<ClassesApi> apiProvider;

    public OtoClassesPresenterFactory2(MembersInjector<OtoClassesPresenter2> membersInjector, Provider<ClassesApi> provider) {
        this.membersInjector = membersInjector;
        this.apiProvider = provider;
    }

    public static Factory<OtoClassesPresenter2> create(MembersInjector<OtoClassesPresenter2> membersInjector, Provider<ClassesApi> provider) {
        return new OtoClassesPresenterFactory2(membersInjector, provider);
    }

    @Override
    public  OtoClassesPresenter2 get() {
        // Asks the provider on every call and returns a new presenter with members injected after
        // the constructor.
        return MembersInjectors.injectMembers(this.membersInjector, new OtoClassesPresenter2(this.apiProvider.get()));
    }
}
