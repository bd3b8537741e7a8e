// Stand-in for the Ezviz UI kit player (vendor SDK, not served): the camera video player. No camera service or decoder is here: it keeps
// its address and a play/pause/stop status, shows only its loading view, has no recordings and reports nothing.
package com.ezvizuikit.open;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.videogo.openapi.bean.EZRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EZUIPlayer extends RelativeLayout {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_PLAY = 3;
    public static final int STATUS_PAUSE = 4;

    public interface EZUIPlayerCallBack {
        void onPlaySuccess();

        void onPlayFail(EZUIError error);

        void onVideoSizeChange(int width, int height);

        void onPrepared();

        void onPlayTime(Calendar calendar);

        void onPlayFinish();
    }

    private EZUIPlayerCallBack callBack;
    private View loadingView;
    private String url;
    private int status = STATUS_INIT;
    private Calendar position;
    private int surfaceWidth;
    private int surfaceHeight;

    public EZUIPlayer(Context context) {
        super(context);
    }

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(EZUIPlayerCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLoadingView(View view) {
        if (loadingView != null) removeView(loadingView);
        loadingView = view;
        if (view != null) addView(view);
    }

    public void setUrl(String url) {
        this.url = url;
        status = STATUS_INIT;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Always an empty list, unlike the Ezviz player, which lists the recordings found for a
     * playback address.
     */
    public List<EZRecordFile> getPlayList() {
        return new ArrayList<>();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only sets the status: no stream opens and neither onPlaySuccess nor onPlayFail is called,
     * whereas the Ezviz player reports one.
     */
    public void startPlay() {
        status = STATUS_PLAY;
    }

    public void pausePlay() {
        if (status == STATUS_PLAY) status = STATUS_PAUSE;
    }

    public void resumePlay() {
        if (status == STATUS_PAUSE) status = STATUS_PLAY;
    }

    public void stopPlay() {
        status = STATUS_STOP;
    }

    public void releasePlayer() {
        status = STATUS_STOP;
        callBack = null;
    }

    public void seekPlayback(Calendar calendar) {
        position = calendar;
    }

    public void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }
}
