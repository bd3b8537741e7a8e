/*
 * Builds HomeworkCommitDeletePresenter instances for Dagger. Each get call pulls a WorkApi from
 * the provider, passes it to the constructor, then hands the new presenter to the members injector
 * before returning it. The type parameter only carries the view callback type through, so one
 * factory class serves any DetailCallback.
 */
package app.homework;

import f.f.a.c.k.o0.homeworkcontract.DetailContract;
import com.garlanix.tg.ent.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkCommitDeletePresenterFactory<T extends DetailContract.DetailCallback> implements Factory<HomeworkCommitDeletePresenter<T>> {
  private final MembersInjector<HomeworkCommitDeletePresenter<T>> membersInjector;
  
  private final Provider<WorkApi> workApiProvider;
  
  public HomeworkCommitDeletePresenterFactory(MembersInjector<HomeworkCommitDeletePresenter<T>> membersInjector, Provider<WorkApi> workApiProvider) {  
    this.membersInjector = membersInjector;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public HomeworkCommitDeletePresenter<T> get() {  
    // Each call makes a new presenter and asks the provider for a WorkApi again.
    return MembersInjectors.injectMembers(membersInjector, new HomeworkCommitDeletePresenter<T>(workApiProvider.get()));  
  }

  public static <T extends DetailContract.DetailCallback> Factory<HomeworkCommitDeletePresenter<T>> create(MembersInjector<HomeworkCommitDeletePresenter<T>> membersInjector, Provider<WorkApi> workApiProvider) {  
      return new HomeworkCommitDeletePresenterFactory<T>(membersInjector, workApiProvider);
  }
}
