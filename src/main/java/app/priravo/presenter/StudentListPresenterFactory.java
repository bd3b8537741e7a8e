/*
 * Creates StudentListPresenterImpl for Dagger. get() obtains a PriraVoApi from the provider,
 * passes it to the constructor and applies the members injector before handing the presenter back.
 * Every call builds a new instance. create() is a static helper that returns a new factory around
 * the same injector and provider.
 */
package app.priravo.presenter;

import com.garlanix.tg.ent.api.priravo.PriraVoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentListPresenterFactory implements Factory<StudentListPresenterImpl> {
    private final MembersInjector<StudentListPresenterImpl> membersInjector;

    private final Provider<PriraVoApi> provider;

    public StudentListPresenterFactory(MembersInjector<StudentListPresenterImpl> membersInjector, Provider<PriraVoApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public StudentListPresenterImpl get() {
        return MembersInjectors.injectMembers(membersInjector, new StudentListPresenterImpl(provider.get()));
    }

    public static Factory<StudentListPresenterImpl> create(MembersInjector<StudentListPresenterImpl> membersInjector,
                                                       Provider<PriraVoApi> provider) {
        return new StudentListPresenterFactory(membersInjector, provider);
    }
}
