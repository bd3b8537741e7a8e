/*
 * Records one voice clip, plays it back, and returns it to the caller. A four-value state (idle,
 * recording, recorded, playing) is applied to the screen by setState. A main-thread Handler paces
 * the work: the recorder's prepared callback starts a one-second countdown that stops at
 * maxDuration, and playback progress advances once per second. Save returns an AudioItem with the
 * path and whole-second duration as RESULT_OK; cancel finishes with the default canceled result.
 */
package com.garlanix.tg.ent.ui.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.file.model.AudioItem;
import com.garlanix.tg.ent.ui.work.widget.CircleProgressBar;

import app.voice.util.AudioPlayer;
import app.voice.util.VoiceRecorder;

public class AudioRecordActivity extends Activity implements VoiceRecorder.RecordCallback {

	private ImageView recordButton;
	private ImageView leftPlayIcon;
	private ImageView rightPlayIcon;
	private TextView recordHintText;
	private TextView durationText;
	private TextView stateHintText;
	private CircleProgressBar progressBar;
	private RelativeLayout durationContainer;
	private LinearLayout cancelLayout;
	private LinearLayout saveLayout;

	/**
	 * The extras give the maximum length in seconds (default 300) and the recording directory (the
	 * cache audio dir when the extra is absent or empty).
	 */
	public static final String EXTRA_MAX_DURATION = "extra_max_duration";
	public static final String EXTRA_RECORD_DIR = "extra_record_dir";

	private static final int MSG_PREPARED = 17;
	private static final int MSG_COUNTDOWN = 20;
	private static final int MSG_AUTO_STOP = 21;
	private static final int MSG_PLAYBACK_PROGRESS = 22;

	public static final int STATE_IDLE = 0;
	public static final int STATE_RECORDING = 1;
	public static final int STATE_RECORDED = 2;
	public static final int STATE_PLAYING = 3;

	private VoiceRecorder recorder;

	private Handler handler;

	/**
	 * path and duration describe the finished clip and are set only in onRecordingFinish; duration
	 * is seconds counted by the countdown, not measured from the file.
	 */
	private String path;
	private int duration;

	private int state;
	private int maxDuration;
	private int remainingSeconds;
	private boolean recording;

	/**
	 * One button cycles the states. Idle starts recording. Recording stops through MSG_AUTO_STOP,
	 * so a manual stop and the timer stop take the same path. Recorded starts playback: stale
	 * progress ticks are removed and the state is set to playing before the first tick is sent, so
	 * only one tick loop runs. Playing stops playback.
	 */
	private void onRecordButtonClick() {
		switch (state) {
			case STATE_IDLE:
				recorder.startRecording();
				setState(STATE_RECORDING);
				break;
			case STATE_RECORDING:
				handler.sendEmptyMessage(MSG_AUTO_STOP);
				break;
			case STATE_RECORDED:
				handler.removeMessages(MSG_PLAYBACK_PROGRESS);
				setState(STATE_PLAYING);
				handler.sendEmptyMessage(MSG_PLAYBACK_PROGRESS);
				// The completion callback returns to recorded, which also ends the progress loop
				// because ticks continue only while the state is playing.
				AudioPlayer.getInstance().play(path, () -> setState(STATE_RECORDED));
				break;
			case STATE_PLAYING:
				AudioPlayer.getInstance().stop();
				setState(STATE_RECORDED);
				break;
		}
	}

	private void startPlayAnimation() {
		leftPlayIcon.setImageResource(R.drawable.bg_homework_play_left);
		rightPlayIcon.setImageResource(R.drawable.bg_homework_play_right);
		AnimationDrawable animationDrawableLeft = (AnimationDrawable) leftPlayIcon
				.getDrawable();
		AnimationDrawable animationDrawableRight = (AnimationDrawable) rightPlayIcon
				.getDrawable();
		animationDrawableLeft.start();
		animationDrawableRight.start();
	}

	private void stopPlayAnimation() {
		// The casts throw if the icons hold other drawables; the catch then logs the error and
		// skips resetting the images.
		try {
			((AnimationDrawable) leftPlayIcon.getDrawable()).stop();
			((AnimationDrawable) rightPlayIcon.getDrawable()).stop();
			leftPlayIcon.setImageResource(R.mipmap.ic_zuoye_left);
			rightPlayIcon.setImageResource(R.mipmap.ic_zuoye_right);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_record);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending countdown and progress messages are dropped so none reach the views after
		// destroy. A recording in progress is stopped, and the callback is cleared so the shared
		// VoiceRecorder instance stops reporting to this activity.
		handler.removeCallbacksAndMessages(null);
		if (recorder != null)
		{
			if (state == STATE_RECORDING)
			{
				recorder.stopRecording();
			}
			recorder.setCallback(null);
		}
		AudioPlayer.getInstance().release();
	}

	private void initViews()
	{
		recordButton = (ImageView) findViewById(R.id.iv_record);
		stateHintText = (TextView) findViewById(R.id.tv_state_hint);
		leftPlayIcon = (ImageView) findViewById(R.id.iv_play_left);
		rightPlayIcon = (ImageView) findViewById(R.id.iv_play_right);
		durationText = (TextView) findViewById(R.id.tv_duration);
		recordHintText = (TextView) findViewById(R.id.tv_record_hint);
		progressBar = (CircleProgressBar) findViewById(R.id.record_progress);
		cancelLayout = (LinearLayout) findViewById(R.id.ll_cancel);
		saveLayout = (LinearLayout) findViewById(R.id.ll_save);
		durationContainer = (RelativeLayout) findViewById(R.id.rl_duration_container);
		cancelLayout.setOnClickListener(view -> finish());
		saveLayout.setOnClickListener(view -> finishWithResult());

		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case MSG_PREPARED:
						recording = true;
						sendEmptyMessage(MSG_COUNTDOWN);
						break;
					case MSG_AUTO_STOP:
						// A manual stop records the elapsed seconds; for example, with max 300 and
						// 288 remaining, the clip is 12 seconds.
						onRecordingFinish(maxDuration - remainingSeconds, recorder.getRecordPath());
						break;
					case MSG_COUNTDOWN:
						// Each tick decrements before showing elapsed time, and the first tick
						// arrives at once from MSG_PREPARED; with max 300 the display reads 00:01
						// right away. When the count reaches 0, the clip ends at exactly
						// maxDuration. Ticks that arrive after the state leaves recording stop the
						// loop.
						if (state == STATE_RECORDING)
						{
							remainingSeconds--;
							if (remainingSeconds > 0)
							{
								showProgress(maxDuration - remainingSeconds);
								sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
							}
							else
							{
								onRecordingFinish(maxDuration, recorder.getRecordPath());
							}
						}
						break;
					case MSG_PLAYBACK_PROGRESS:
						if (state == STATE_PLAYING)
						{
							// Progress counts up one second per tick from the 0 that STATE_PLAYING
							// sets; the bar's max is duration, so the bar is full at the clip's
							// end.
							showProgress(progressBar.getProgress() + 1);
							sendEmptyMessageDelayed(MSG_PLAYBACK_PROGRESS, 1000);
						}
						break;
				}
			}
		};

		recorder = VoiceRecorder.getInstance();
		Intent intent = getIntent();
		String dir = intent.getStringExtra(EXTRA_RECORD_DIR);
		if (StringUtils.isEmpty(dir)) {
			dir = CacheDirManager.getInstance().getAudioDir();
		}
		// The recorder must be initialised and given this callback before the first tap starts
		// recording.
		recorder.initRecorder(dir);
		recorder.setCallback(this);
		maxDuration = intent.getIntExtra(EXTRA_MAX_DURATION, 300);
		remainingSeconds = maxDuration;

		setState(STATE_IDLE);
		recordButton.setOnClickListener(v-> onRecordButtonClick());
		progressBar.setMax(maxDuration);
	}

	/**
	 * The clip is returned under the key result, with duration in whole seconds.
	 */
	private void finishWithResult()
	{
		Intent intent = new Intent();
		AudioItem audioItem = new AudioItem();
		audioItem.duration = duration;
		audioItem.path = path;
		intent.putExtra("result", audioItem);
		setResult(RESULT_OK, intent);
		finish();
	}

	protected void reset() {
		// 重置倒计时和录音标记
		remainingSeconds = maxDuration;
		recording = false;
	}

	/**
	 * Formats seconds as zero-padded mm:ss, for example 75 gives 01:15 and 605 gives 10:05, and
	 * moves the bar to the same value.
	 */
	private void showProgress(int seconds)
	{
		int mins = seconds / 60;
		int secs = seconds % 60;
		String minStr = mins > 9 ? String.valueOf(mins) : "0" + mins;
		String secStr = secs > 9 ? String.valueOf(secs) : "0" + secs;
		durationText.setText(minStr+":" + secStr);
		Log.d("MediaPlayer", "progress:" + seconds);
		progressBar.setProgress(seconds);
	}

	private void setState(int state)
	{
		this.state = state;
		Log.d("MediaPlayer", "setStateAndUi state:" + state);
		switch (state)
		{
			case STATE_IDLE:
				recordButton.setImageResource(R.mipmap.ic_zuoye_recording);
				stateHintText.setText("点击录音");
				durationContainer.setVisibility(View.GONE);
				recordHintText.setVisibility(View.VISIBLE);
				break;
			case STATE_RECORDING:
				startPlayAnimation();
				durationContainer.setVisibility(View.VISIBLE);
				recordHintText.setVisibility(View.GONE);
				recordButton.setImageResource(R.mipmap.ic_zuoye_stop);
				stateHintText.setText("点击暂停");
				break;
			case STATE_RECORDED:
				stopPlayAnimation();
				durationContainer.setVisibility(View.VISIBLE);
				recordHintText.setVisibility(View.GONE);
				recordButton.setImageResource(R.mipmap.ic_zuoye_start);
				stateHintText.setText("点击试听");
				saveLayout.setVisibility(View.VISIBLE);
				// The bar max and text switch from maxDuration to the clip length, so a 12-second
				// clip shows 00:12 with a full bar.
				progressBar.setMax(duration);
				showProgress(duration);
				break;
			case STATE_PLAYING:
				startPlayAnimation();
				durationContainer.setVisibility(View.VISIBLE);
				recordHintText.setVisibility(View.GONE);
				recordButton.setImageResource(R.mipmap.ic_zuoye_stop);
				stateHintText.setText("点击暂停");
				// Text and bar start at zero so the playback ticks count up from the beginning.
				progressBar.setMax(duration);
				progressBar.setProgress(0);
				durationText.setText("00:00");
				break;
		}
	}

	private void onRecordingFinish(int duration, String path)
	{
		recorder.stopRecording();
		this.duration = duration;
		this.path = path;
		Log.d("MediaPlayer", "onRecordingFinish, duration:" + duration);
		setState(STATE_RECORDED);
	}

	@Override
	public void onRecordPrepared()
	{
		Log.d("MediaPlayer", "wellPrepared");
		// Posting to the handler, which was created on the main thread in initViews, starts the
		// countdown there whatever thread delivers this callback.
		if (handler != null)
		{
			handler.sendEmptyMessage(MSG_PREPARED);
		}
	}
}
