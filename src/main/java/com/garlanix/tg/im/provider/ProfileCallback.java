/*
 * Reports the outcome of a profile lookup: either an error code with a message, or the peer with
 * its profile.
 */
package com.garlanix.tg.im.provider;

public interface ProfileCallback {
    void onError(int code, String msg);
    void onSuccess(String peer, UserProfile profile);
}
