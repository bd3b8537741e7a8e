package app.di;

import com.garlanix.tg.ent.api.login.UserLoginInfo;

import javax.inject.Singleton;

import app.session.SessionManager2;
import inject.DiModule;
import inject.DiProvides;

@DiModule
public class SessionModule {

    @DiProvides
    @Singleton
    public SessionManager2 provideSessionManager() {
        return SessionManager2.getInstance();
    }

    @DiProvides
    public UserLoginInfo provideUserLoginInfo(SessionManager2 sessionManager) {
        return sessionManager.getLoginInfo();
    }
}
