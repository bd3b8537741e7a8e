/*
 * Callback reporting whether a tip should now be shown.
 */
package com.garlanix.tg.im.receiver;

public interface OnStateChangeListener {
    void onStateChanged(boolean shouldShowTip);
}
