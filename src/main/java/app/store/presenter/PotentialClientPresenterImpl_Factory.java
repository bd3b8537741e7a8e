/*
 * Dagger factory for PotentialClientPresenterImpl. get() asks the provider for a
 * PotentialClientApi, constructs a fresh presenter with it, and passes that instance through the
 * members injector before returning it, so each call yields a new presenter. create() simply wraps
 * the constructor.
 */
package app.store.presenter;

import com.garlanix.tg.ent.api.home.PotentialClientApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PotentialClientPresenterImpl_Factory
        implements Factory<PotentialClientPresenterImpl> {
    private final MembersInjector<PotentialClientPresenterImpl> membersInjector;
    /**
     * Consulted on every get() call rather than once when the factory is built.
     */
    private final Provider<PotentialClientApi> potentialClientApiProvider;

    public PotentialClientPresenterImpl_Factory(MembersInjector<PotentialClientPresenterImpl> membersInjector, Provider<PotentialClientApi> potentialClientApiProvider) {
        this.membersInjector = membersInjector;
        this.potentialClientApiProvider = potentialClientApiProvider;
    }

    @Override
    public PotentialClientPresenterImpl get() {
        return MembersInjectors.injectMembers(membersInjector, new PotentialClientPresenterImpl(potentialClientApiProvider.get()));
    }

    public static Factory<PotentialClientPresenterImpl> create(MembersInjector<PotentialClientPresenterImpl> membersInjector, Provider<PotentialClientApi> potentialClientApiProvider){
        return new PotentialClientPresenterImpl_Factory(membersInjector, potentialClientApiProvider);
    }
}
