/*
 * Dagger factory for HomeworkCommitDetailPresenter. get constructs the presenter with a WorkApi
 * taken from the provider and then runs the members injector over it, so field injection happens
 * after construction.
 */
package app.homework;

import com.garlanix.tg.ent.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkCommitDetailPresenterFactory implements Factory<HomeworkCommitDetailPresenter> {
  private final MembersInjector<HomeworkCommitDetailPresenter> membersInjector;
  
  private final Provider<WorkApi> workApiProvider;
  
  public HomeworkCommitDetailPresenterFactory(MembersInjector<HomeworkCommitDetailPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
    this.membersInjector = membersInjector;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public HomeworkCommitDetailPresenter get() {  
    // Constructor injection comes first and member injection second; every call yields a new
    // presenter.
    return MembersInjectors.injectMembers(membersInjector, new HomeworkCommitDetailPresenter(workApiProvider.get()));  
  }

  public static Factory<HomeworkCommitDetailPresenter> create(MembersInjector<HomeworkCommitDetailPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
      return new HomeworkCommitDetailPresenterFactory(membersInjector, workApiProvider);
  }
}
