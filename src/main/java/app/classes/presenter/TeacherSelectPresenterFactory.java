/*
 * Dagger factory for TeacherSelectPresenter. get() requests a ClassesApi from the provider, builds
 * a new presenter around it, and runs the members injector on it before returning the result.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherSelectPresenterFactory implements Factory<TeacherSelectPresenter> {
    private final MembersInjector<TeacherSelectPresenter> membersInjector;
    private final Provider<ClassesApi> apiProvider;

    public TeacherSelectPresenterFactory(MembersInjector<TeacherSelectPresenter> membersInjector, Provider<ClassesApi> provider) {
        this.membersInjector = membersInjector;
        this.apiProvider = provider;
    }

    public static Factory<TeacherSelectPresenter> create(MembersInjector<TeacherSelectPresenter> membersInjector, Provider<ClassesApi> provider) {
        return new TeacherSelectPresenterFactory(membersInjector, provider);
    }

    @Override
    public  TeacherSelectPresenter get() {
        // The provider is queried again on every call, and a new presenter is constructed each
        // time.
        return MembersInjectors.injectMembers(this.membersInjector, new TeacherSelectPresenter(this.apiProvider.get()));
    }
}
