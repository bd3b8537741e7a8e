/*
 * BroadcastReceiver that reduces each connectivity broadcast to a single connected-or-not flag for
 * the listener given at construction.
 */
package com.garlanix.tg.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener whether the network is up each time connectivity changes.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    private final OnStateChangeListener listener;

    public NetworkConnectChangedReceiver(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, or a receiver built without a listener, are ignored without touching the
        // system service.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || listener == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network is reported as disconnected (false), and so is a
        // network that exists but is not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        listener.onStateChanged(info != null && info.isConnected());
    }
}
