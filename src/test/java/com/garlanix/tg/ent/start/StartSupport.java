package com.garlanix.tg.ent.start;

import com.garlanix.tg.ent.common.base.config.AppConfig;

import org.robolectric.RuntimeEnvironment;

import foundation.kit.android.app.prefs.PreferenceStore;
import stubs.server.StubServer;

/** Starts the stand-in server for the start command and points the app's base-URL setting at it. */
final class StartSupport {
    private static StubServer server;

    private StartSupport() {
    }

    static int startServer() throws Exception {
        server = new StubServer();
        int port = server.start(Integer.getInteger("port", 0));
        // the debuggable app's "debugUrl" setting, which AppConfig reads, and the URL already read from it
        new PreferenceStore(RuntimeEnvironment.getApplication(), "debugUrl").putString("debugUrl", server.baseUrl());
        AppConfig.APP_URL = server.baseUrl();
        return port;
    }

    static void stopServer() {
        server.stop();
    }
}
