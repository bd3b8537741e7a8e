/*
 * Dagger factory that builds a TeacherStaffPresenter from its two providers and then runs member
 * injection on it. Every get() call returns a new presenter.
 */
package app.teacher.presenter;

import com.garlanix.tg.ent.api.staff.StaffManageApi;
import com.garlanix.tg.ent.api.upload.UploadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherStaffPresenter_Factory implements Factory<TeacherStaffPresenter> {

    /**
     * The members injector handles any injected fields or methods that the constructor does not
     * set.
     */
    private final MembersInjector<TeacherStaffPresenter> membersInjector;
    private final Provider<StaffManageApi> staffApiProvider;
    private final Provider<UploadApi> uploadApiProvider;

    public TeacherStaffPresenter_Factory(MembersInjector<TeacherStaffPresenter> membersInjector,
                                         Provider<StaffManageApi> staffApiProvider,
                                         Provider<UploadApi> uploadApiProvider) {

        this.membersInjector = membersInjector;
        this.staffApiProvider = staffApiProvider;
        this.uploadApiProvider = uploadApiProvider;
    }

    @Override
    public TeacherStaffPresenter get() {
        // Both providers are read on every get() call. The staff API is passed first and the
        // upload API second, matching the constructor's parameter order, and member injection runs
        // after construction.
        return MembersInjectors.injectMembers(membersInjector,
                new TeacherStaffPresenter(staffApiProvider.get(), uploadApiProvider.get()));
    }

    /**
     * Static entry point that the dependency graph uses to obtain this factory. It takes the
     * injector and providers in the same order the constructor does.
     */
    public static Factory<TeacherStaffPresenter> create(
            MembersInjector<TeacherStaffPresenter> membersInjector,
            Provider<StaffManageApi> staffApiProvider,
            Provider<UploadApi> uploadApiProvider) {
        return new TeacherStaffPresenter_Factory(
                membersInjector, staffApiProvider, uploadApiProvider);
    }
}
