/*
 * Builds ContractPresenter instances for Dagger. Each get call takes a fresh MyInfoApi from the
 * provider, constructs the presenter with it, then runs the members injector on the new instance
 * before returning it. create only wraps the given injector and provider; nothing is resolved
 * until get.
 */
package f.f.a.c.k.s.presenter;

import com.garlanix.tg.ent.api.mine.MyInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContractPresenter_Factory implements Factory<ContractPresenter> {
    /**
     * Applies field and method injection after construction.
     */
    private final MembersInjector<ContractPresenter> membersInjector;

    private final Provider<MyInfoApi> myInfoApiProvider;

    public ContractPresenter_Factory(
            MembersInjector<ContractPresenter> membersInjector, Provider<MyInfoApi> myInfoApiProvider) {
        this.membersInjector = membersInjector;
        this.myInfoApiProvider = myInfoApiProvider;
    }

    @Override
    public ContractPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ContractPresenter(
                        myInfoApiProvider.get()));
    }

    public static Factory<ContractPresenter> create(
            MembersInjector<ContractPresenter> membersInjector,
            Provider<MyInfoApi> myInfoApiProvider) {
        return new ContractPresenter_Factory(membersInjector, myInfoApiProvider);
    }
}
