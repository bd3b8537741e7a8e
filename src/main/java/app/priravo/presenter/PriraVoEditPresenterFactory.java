/*
 * Supplies PriraVoEditPresenterImpl to Dagger. Each get() pulls a PriraVoApi from the provider,
 * constructs the presenter with it and applies the members injector before returning the instance.
 * Each call creates a new presenter, and the static create() only wraps the constructor.
 */
package app.priravo.presenter;

import com.garlanix.tg.ent.api.priravo.PriraVoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriraVoEditPresenterFactory implements Factory<PriraVoEditPresenterImpl> {
    private final MembersInjector<PriraVoEditPresenterImpl> membersInjector;

    private final Provider<PriraVoApi> provider;

    public PriraVoEditPresenterFactory(MembersInjector<PriraVoEditPresenterImpl> membersInjector, Provider<PriraVoApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public PriraVoEditPresenterImpl get() {
        return MembersInjectors.injectMembers(membersInjector, new PriraVoEditPresenterImpl(provider.get()));
    }

    public static Factory<PriraVoEditPresenterImpl> create(MembersInjector<PriraVoEditPresenterImpl> membersInjector, Provider<PriraVoApi> provider) {
        return new PriraVoEditPresenterFactory(membersInjector, provider);
    }
}
