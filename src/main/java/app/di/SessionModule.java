/*
 * Dagger module binding SessionManager, taken from its static getInstance, as a singleton, and
 * UserLoginInfo read from that manager.
 */
package app.di;

import com.garlanix.tg.ent.api.login.UserLoginInfo;

import javax.inject.Singleton;

import app.session.SessionManager;
import dagger.Module;
import dagger.Provides;

@Module
public class SessionModule {

    @Provides
    @Singleton
    public SessionManager provideSessionManager() {
        return SessionManager.getInstance();
    }

    /**
     * Unscoped, so every injection reads the login info again.
     */
    @Provides
    public UserLoginInfo provideUserLoginInfo(SessionManager sessionManager) {
        return sessionManager.getLoginInfo();
    }
}
