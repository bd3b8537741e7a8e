package com.garlanix.tg.ent.ui.flutter;

import androidx.annotation.NonNull;

import com.garlanix.tg.ent.ui.flutter.keyboard.KeyboardPlugin;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Shows the Flutter pages (wallet); the initial route carries the page and the session. The
 * keyboard plugin tells the pages when the soft keyboard comes and goes.
 */
public class TGFlutterActivity extends FlutterFragmentActivity {

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new KeyboardPlugin(this));
    }
}
