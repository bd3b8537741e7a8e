/*
 * Reports whether the device has a connected active network, using the application instance so
 * callers need no context.
 */
package com.garlanix.tg.ent.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlanix.tg.ent.common.base.BaseApplication;

public class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null info, which counts as not connected.
        return info != null && info.isConnected();
    }
}
