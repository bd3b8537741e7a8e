package attend.presenter;

import com.garlanix.tg.ent.api.attendrecord.AttendRecordApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Presenter 创建工厂类
 */
public final class AttendRecordPresenter_Factory implements Factory<AttendRecordPresenter2> {


    private final MembersInjector<AttendRecordPresenter2> membersInjector;

    private final Provider<AttendRecordApi> apiProvider;

    public AttendRecordPresenter_Factory(MembersInjector<AttendRecordPresenter2> membersInjector,
                                         Provider<AttendRecordApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    /**
     * Each call builds a new presenter with an API taken from the provider. Members injection then
     * runs on it before it is returned.
     */
    @Override
    public AttendRecordPresenter2 get() {
        return MembersInjectors.injectMembers(
                membersInjector, new AttendRecordPresenter2(apiProvider.get()));
    }

    /**
     * Static entry point, equivalent to calling the constructor.
     */
    public static Factory<AttendRecordPresenter2> create(
            MembersInjector<AttendRecordPresenter2> membersInjector,
            Provider<AttendRecordApi> apiProvider) {
        return new AttendRecordPresenter_Factory(membersInjector, apiProvider);
    }
}
