/*
 * Dagger factory that builds a ResultPicturePresenter from a provided UploadApi and then runs
 * member injection on it. Each get() call creates a new presenter instance.
 */
package app.teacher.presenter;

import com.garlanix.tg.ent.api.upload.UploadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResultPicturePresenter_Factory implements Factory<ResultPicturePresenter> {

    private final MembersInjector<ResultPicturePresenter> membersInjector;
    private final Provider<UploadApi> uploadApiProvider;

    public ResultPicturePresenter_Factory(MembersInjector<ResultPicturePresenter> membersInjector,
                                          Provider<UploadApi> uploadApiProvider) {

        this.membersInjector = membersInjector;
        this.uploadApiProvider = uploadApiProvider;
    }

    @Override
    public ResultPicturePresenter get() {
        // The constructor receives the current UploadApi from the provider first. Field and method
        // injection through the members injector runs only after construction.
        return MembersInjectors.injectMembers(membersInjector,
                new ResultPicturePresenter(uploadApiProvider.get()));
    }

    /**
     * Static entry point that the dependency graph uses to obtain this factory from its injector
     * and provider.
     */
    public static Factory<ResultPicturePresenter> create(
            MembersInjector<ResultPicturePresenter> membersInjector,
            Provider<UploadApi> uploadApiProvider) {
        return new ResultPicturePresenter_Factory(
                membersInjector, uploadApiProvider);
    }
}
