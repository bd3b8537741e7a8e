/*
 * Dagger factory for HomeworkCommitListPresenter. get builds the presenter from a provided
 * WorkApi, which the presenter passes up to its delete superclass, and then applies the members
 * injector.
 */
package app.homework;

import com.garlanix.tg.ent.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkCommitListPresenterFactory implements Factory<HomeworkCommitListPresenter> {
  private final MembersInjector<HomeworkCommitListPresenter> membersInjector;
  
  private final Provider<WorkApi> workApiProvider;
  
  public HomeworkCommitListPresenterFactory(MembersInjector<HomeworkCommitListPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
    this.membersInjector = membersInjector;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public HomeworkCommitListPresenter get() {  
    // A new presenter is returned on each call.
    return MembersInjectors.injectMembers(membersInjector, new HomeworkCommitListPresenter(workApiProvider.get()));  
  }

  public static Factory<HomeworkCommitListPresenter> create(MembersInjector<HomeworkCommitListPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
      return new HomeworkCommitListPresenterFactory(membersInjector, workApiProvider);
  }
}
