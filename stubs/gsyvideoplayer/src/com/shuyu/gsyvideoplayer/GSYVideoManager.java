// Stand-in for GSYVideoPlayer (com.shuyu, not served by the registry): keeps the player that was last started, to pause, resume or release it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoManager instance;
    private StandardGSYVideoPlayer currentPlayer;
    private boolean needMute;
    private boolean paused;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        currentPlayer = player;
        paused = false;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * This stub only sets a flag and does not pause the player, as the library does; onResume here
     * also ignores seek.
     */
    public static void onPause() {
        instance().paused = true;
    }

    public static void onResume(boolean seek) {
        instance().paused = false;
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.currentPlayer != null) manager.currentPlayer.release();
        manager.currentPlayer = null;
        manager.paused = false;
    }
}
