package app.push.view;

import app.push.presenter.PushPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushListFragmentMembersInjector implements MembersInjector<PushListFragment> {

    private final Provider<PushPresenter> provider;

    public PushListFragmentMembersInjector(Provider<PushPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PushListFragment> create(Provider<PushPresenter> provider) {
        return new PushListFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(PushListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
