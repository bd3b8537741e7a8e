package com.garlanix.tg.ent.common.base;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.garlanix.tg.ent.common.base.config.AppInitializer;
import com.garlanix.tg.ent.common.base.injection.AutoLoginFunc;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.model.db.DaoSession;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.pelratro.soft.httplibrary.http.SessionExpireException;

import app.crash.CrashInit;
import app.di.AppModule;
import app.di.component.AppComponent;
import app.di.component.DaggerAppComponent;
import app.net.client.NetClient;
import app.net.cookie.CookieHelper;
import app.session.SessionManager;
import app.storage.LocalStorage;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * The application: builds the app's Dagger component, hands the auto-login function to the HTTP
 * layer, and initialises the app. The SDKs that need the user's consent start only once the user
 * licence has been accepted.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static AppComponent appComponent;

    /**
     * True until the home screen has shown its once-per-process guide.
     */
    public static boolean enabled = true;

    @Inject
    AutoLoginFunc autoLoginFunc;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static DaoSession getDaoSession() {
        return appComponent.getDatabase();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CacheDirManager.getInstance().setAppCacheDir(this);
        appComponent = DaggerAppComponent.builder()
                .daggerAppModule(new AppModule(this))
                .build();
        appComponent.inject(this);
        CookieHelper.getInstance().init(this);
        NetClient.setLoginProvider(autoLoginFunc);
        NetClient.setErrorListener(e -> {
            if (e instanceof SessionExpireException) {
                SessionManager.getInstance().logoutAndGoToLogin();
            }
        });
        AppInitializer.initAll(this);
        if (LocalStorage.getInstance().isEnabled("user_license")) {
            initSdks();
        }
    }

    /**
     * Starts the SDKs that may run only after the user accepted the licence.
     */
    public void initSdks() {
        CrashInit.init(this);
    }

    public RegionEntityDao getRegionEntityDao() {
        return appComponent.getRegionEntityDao();
    }

    public Retrofit getRetrofit() {
        return appComponent.getRetrofit();
    }

    /**
     * Closes every screen and ends the process, so that the next start reads the server address
     * again.
     */
    public static void exitApp() {
        ActivityStackUtils.finishAll();
        Process.killProcess(Process.myPid());
    }
}
