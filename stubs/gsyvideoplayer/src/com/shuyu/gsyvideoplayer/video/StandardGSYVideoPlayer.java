// Stand-in for GSYVideoPlayer (com.shuyu, not served by the registry): the player view. No video decoder or renderer is here:
// it shows its layout and thumbnail, keeps the address it was given, and never starts playing (so it reports nothing).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private String url;
    private VideoAllCallBack callBack;
    private View thumbImageView;
    private boolean touchWidget = true;
    private boolean started;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
    }

    /** The layout of the player's controls; none by default. */
    public int getLayoutId() {
        return 0;
    }

    /** A finger moving on the video surface (seek, volume, brightness in a real player). */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) removeView(thumbImageView);
        thumbImageView = view;
        if (view != null) {
            addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    public String getUrl() {
        return url;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public boolean isIfCurrentIsFullscreen() {
        return false;
    }

    /** Asks for playback; with no decoder here nothing plays. */
    public void startPlayLogic() {
        started = true;
        GSYVideoManager.instance().setCurrentPlayer(this);
    }

    public boolean isStarted() {
        return started;
    }

    public void release() {
        started = false;
    }
}
