/*
 * A Dagger factory for PublishPresenterImpl. Each get() takes a NoticeApi from the provider,
 * constructs a new presenter with it, and passes that presenter through the members injector
 * before returning it. The static create() just wraps the constructor.
 */
package notice.presenter;

import com.garlanix.tg.ent.api.notice.NoticeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishPresenterFactory implements Factory<PublishPresenterImpl> {
  private final MembersInjector<PublishPresenterImpl> membersInjector;

  private final Provider<NoticeApi> noticeApiProvider;

  public PublishPresenterFactory(
      MembersInjector<PublishPresenterImpl> membersInjector, Provider<NoticeApi> noticeApiProvider) {
    this.membersInjector = membersInjector;
    this.noticeApiProvider = noticeApiProvider;
  }

  @Override
  public PublishPresenterImpl get() {
    // The members injector runs on the already constructed object, so constructor arguments are
    // set before any injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new PublishPresenterImpl(noticeApiProvider.get()));
  }

  public static Factory<PublishPresenterImpl> create(
      MembersInjector<PublishPresenterImpl> membersInjector, Provider<NoticeApi> noticeApiProvider) {
    return new PublishPresenterFactory(membersInjector, noticeApiProvider);
  }
}
