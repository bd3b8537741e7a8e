/*
 * Builds the player from an intent made by createIntent and loads the cover with Glide over the
 * video view. Playback is requested at once; the cover hides when the player is prepared, and the
 * screen closes when the video ends.
 */
package com.garlanix.tg.ent.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;

/**
 * Plays one video (a local path or an address) full screen; its cover picture shows until the
 * video is ready.
 */
public class VideoPreviewActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_COVER = "cover";

    public static Intent createIntent(Context context, String url, String cover) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_COVER, cover);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        ImageView cover = findViewById(R.id.iv_cover);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_COVER)).into(cover);
        VideoView videoView = findViewById(R.id.video_view);
        // The MediaController supplies play, pause and a seek bar over the video.
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(player -> cover.setVisibility(View.GONE));
        // Reaching the end closes the screen, so there is no replay.
        videoView.setOnCompletionListener(player -> finish());
        videoView.setVideoURI(Uri.parse(String.valueOf(getIntent().getStringExtra(EXTRA_URL))));
        // VideoView holds this start request until the video is prepared, then plays.
        videoView.start();
    }
}
