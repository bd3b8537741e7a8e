/*
 * Dagger factory that builds a new ClassesTimeTablePresenter on every get call. It takes the
 * ClassesApi from its provider, runs the members injector over the instance and returns it. create
 * is the static entry point.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassesTimeTablePresenterFactory implements Factory<ClassesTimeTablePresenter> {
    private final MembersInjector<ClassesTimeTablePresenter> membersInjector;

    private final Provider<ClassesApi> classesApiProvider;

    public ClassesTimeTablePresenterFactory(
            MembersInjector<ClassesTimeTablePresenter> membersInjector,
            Provider<ClassesApi> classesApiProvider) {
        this.membersInjector = membersInjector;
        this.classesApiProvider = classesApiProvider;
    }

    @Override
    public ClassesTimeTablePresenter get() {
        // Construction comes first and members injection second, so injected members can rely on
        // classesApi being set.
        return MembersInjectors.injectMembers(membersInjector, new ClassesTimeTablePresenter(classesApiProvider.get()));
    }

    public static Factory<ClassesTimeTablePresenter> create(
            MembersInjector<ClassesTimeTablePresenter> membersInjector,
            Provider<ClassesApi> classesApiProvider) {
        return new ClassesTimeTablePresenterFactory(membersInjector, classesApiProvider);
    }
}
