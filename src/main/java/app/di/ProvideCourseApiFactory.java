/*
 * Bridges Factory<CourseApi> to ApiModule.provideCourseApi, storing the module and Retrofit
 * provider until a CourseApi is asked for; the static helper is the same module call for a
 * Retrofit already in hand.
 */
package app.di;

import com.garlanix.tg.ent.api.course.CourseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideCourseApiFactory implements Factory<CourseApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideCourseApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<CourseApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideCourseApiFactory(module, retrofitProvider);
    }

    public static CourseApi provideCourseApi(ApiModule module, Retrofit retrofit) {
        return module.provideCourseApi(retrofit);
    }

    /**
     * Every call yields a new CourseApi from the module; a null return fails fast with
     * NullPointerException instead of reaching the injection site.
     */
    @Override
    public CourseApi get() {
        return Preconditions.checkNotNull(module.provideCourseApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
