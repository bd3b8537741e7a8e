/*
 * Dagger factory that builds a new OtoClassesPresenter on every get call. It takes the ClassesApi
 * from its provider, runs the members injector over the new instance and returns it. create is the
 * static entry point.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OtoClassesPresenterFactory implements Factory<OtoClassesPresenter> {
    private final MembersInjector<OtoClassesPresenter> membersInjector;

    private final Provider<ClassesApi> classesApiProvider;

    public OtoClassesPresenterFactory(
            MembersInjector<OtoClassesPresenter> membersInjector,
            Provider<ClassesApi> classesApiProvider) {
        this.membersInjector = membersInjector;
        this.classesApiProvider = classesApiProvider;
    }

    @Override
    public OtoClassesPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new OtoClassesPresenter(classesApiProvider.get()));
    }

    public static Factory<OtoClassesPresenter> create(
            MembersInjector<OtoClassesPresenter> membersInjector,
            Provider<ClassesApi> classesApiProvider) {
        return new OtoClassesPresenterFactory(membersInjector, classesApiProvider);
    }
}
