/*
 * Dagger factory for StudentManagePresenter. get() obtains a ClassesApi from its provider,
 * constructs the presenter with it, and applies the members injector to that instance before
 * returning it.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentManagePresenterFactory implements Factory<StudentManagePresenter> {
    private final MembersInjector<StudentManagePresenter> membersInjector;
    private final Provider<ClassesApi> apiProvider;

    public StudentManagePresenterFactory(MembersInjector<StudentManagePresenter> membersInjector, Provider<ClassesApi> provider) {
        this.membersInjector = membersInjector;
        this.apiProvider = provider;
    }

    public static Factory<StudentManagePresenter> create(MembersInjector<StudentManagePresenter> membersInjector, Provider<ClassesApi> provider) {
        return new StudentManagePresenterFactory(membersInjector, provider);
    }

    @Override
    public  StudentManagePresenter get() {
        // Each call yields a new presenter, so any sharing of an instance has to be arranged by
        // the caller.
        return MembersInjectors.injectMembers(this.membersInjector, new StudentManagePresenter(this.apiProvider.get()));
    }
}
