/*
 * Dagger factory for StudentAttendRecordDetailPresenter: each get builds a new presenter from the
 * current AttendRecordApi provider value and then runs the members injector on it before returning
 * it.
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
public final class StudentAttendRecordDetailPresenter_Factory implements Factory<StudentAttendRecordDetailPresenter> {


    private final MembersInjector<StudentAttendRecordDetailPresenter> membersInjector;

    private final Provider<AttendRecordApi> apiProvider;

    public StudentAttendRecordDetailPresenter_Factory(MembersInjector<StudentAttendRecordDetailPresenter> membersInjector,
                                         Provider<AttendRecordApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    /**
     * No instance is cached here, so every call queries the provider and returns a fresh
     * presenter.
     */
    @Override
    public StudentAttendRecordDetailPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new StudentAttendRecordDetailPresenter(apiProvider.get()));
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<StudentAttendRecordDetailPresenter> create(
            MembersInjector<StudentAttendRecordDetailPresenter> membersInjector,
            Provider<AttendRecordApi> apiProvider) {
        return new StudentAttendRecordDetailPresenter_Factory(membersInjector, apiProvider);
    }
}
