// Stand-in for the 7moor SDK's media-player tool: plays one file at a time with Android's MediaPlayer.
package com.m7.imkfsdk.utils;

import android.media.MediaPlayer;

public class MediaPlayerTool {
    private static MediaPlayerTool instance;

    private MediaPlayer player;
    private OnCompletionListener listener;

    public interface OnCompletionListener {
        void onCompletion();
    }

    public static synchronized MediaPlayerTool getInstance() {
        if (instance == null) {
            instance = new MediaPlayerTool();
        }
        return instance;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.listener = listener;
    }

    public void play(String path, boolean looping) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setLooping(looping);
            player.setOnCompletionListener(mp -> {
                stop();
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            stop();
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            player.release();
            player = null;
        }
    }
}
