/*
 * Produces PriraVoListPresenterImpl for Dagger by taking a PriraVoApi from the provider,
 * constructing the presenter and running the members injector on it before returning it. No
 * instance is reused between calls to get(). create() simply wraps the constructor.
 */
package app.priravo.presenter;

import com.garlanix.tg.ent.api.priravo.PriraVoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriraVoListPresenterFactory implements Factory<PriraVoListPresenterImpl> {
    private final MembersInjector<PriraVoListPresenterImpl> membersInjector;

    private final Provider<PriraVoApi> provider;

    public PriraVoListPresenterFactory(MembersInjector<PriraVoListPresenterImpl> membersInjector, Provider<PriraVoApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public PriraVoListPresenterImpl get() {
        return MembersInjectors.injectMembers(membersInjector, new PriraVoListPresenterImpl(provider.get()));
    }

    public static Factory<PriraVoListPresenterImpl> create(MembersInjector<PriraVoListPresenterImpl> membersInjector, Provider<PriraVoApi> provider) {
        return new PriraVoListPresenterFactory(membersInjector, provider);
    }
}
