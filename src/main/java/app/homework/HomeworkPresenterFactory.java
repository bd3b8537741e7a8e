/*
 * Dagger factory for HomeworkPresenter. get builds the presenter around a provided WorkApi and
 * applies the members injector before returning it.
 */
package app.homework;

import com.garlanix.tg.ent.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkPresenterFactory implements Factory<HomeworkPresenter> {
  private final MembersInjector<HomeworkPresenter> membersInjector;
  
  private final Provider<WorkApi> workApiProvider;
  
  public HomeworkPresenterFactory(MembersInjector<HomeworkPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
    this.membersInjector = membersInjector;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public HomeworkPresenter get() {  
    // Each call creates a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new HomeworkPresenter(workApiProvider.get()));  
  }

  public static Factory<HomeworkPresenter> create(MembersInjector<HomeworkPresenter> membersInjector, Provider<WorkApi> workApiProvider) {  
      return new HomeworkPresenterFactory(membersInjector, workApiProvider);
  }
}
