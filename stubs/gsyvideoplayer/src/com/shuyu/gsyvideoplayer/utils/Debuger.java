// Stand-in for GSYVideoPlayer (com.shuyu, not served by the registry): switches the player's debug log.
package com.shuyu.gsyvideoplayer.utils;

public class Debuger {
    private static boolean debug;

    public static void enable() {
        debug = true;
    }

    public static void disable() {
        debug = false;
    }

    public static boolean isDebug() {
        return debug;
    }
}
