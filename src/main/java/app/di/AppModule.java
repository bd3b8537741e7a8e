package app.di;

import com.garlanix.tg.ent.common.base.BaseApplication;

import javax.inject.Singleton;

import g.DiModule;
import g.DiProvides;

@DiModule
public class AppModule {
    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    /**
     * Returns the constructor argument. A null application reaches AppFactory.get(), which throws.
     */
    @DiProvides
    @Singleton
    BaseApplication provideApplication() {
        return application;
    }

}
