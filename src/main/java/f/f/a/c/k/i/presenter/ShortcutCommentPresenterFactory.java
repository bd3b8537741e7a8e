/*
 * A Dagger factory that creates a new ShortcutCommentPresenter on each get and applies the members
 * injector to it; the presenter takes no constructor arguments.
 */
package f.f.a.c.k.i.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A {@link Factory} for {@link ShortcutCommentPresenter}.
 */
public final class ShortcutCommentPresenterFactory implements Factory<ShortcutCommentPresenter> {
  private final MembersInjector<ShortcutCommentPresenter> membersInjector;

  public ShortcutCommentPresenterFactory(
      MembersInjector<ShortcutCommentPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ShortcutCommentPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ShortcutCommentPresenter());
  }

  /**
   * A static entry point that wraps the injector in a new factory.
   */
  public static Factory<ShortcutCommentPresenter> create(
      MembersInjector<ShortcutCommentPresenter> membersInjector) {
    return new ShortcutCommentPresenterFactory(membersInjector);
  }
}
