/*
 * Dagger factory for ClassStudentPresenter. get() asks the provider for a ClassesApi, constructs a
 * presenter with it, and runs the members injector on it before returning it.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassStudentPresenterFactory implements Factory<ClassStudentPresenter> {
    private final MembersInjector<ClassStudentPresenter> membersInjector;
    private final Provider<ClassesApi> apiProvider;

    public ClassStudentPresenterFactory(MembersInjector<ClassStudentPresenter> membersInjector, Provider<ClassesApi> provider) {
        this.membersInjector = membersInjector;
        this.apiProvider = provider;
    }

    public static Factory<ClassStudentPresenter> create(MembersInjector<ClassStudentPresenter> membersInjector, Provider<ClassesApi> provider) {
        return new ClassStudentPresenterFactory(membersInjector, provider);
    }

    @Override
    public  ClassStudentPresenter get() {
        // Each call builds a new presenter and fetches the API from the provider again.
        return MembersInjectors.injectMembers(this.membersInjector, new ClassStudentPresenter(this.apiProvider.get()));
    }
}
