/*
 * Builds AttendRecordPresenter instances for Dagger. get constructs a presenter around the API
 * from apiProvider, runs the members injector on it and returns it. Each get call makes a new
 * presenter and asks the provider again, and create is a static shortcut to the constructor.
 */
package attend.presenter;

import com.garlanix.tg.ent.api.attendrecord.AttendRecordApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttendRecordPresenterFactory implements Factory<AttendRecordPresenter> {

    private final MembersInjector<AttendRecordPresenter> membersInjector;
    private final Provider<AttendRecordApi> apiProvider;



    public AttendRecordPresenterFactory(
            MembersInjector<AttendRecordPresenter> membersInjector,
            Provider<AttendRecordApi> apiProvider
            ){
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;

    }

    @Override
    public AttendRecordPresenter get() {
        // Field injection runs only after construction, on the new object.
        return MembersInjectors.injectMembers(membersInjector, new AttendRecordPresenter(apiProvider.get()));
    }

    public static Factory<AttendRecordPresenter> create(
            MembersInjector<AttendRecordPresenter> membersInjector, Provider<AttendRecordApi> apiProvider) {
        return new AttendRecordPresenterFactory(membersInjector, apiProvider);
    }
}
