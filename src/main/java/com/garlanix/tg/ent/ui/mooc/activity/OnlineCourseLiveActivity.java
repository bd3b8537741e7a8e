/*
 * Plays a room's live stream in a VideoView and then falls back to the replay. On the first
 * completion, the listener asks the presenter for the room's replay. showReplay plays the replay
 * and sets replaying, so the replay's own completion asks for nothing more. Playback pauses with
 * the activity and is stopped before the activity is destroyed.
 */
package com.garlanix.tg.ent.ui.mooc.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;

import app.mooc.presenter.LiveUrlPresenter;
import course.contract.ReplayContract;

/**
 * A live class: plays the room's live stream; when the stream ends, the room's replay (asked from
 * the server through LiveUrlPresenter) plays instead.
 */
public class OnlineCourseLiveActivity extends MVPActivity<LiveUrlPresenter> implements ReplayContract.ReplayView {

    private static final String EXTRA_LIVE_URL = "liveUrl";
    private static final String EXTRA_ROOM_ID = "roomId";

    private VideoView videoView;
    /**
     * Stays false until a replay url actually plays, and once true it never goes back to false.
     */
    private boolean replaying;

    public static Intent buildIntent(Activity activity, String liveUrl, String roomId) {
        Intent intent = new Intent(activity, OnlineCourseLiveActivity.class);
        intent.putExtra(EXTRA_LIVE_URL, liveUrl);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_course_live;
    }

    @Override
    protected void initToolbar() {
        // Injection runs here. presenter is used later, from the completion listener that
        // initViews installs.
        createComponent().inject(this);
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, "直播课堂");
        videoView = findViewById(R.id.video_view);
        // Runs on each completion, but only a completion while replaying is false requests a
        // replay.
        videoView.setOnCompletionListener(mp -> {
            if (!replaying) {
                presenter.requestReplay(getIntent().getStringExtra(EXTRA_ROOM_ID));
            }
        });
        play(getIntent().getStringExtra(EXTRA_LIVE_URL));
    }

    private void play(String url) {
        // An empty url, live or replay, shows the ended toast instead. An empty live url never
        // starts playback, so completion never fires and no replay is requested.
        if (TextUtils.isEmpty(url)) {
            showToast("直播已结束");
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    public void showReplay(boolean success, String result, String error) {
        // replaying is set only when a url arrives. On failure, the server's error is shown, or
        // the default text when that error is empty.
        if (success && !TextUtils.isEmpty(result)) {
            replaying = true;
            play(result);
        } else {
            showToast(TextUtils.isEmpty(error) ? "暂无回放" : error);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // videoView is null only if the pause comes before initViews has run.
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // The player is released before the base teardown runs.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
