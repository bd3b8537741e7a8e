/*
 * Dagger factory for StudentCommitListPresenter. get makes the presenter with a provided WorkApi,
 * which is passed up to the delete superclass, then applies the members injector.
 */
package app.homework;

import com.garlanix.tg.ent.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentCommitListPresenterFactory implements Factory<StudentCommitListPresenter> {
  private final MembersInjector<StudentCommitListPresenter> membersInjector;
  
  private final Provider<WorkApi> workApiProvider;
  
  public StudentCommitListPresenterFactory(MembersInjector<StudentCommitListPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
    this.membersInjector = membersInjector;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public StudentCommitListPresenter get() {  
    // Each call returns a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new StudentCommitListPresenter(workApiProvider.get()));  
  }

  public static Factory<StudentCommitListPresenter> create(MembersInjector<StudentCommitListPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
      return new StudentCommitListPresenterFactory(membersInjector, workApiProvider);
  }
}
