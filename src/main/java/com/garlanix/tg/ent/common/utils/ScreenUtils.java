/*
 * Reads screen metrics and adjusts window alpha for an Activity or Context. The screen width is
 * measured on every call, while the status bar height is stored in a static field after the first
 * positive value.
 */
package com.garlanix.tg.ent.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtils {

    private static int cachedScreenHeight = 0;
    private static int cachedStatusBarHeight = 0;

    /**
     * Throwing here also blocks instances created by reflection, not just by normal construction.
     */
    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void setWindowAlpha(Activity activity, float val) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Applies to the whole window: 0 makes it fully transparent and 1 opaque.
        params.alpha = val;
        activity.getWindow().setAttributes(params);
    }

    public static int getScreenWidth(Context context) {
        // Measured on every call: turning the device or resizing the window changes the width.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        // The value is cached only once it is positive. A zero result, as before layout or with no
        // visible status bar, is measured again on the next call.
        if (cachedStatusBarHeight <= 0) {
            View view = activity.getWindow().findViewById(android.R.id.content);
            Rect frame = new Rect();
            view.getWindowVisibleDisplayFrame(frame);
            // The top of the visible display frame is the space above the app's window, which is
            // taken as the status bar height.
            cachedStatusBarHeight = frame.top;
        }
        return cachedStatusBarHeight;
    }
}
