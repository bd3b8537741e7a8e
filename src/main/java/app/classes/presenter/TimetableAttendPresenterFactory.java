package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for TimetableAttendPresenter. get() fetches a ClassesApi from the provider,
 * constructs a new presenter with it, and then runs the members injector on that instance before
 * returning it.
 */
public final class TimetableAttendPresenterFactory implements Factory<TimetableAttendPresenter> {
    private final MembersInjector<TimetableAttendPresenter> membersInjector;
    private final Provider<ClassesApi> apiProvider;

    public TimetableAttendPresenterFactory(MembersInjector<TimetableAttendPresenter> membersInjector, Provider<ClassesApi> provider) {
        this.membersInjector = membersInjector;
        this.apiProvider = provider;
    }

    public static Factory<TimetableAttendPresenter> create(MembersInjector<TimetableAttendPresenter> membersInjector, Provider<ClassesApi> provider) {
        return new TimetableAttendPresenterFactory(membersInjector, provider);
    }

    @Override
    public  TimetableAttendPresenter get() {
        // A separate presenter is created on each call, and injection happens after construction.
        return MembersInjectors.injectMembers(this.membersInjector, new TimetableAttendPresenter(this.apiProvider.get()));
    }
}
