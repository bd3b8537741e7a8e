package app.base.lib.core.module.message;

import android.app.Application;

import app.im.chat.ChatSdkHelper;

/**
 * The app's message module: starts the chat SDK and its listeners once per process.
 */
public class MessageModuleManager {
    private static MessageModuleManager instance;
    private final Application application;
    private boolean setUp;

    private MessageModuleManager(Application application) {
        this.application = application;
    }

    public static synchronized MessageModuleManager getInstance(Application application) {
        if (instance == null) {
            instance = new MessageModuleManager(application);
        }
        return instance;
    }

    public synchronized void setup() {
        if (setUp) {
            return;
        }
        setUp = true;
        ChatSdkHelper.getInstance(application).init();
    }
}
