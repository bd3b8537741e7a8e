/*
 * Dagger factory for HomeworkEditPresenter. get constructs the presenter with a provided WorkApi,
 * then lets the members injector fill any injected fields.
 */
package app.homework;

import com.garlanix.tg.ent.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkEditPresenterFactory implements Factory<HomeworkEditPresenter> {
  private final MembersInjector<HomeworkEditPresenter> membersInjector;
  
  private final Provider<WorkApi> workApiProvider;
  
  public HomeworkEditPresenterFactory(MembersInjector<HomeworkEditPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
    this.membersInjector = membersInjector;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public HomeworkEditPresenter get() {  
    // Every call produces a separate presenter instance.
    return MembersInjectors.injectMembers(membersInjector, new HomeworkEditPresenter(workApiProvider.get()));  
  }

  public static Factory<HomeworkEditPresenter> create(MembersInjector<HomeworkEditPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
      return new HomeworkEditPresenterFactory(membersInjector, workApiProvider);
  }
}
