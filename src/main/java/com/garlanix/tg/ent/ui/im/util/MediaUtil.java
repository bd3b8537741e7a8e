package com.garlanix.tg.ent.ui.im.util;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.garlanix.tg.ent.common.utils.AppUtils;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Keeps one shared MediaPlayer for audio playback behind getInstance. play resets the current
 * player and starts it on a file stream, first calling the stop listener so whatever was showing
 * the previous playback can end. loadDuration swaps in a fresh player created from a URI, releases
 * the old one and returns the new one's duration, so a player taken earlier from getPlayer is
 * released after that call. setStopListener also hooks the listener to playback completion.
 */
public class MediaUtil {

    private         MediaPlayer player;
    private         StopListener    stopListener;
    private static  MediaUtil       INSTANCE = new MediaUtil();
    private static  final String    TAG = "MediaUtil";

    private MediaUtil() {
        player = new MediaPlayer();
    }

    public static MediaUtil getInstance()
    {
        return INSTANCE;
    }

    public MediaPlayer getPlayer()
    {
        return player;
    }

    public void stop()
    {
        if (player != null) {
            if (player.isPlaying())
                player.stop();
        }
    }

    public void setStopListener(StopListener stopListener) {
        if (player != null) {
            // The completion callback fires when playback reaches its end, so the listener hears
            // about natural ends as well as the start of a new clip.
            player.setOnCompletionListener(mp -> stopListener.onStop());
        }
        this.stopListener = stopListener;
    }

    public void play(FileInputStream fis)
    {
        try {
            // Tells the listener the previous clip is over before the player is reused for a new
            // one.
            if (stopListener!=null) {
                stopListener.onStop();
            }
            // reset returns the player to its idle state, which setDataSource requires; only
            // IOException is caught, so state errors still propagate.
            player.reset();
            player.setDataSource(fis.getFD());
            player.prepare();
            player.start();
        }catch (IOException e){
            Log.e(TAG, "play:"+e.getMessage(), e);
        }
    }

    public long loadDuration(String uri)
    {
        MediaPlayer old = this.player;
        this.player = MediaPlayer.create(AppUtils.getApplication(),Uri.parse(uri));
        if (stopListener != null) {
            // The freshly created player has no completion callback, so the listener is attached
            // again.
            player.setOnCompletionListener(mp -> stopListener.onStop());
        }
        if (old != null) {
            old.release();
        }
        return player.getDuration();
    }

    public interface StopListener
    {
        void onStop();
    }
}
