/*
 * Dagger factory that builds a new ClassesCoursePresenter on every get call. It takes the
 * ClassesApi from its provider, then runs the members injector over the new instance. create is
 * the static entry point that wraps both dependencies.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassesCoursePresenterFactory implements Factory<ClassesCoursePresenter> {
    private final MembersInjector<ClassesCoursePresenter> membersInjector;

    private final Provider<ClassesApi> classesApiProvider;

    public ClassesCoursePresenterFactory(
            MembersInjector<ClassesCoursePresenter> membersInjector,
            Provider<ClassesApi> classesApiProvider) {
        this.membersInjector = membersInjector;
        this.classesApiProvider = classesApiProvider;
    }

    @Override
    public ClassesCoursePresenter get() {
        // Construction comes before members injection, so anything injected afterwards can rely on
        // classesApi already being set.
        return MembersInjectors.injectMembers(membersInjector, new ClassesCoursePresenter(classesApiProvider.get()));
    }

    public static Factory<ClassesCoursePresenter> create(
            MembersInjector<ClassesCoursePresenter> membersInjector,
            Provider<ClassesApi> classesApiProvider) {
        return new ClassesCoursePresenterFactory(membersInjector, classesApiProvider);
    }
}
