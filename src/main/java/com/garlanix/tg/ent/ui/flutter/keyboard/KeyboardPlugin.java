/*
 * Forwards keyboard show and hide events from an Android activity to Flutter over the
 * "tg.keyBoard.listener" method channel. When the plugin attaches to the engine, it creates the
 * channel and then registers a keyboard listener on the activity. The listener's callbacks call
 * keyBoardShow or keyBoardHide on the channel with the keyboard height. When the plugin detaches,
 * the channel's handler is cleared and the channel reference is set to null.
 */
package com.garlanix.tg.ent.ui.flutter.keyboard;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.garlanix.tg.ent.common.widget.KeyboardVisibilityHelper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class KeyboardPlugin implements FlutterPlugin {
    private Activity      activity;
    private MethodChannel channel;
    private final String channelName = "tg.keyBoard.listener";

    /**
     * The activity is kept so the keyboard listener can be attached to it on engine attach.
     */
    public KeyboardPlugin(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        disposeChannel();
    }

    private void disposeChannel() {
        // Clearing the handler first means Flutter calls on this channel name no longer reach the
        // old lambda.
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // The channel must exist before the listener is registered, because the listener's
        // callbacks invoke methods on the channel field.
        createChannel(binding.getBinaryMessenger());
        registerKeyboardListener();
    }

    private void createChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, channelName);
        channel.setMethodCallHandler((methodCall, result) -> {
            // Any method other than "install" is reported as not implemented; "install" is
            // answered at once, the keyboard listener being registered on attach.
            if (!"install".equals(methodCall.method)) {
                result.notImplemented();
            } else {
                result.success(null);
            }
        });
    }

    // 将键盘高度变化转发给flutter
    private void registerKeyboardListener() {
        KeyboardVisibilityHelper.attach(activity,new KeyboardVisibilityHelper.KeyboardListener(){
            @Override
            public void onKeyboardShown(int height) {
                channel.invokeMethod("keyBoardShow", height);
            }

            @Override
            public void onKeyboardHidden(int height) {
                channel.invokeMethod("keyBoardHide", height);
            }
        });
    }
}
