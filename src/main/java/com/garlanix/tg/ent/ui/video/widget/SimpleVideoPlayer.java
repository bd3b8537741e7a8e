/*
 * Video player view that uses its own layout and swallows drag movements on the video surface, so
 * they never reach the base player's touch-move handling.
 */
package com.garlanix.tg.ent.ui.video.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garlanix.tg.ent.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SimpleVideoPlayer extends StandardGSYVideoPlayer {
    public SimpleVideoPlayer(Context context) {
        super(context);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // swipe gestures on the video surface are ignored
    }
    /**
     * The base player inflates this layout in place of its default one.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_simple_video_player;
    }
}
