package app.di;

import com.garlanix.tg.ent.api.login.UserLoginInfo;

import javax.inject.Singleton;

import app.session.SessionManager2;
import dagger.Module;
import dagger.Provides;

@Module
public class SessionModule {

    @Provides
    @Singleton
    public SessionManager2 provideSessionManager() {
        return SessionManager2.getInstance();
    }

    @Provides
    public UserLoginInfo provideUserLoginInfo(SessionManager2 sessionManager) {
        return sessionManager.getLoginInfo();
    }
}
