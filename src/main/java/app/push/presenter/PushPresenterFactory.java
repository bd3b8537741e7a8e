package app.push.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class PushPresenterFactory implements Factory<PushPresenter> {

    private final MembersInjector<PushPresenter> membersInjector;

    public PushPresenterFactory(MembersInjector<PushPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    public static Factory<PushPresenter> create(MembersInjector<PushPresenter> membersInjector) {
        return new PushPresenterFactory(membersInjector);
    }

    @Override
    public PushPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new PushPresenter());
    }
}
