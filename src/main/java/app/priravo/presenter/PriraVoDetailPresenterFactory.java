/*
 * Builds PriraVoDetailPresenterImpl instances for Dagger. Each get() takes a PriraVoApi from the
 * provider and passes it to the constructor. It then runs the members injector on the new object
 * before returning it. Nothing is cached, so each call yields a fresh presenter, and create() is a
 * static shortcut for the constructor.
 */
package app.priravo.presenter;

import com.garlanix.tg.ent.api.priravo.PriraVoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriraVoDetailPresenterFactory implements Factory<PriraVoDetailPresenterImpl> {
    private final MembersInjector<PriraVoDetailPresenterImpl> membersInjector;

    private final Provider<PriraVoApi> provider;

    public PriraVoDetailPresenterFactory(MembersInjector<PriraVoDetailPresenterImpl> membersInjector, Provider<PriraVoApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public PriraVoDetailPresenterImpl get() {
        return MembersInjectors.injectMembers(membersInjector, new PriraVoDetailPresenterImpl(provider.get()));
    }

    public static Factory<PriraVoDetailPresenterImpl> create(MembersInjector<PriraVoDetailPresenterImpl> membersInjector, Provider<PriraVoApi> provider) {
        return new PriraVoDetailPresenterFactory(membersInjector, provider);
    }
}
