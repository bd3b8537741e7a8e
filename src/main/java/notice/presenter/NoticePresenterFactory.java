/*
 * A Dagger factory that builds a NoticePresenter. Each get() takes a NoticeApi from the provider,
 * constructs a new presenter with it, then runs the members injector over that presenter before
 * returning it. create() is a static shortcut to the constructor.
 */
package notice.presenter;

import com.garlanix.tg.ent.api.notice.NoticeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticePresenterFactory implements Factory<NoticePresenter> {
    private final MembersInjector<NoticePresenter> membersInjector;

    private final Provider<NoticeApi> noticeApiProvider;

    public NoticePresenterFactory(
            MembersInjector<NoticePresenter> membersInjector, Provider<NoticeApi> noticeApiProvider) {
        this.membersInjector = membersInjector;
        this.noticeApiProvider = noticeApiProvider;
    }

    @Override
    public NoticePresenter get() {
        // Constructor injection runs first and member injection second, so injected fields are
        // filled only after the constructor has run.
        return MembersInjectors.injectMembers(
                membersInjector, new NoticePresenter(noticeApiProvider.get()));
    }

    public static Factory<NoticePresenter> create(
            MembersInjector<NoticePresenter> membersInjector, Provider<NoticeApi> noticeApiProvider) {
        return new NoticePresenterFactory(membersInjector, noticeApiProvider);
    }
}
