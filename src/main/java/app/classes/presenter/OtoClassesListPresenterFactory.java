package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds an OtoClassesListPresenter from a ClassesApi provider and runs member injection on it.
 */
public final class OtoClassesListPresenterFactory implements Factory<OtoClassesListPresenter> {
    private final MembersInjector<OtoClassesListPresenter> membersInjector;
    private final Provider<ClassesApi> apiProvider;

    public OtoClassesListPresenterFactory(MembersInjector<OtoClassesListPresenter> membersInjector, Provider<ClassesApi> provider) {
        this.membersInjector = membersInjector;
        this.apiProvider = provider;
    }

    public static Factory<OtoClassesListPresenter> create(MembersInjector<OtoClassesListPresenter> membersInjector, Provider<ClassesApi> provider) {
        return new OtoClassesListPresenterFactory(membersInjector, provider);
    }

    @Override
    public  OtoClassesListPresenter get() {
        // Asks the provider on every call and returns a new presenter with members injected after
        // the constructor.
        return MembersInjectors.injectMembers(this.membersInjector, new OtoClassesListPresenter(this.apiProvider.get()));
    }
}
