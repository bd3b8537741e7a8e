/*
 * Dagger module that binds the BaseApplication passed to its constructor as a @Singleton, so
 * consumers within one component share that instance.
 */
package app.di;

import com.garlanix.tg.ent.common.base.BaseApplication;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    BaseApplication provideApplication() {
        return application;
    }

}
