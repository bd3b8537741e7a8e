/*
 * Dagger factory for StudentAttendRecordPresenter: each get creates a new presenter with the value
 * from the AttendRecordApi provider and runs the members injector on it before returning it.
 */
package attend.presenter;

import com.garlanix.tg.ent.api.attendrecord.AttendRecordApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Presenter 创建工厂类
 */
public final class StudentAttendRecordPresenter_Factory implements Factory<StudentAttendRecordPresenter> {


    private final MembersInjector<StudentAttendRecordPresenter> membersInjector;

    private final Provider<AttendRecordApi> apiProvider;

    public StudentAttendRecordPresenter_Factory(MembersInjector<StudentAttendRecordPresenter> membersInjector,
                                                Provider<AttendRecordApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    /**
     * Nothing is cached, so the provider is queried and a fresh presenter is built on every call.
     */
    @Override
    public StudentAttendRecordPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new StudentAttendRecordPresenter(apiProvider.get()));
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<StudentAttendRecordPresenter> create(
            MembersInjector<StudentAttendRecordPresenter> membersInjector,
            Provider<AttendRecordApi> apiProvider) {
        return new StudentAttendRecordPresenter_Factory(membersInjector, apiProvider);
    }
}
