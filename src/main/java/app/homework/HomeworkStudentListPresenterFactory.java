/*
 * Dagger factory for HomeworkStudentListPresenter. get constructs the presenter from a provided
 * WorkApi and then runs the members injector on the new instance.
 */
package app.homework;

import com.garlanix.tg.ent.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkStudentListPresenterFactory implements Factory<HomeworkStudentListPresenter> {
  private final MembersInjector<HomeworkStudentListPresenter> membersInjector;
  
  private final Provider<WorkApi> workApiProvider;
  
  public HomeworkStudentListPresenterFactory(MembersInjector<HomeworkStudentListPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
    this.membersInjector = membersInjector;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public HomeworkStudentListPresenter get() {  
    // A separate presenter is made on every call.
    return MembersInjectors.injectMembers(membersInjector, new HomeworkStudentListPresenter(workApiProvider.get()));  
  }

  public static Factory<HomeworkStudentListPresenter> create(MembersInjector<HomeworkStudentListPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
      return new HomeworkStudentListPresenterFactory(membersInjector, workApiProvider);
  }
}
