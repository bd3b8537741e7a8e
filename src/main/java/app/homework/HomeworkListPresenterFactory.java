/*
 * Dagger factory for HomeworkListPresenter. get creates the presenter with a WorkApi from the
 * provider and runs the members injector on it.
 */
package app.homework;

import com.garlanix.tg.ent.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkListPresenterFactory implements Factory<HomeworkListPresenter> {
  private final MembersInjector<HomeworkListPresenter> membersInjector;
  
  private final Provider<WorkApi> workApiProvider;
  
  public HomeworkListPresenterFactory(MembersInjector<HomeworkListPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
    this.membersInjector = membersInjector;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public HomeworkListPresenter get() {  
    // A fresh presenter comes back from each call.
    return MembersInjectors.injectMembers(membersInjector, new HomeworkListPresenter(workApiProvider.get()));  
  }

  public static Factory<HomeworkListPresenter> create(MembersInjector<HomeworkListPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
      return new HomeworkListPresenterFactory(membersInjector, workApiProvider);
  }
}
