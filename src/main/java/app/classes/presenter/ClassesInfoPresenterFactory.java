/*
 * Dagger factory that builds a new ClassesInfoPresenter on every get call. It takes a ClassesApi
 * and a CourseApi from their providers, then runs the members injector over the new instance.
 * create wraps the injector and both providers.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassesInfoPresenterFactory implements Factory<ClassesInfoPresenter> {
    private final MembersInjector<ClassesInfoPresenter> membersInjector;

    private final Provider<ClassesApi> classesApiProvider;

    private final Provider<CourseApi> courseApiProvider;

    public ClassesInfoPresenterFactory(
            MembersInjector<ClassesInfoPresenter> membersInjector,
            Provider<ClassesApi> classesApiProvider,
            Provider<CourseApi> courseApiProvider) {
        this.membersInjector = membersInjector;
        this.classesApiProvider = classesApiProvider;
        this.courseApiProvider = courseApiProvider;
    }

    @Override
    public ClassesInfoPresenter get() {
        // Each provider is asked once per get, in constructor-argument order, before members
        // injection runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ClassesInfoPresenter(classesApiProvider.get(), courseApiProvider.get()));
    }

    public static Factory<ClassesInfoPresenter> create(
            MembersInjector<ClassesInfoPresenter> membersInjector,
            Provider<ClassesApi> classesApiProvider,
            Provider<CourseApi> courseApiProvider) {
        return new ClassesInfoPresenterFactory(
                membersInjector, classesApiProvider, courseApiProvider);
    }
}
