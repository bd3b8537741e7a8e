/*
 * Plays voice clips through the shared MediaPlayerTool from either a local path or an http(s) URL.
 * A remote URL maps to a cached .amr file in the audio directory, named by CodeGenerator from the
 * URL. The file plays at once if it exists; otherwise it is downloaded first and then played.
 * currentUrl records the latest request. It is cleared on completion or stop, and checked when a
 * download ends so a stale download does not play. One shared instance is reached through
 * getInstance.
 */
package app.voice.util;

import android.text.TextUtils;
import android.util.Log;

import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.CodeGenerator;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.m7.imkfsdk.utils.MediaPlayerTool;
import com.moor.imkf.http.HttpManager;
import com.moor.imkf.listener.FileDownLoadListener;

import java.io.File;

/**
 * 此类先获取本地是否存在该file，存在则播放，不存在先下载，再播放；
 *
 */

public class AudioPlayer {
    private static final String TAG = "MediaPlayer";


    private MediaPlayerTool player;

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile AudioPlayer instance;

    /**
     * An empty string means nothing is requested; isCurrentUrl and the download callback compare
     * against it.
     */
    private String currentUrl;

    /**
     * Only one listener is held at a time; each play call replaces it.
     */
    private MediaPlayerTool.OnCompletionListener completionListener;

    private AudioPlayer() {
        player = MediaPlayerTool.getInstance();
        // Registered once, here, on the shared tool. currentUrl is cleared before the listener
        // runs, so isCurrentUrl inside the callback already returns false for the finished clip.
        player.setOnCompletionListener(() -> {
            Log.d(TAG, "onVoicePlayCompletion");
            currentUrl = "";
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
    }

    private boolean isRemoteUrl(String url) {
        // Only these two prefixes count as remote; anything else is treated as a file path.
        return url.startsWith("https://") || url.startsWith("http://");
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * The listener is told of completion even though playback was cut short, so callers can reset
     * their UI the same way in both cases.
     */
    public void stop() {
        player.stop();
        if (completionListener != null) {
            completionListener.onCompletion();
        }
        currentUrl = "";
    }

    public void release() {
        player.stop();
        if (completionListener != null) {
            completionListener.onCompletion();
            // The listener is dropped after this final notification, so later completions reach no
            // one until play sets a new one.
            completionListener = null;
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * A null or empty url returns before any state changes. The listener and currentUrl are set
     * before the file checks, so a local path that does not exist still becomes current even
     * though nothing plays.
     */
    public void play(String url, MediaPlayerTool.OnCompletionListener mListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.completionListener = mListener;
        currentUrl = url;
        if (isRemoteUrl(url)) {
            String localPath = getCachePath(url);
            if (FileUtils.isFileExists(localPath)) {
                player.play(localPath, false);
            } else {
                downloadThenPlay(url);
            }
        } else {
            if (FileUtils.isFileExists(url)) {
                player.play(url, false);
            }
        }
    }

    private String getCachePath(String url) {
        // This name must match the one built in downloadThenPlay, which is audio dir plus
        // generate(url) plus ".amr". Otherwise downloaded files are never found as cached.
        return CacheDirManager.getInstance().getAudioDir() + File.separator + CodeGenerator.generate(url) + ".amr";
    }

    private void downloadThenPlay(final String url) {
        String attachmentDir = CacheDirManager.getInstance().getAudioDir();
        File attachmentDirFile = new File(attachmentDir);
        // The directory is created on first use, so the download has somewhere to write.
        if (!attachmentDirFile.exists()) {
            attachmentDirFile.mkdirs();
        }

        final File file = new File(attachmentDirFile, CodeGenerator.generate(url) + ".amr");
        // Any existing file under this name is removed before downloading into it.
        if (file.exists()) {
            file.delete();
        }
        // plays only if this url is still the one requested when the download ends
        HttpManager.downloadFile(url, file, new FileDownLoadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(File response) {
                // Example: play(A) starts a download, then play(B) sets currentUrl to B. When A
                // finishes, A does not equal B, so A is cached but not played.
                if (url.equals(currentUrl)) {
                    player.play(getCachePath(url), false);
                }
                Log.d(TAG, "file download success:" + url);
            }

            @Override
            public void onFailed() {
                Log.d(TAG, "file download failed:" + url);
            }
        });
    }

    public boolean isCurrentUrl(String url) {
        return StringUtils.isEqual(currentUrl, url);
    }
}
