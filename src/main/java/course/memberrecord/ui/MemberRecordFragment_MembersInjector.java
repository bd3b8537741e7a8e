/*
 * Dagger members injector that fills the fragment's presenter field from a provider; a null
 * fragment raises NullPointerException instead of being skipped.
 */
package course.memberrecord.ui;

import app.course.presenter.MemberRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberRecordFragment_MembersInjector implements MembersInjector<MemberRecordFragment> {
  private final Provider<MemberRecordPresenter> modelProvider;

  public MemberRecordFragment_MembersInjector(Provider<MemberRecordPresenter> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MemberRecordFragment> create(
      Provider<MemberRecordPresenter> modelProvider) {
    return new MemberRecordFragment_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MemberRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.presenter = modelProvider.get();
  }
}
