/*
 * Dagger factory for FaceRecognizePresenter. get creates a fresh presenter around the
 * FaceRecognizeApi that apiProvider supplies, runs the members injector over it and returns it.
 * create is a static shortcut to the constructor, and neither path keeps a presenter.
 */
package attend.presenter;

import com.garlanix.tg.ent.api.attendrecord.FaceRecognizeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FaceRecognizePresenterFactory implements Factory<FaceRecognizePresenter> {
    private final MembersInjector<FaceRecognizePresenter> membersInjector;
    private final Provider<FaceRecognizeApi> apiProvider;

    public FaceRecognizePresenterFactory(
            MembersInjector<FaceRecognizePresenter> membersInjector, Provider<FaceRecognizeApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public FaceRecognizePresenter get() {
        // Each call makes a new provider lookup and a new presenter, so two get calls never share
        // an instance.
        return MembersInjectors.injectMembers(membersInjector, new FaceRecognizePresenter(apiProvider.get()));
    }

    public static Factory<FaceRecognizePresenter> create(
            MembersInjector<FaceRecognizePresenter> membersInjector, Provider<FaceRecognizeApi> apiProvider) {
        return new FaceRecognizePresenterFactory(membersInjector, apiProvider);
    }
}
