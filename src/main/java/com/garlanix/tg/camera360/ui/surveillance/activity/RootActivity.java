package com.garlanix.tg.camera360.ui.surveillance.activity;

import android.app.Activity;

/**
 * Base of the camera Wi-Fi set-up screens.
 */
public class RootActivity extends Activity {
}
