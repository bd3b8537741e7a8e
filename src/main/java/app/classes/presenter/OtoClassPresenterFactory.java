/*
 * Dagger factory for OtoClassPresenter. get() takes a ClassesApi from the provider, constructs the
 * presenter, then applies the members injector to that instance and returns it.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OtoClassPresenterFactory implements Factory<OtoClassPresenter> {
    private final MembersInjector<OtoClassPresenter> membersInjector;
    private final Provider<ClassesApi> apiProvider;

    public OtoClassPresenterFactory(MembersInjector<OtoClassPresenter> membersInjector, Provider<ClassesApi> provider) {
        this.membersInjector = membersInjector;
        this.apiProvider = provider;
    }

    public static Factory<OtoClassPresenter> create(MembersInjector<OtoClassPresenter> membersInjector, Provider<ClassesApi> provider) {
        return new OtoClassPresenterFactory(membersInjector, provider);
    }

    @Override
    public  OtoClassPresenter get() {
        // A new presenter is created on every call. Members injection runs only after the
        // constructor has received the API.
        return MembersInjectors.injectMembers(this.membersInjector, new OtoClassPresenter(this.apiProvider.get()));
    }
}
