/*
 * Runs a portrait camera screen that records one clip of at most maxDuration seconds to a fixed
 * MP4 file, plays it back, and returns it with a thumbnail to the caller. A KSYStreamer drives
 * camera preview and recording. Its info callbacks move the screen along: a file-open event
 * triggers a thumbnail capture, and a recording-completed event switches to playback. A
 * CountDownTimer counts elapsed seconds into duration, which feeds both the progress ring and the
 * minimum-length check. The completed flag decides whether lifecycle pause and resume act on the
 * video player or on the camera preview.
 */
package com.garlanix.tg.ent.ui.record.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.work.widget.CircleProgressBar;
import com.garlanix.tg.ent.ui.file.model.VideoItem;
import com.garlanix.tg.ent.ui.video.widget.SimpleVideoPlayer;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;

import java.io.File;

public class VideoRecordActivity extends BaseActivity {
    public static final String EXTRA_RECORD_PATH = "extra_record_path";
    /**
     * Read in initStreamer as a number of seconds; 30 is used when the intent lacks the extra.
     */
    public static final String EXTRA_MAX_DURATION = "extra_max_duration";
    public static final int DEFAULT_MAX_DURATION = 30;
    private static final String TAG = "VideoRecord";
    @BindView(R.id.iv_flash_light)
    ImageButton mIvFlashLight;
    @BindView(R.id.iv_camera)
    ImageButton mIvCamera;
    @BindView(R.id.iv_reset)
    ImageView mIvReset;
    @BindView(R.id.iv_complete)
    ImageView mIvComplete;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.rl_record)
    FrameLayout mRlRecord;
    @BindView(R.id.gl_surface_view)
    GLSurfaceView mGlSurfaceView;
    @BindView(R.id.record_progress)
    CircleProgressBar mRecordProgress;
    @BindView(R.id.fl_preview)
    FrameLayout mPreviewContainer;
    // set once the hardware encoder has reported an error
    protected boolean hwEncoderFailed;
    // set once the software encoder has reported an error
    protected boolean swEncoderFailed;
    protected KSYStreamer streamer;
    protected boolean streaming;
    /**
     * Volatile; set by startRecording and cleared only when stopRecording accepts the stop.
     */
    protected volatile boolean recording;
    protected Handler handler;
    /**
     * True while the recorded clip is shown in the player; handlePause and handleResume branch on
     * it.
     */
    protected volatile boolean completed;
    /**
     * Elapsed recording seconds: one per timer tick, back to 0 on an accepted stop or a reset.
     */
    private volatile int duration;
    /**
     * Every take is written to this same path, so a new recording overwrites the previous file.
     */
    private String outputPath = CacheDirManager.getInstance().getVideoDir() + File.separator + "record.mp4";
    private int maxDuration = DEFAULT_MAX_DURATION;
    private RecordTimer recordTimer;
    private boolean torchOn = false;
    private String thumbnailPath;
    private int minDuration = 5;//最少录制5秒

    /**
     * Both listeners forward to the overridable onStreamInfo and onStreamError methods, so
     * subclasses can change the handling.
     */
    private KSYStreamer.OnInfoListener onInfoListener = (what, msg1, msg2) -> VideoRecordActivity.this.onStreamInfo(what, msg1, msg2);
    private KSYStreamer.OnErrorListener onErrorListener = (what, msg1, msg2) -> VideoRecordActivity.this.onStreamError(what, msg1, msg2);

    /**
     * Chooses the torch state from torchOn, which starts false, rather than asking the camera.
     */
    private void toggleFlashLight() {
        if (torchOn) {
            streamer.toggleTorch(false);
            torchOn = false;
        } else {
            streamer.toggleTorch(true);
            torchOn = true;
        }
    }

    private void updateProgress() {
        if (mRecordProgress != null) {
            // Converts seconds to a percentage, e.g. duration 6 with maxDuration 30 gives 6/30*100
            // = 20. The null check covers calls made after unbind has cleared the view fields.
            mRecordProgress.setProgress((int) (duration * 1.0f / maxDuration * 100.0f));
        }
    }

    /**
     * Must run before any recording starts, because maxDuration is read from the intent here and
     * RecordTimer is sized from it. All capture and encode settings are applied before the preview
     * surface is attached.
     */
    private void initStreamer() {
        handler = new Handler();
        maxDuration = getIntent().getIntExtra(EXTRA_MAX_DURATION, maxDuration);
        streamer = new KSYStreamer(this);
        streamer.setPreviewResolution(3);
        streamer.setTargetResolution(3);
        // Starts with encode method 1; handleEncoderError changes it only after an error reported
        // while the method is 2 or 3.
        streamer.setEncodeMethod(1);
        streamer.setPreviewFps(15);
        streamer.setTargetFps(15);
        streamer.setVideoKBitrate(1800, 2400, 600);
        streamer.setAudioKBitrate(48);
        streamer.setCameraCaptureResolution(1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        streamer.setRotateDegrees(0);
        streamer.setCameraFacing(0);
        streamer.setOnInfoListener(onInfoListener);
        streamer.setOnErrorListener(onErrorListener);
        streamer.setDisplayPreview(mGlSurfaceView);
    }

    /**
     * Pauses the streamer, stops the camera and switches to dummy audio capture; resumePreview
     * undoes these steps in reverse.
     */
    private void stopPreview() {
        streamer.onPause();
        streamer.stopCameraPreview();
        streamer.setUseDummyAudioCapture(true);
    }

    /**
     * Runs on the recording-completed info event. Dropping the timer makes the next take build a
     * fresh one sized from the remaining seconds. Reset and complete replace the record button
     * before playback opens.
     */
    private void onRecordFinished() {
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        recordTimer = null;
        mIvReset.setVisibility(View.VISIBLE);
        mIvComplete.setVisibility(View.VISIBLE);
        mRlRecord.setVisibility(View.GONE);
        enterPlayback();
    }

    /**
     * Timer expiry stops only an active recording, and stopRecording still applies the
     * minimum-length check.
     */
    private void onRecordTimeout() {
        if (recording) {
            stopRecording();
        }
    }

    /**
     * Sends the clip and thumbnail paths back as a VideoItem under "result". thumbnailPath is null
     * if the screenshot callback has not yet run.
     */
    private void returnResult() {
        Intent intent = new Intent();
        VideoItem videoItem = new VideoItem();
        videoItem.vedioPath = outputPath;
        videoItem.thumbnailPath = thumbnailPath;
        intent.putExtra("result", videoItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Discards the shown take: exitPlayback restarts the camera preview, and zeroing duration
     * brings the progress ring back to 0. The file at outputPath stays until the next take
     * overwrites it.
     */
    private void reset() {
        Log.e(TAG, "reset,record state:" + streamer.isRecording() + ",duration:" + duration);
        exitPlayback();
        duration = 0;
        mIvReset.setVisibility(View.GONE);
        mIvComplete.setVisibility(View.GONE);
        mRlRecord.setVisibility(View.VISIBLE);
        mTvRecord.setText("拍摄");
        updateProgress();
    }

    private void captureThumbnail() {
        streamer.requestScreenShot(bitmap -> {
            // The path is set only inside the callback, so it keeps its old value until the
            // screenshot arrives. The elapsed-time file name gives each capture its own file.
            thumbnailPath = CacheDirManager.getInstance().getScreenShotDir() + File.separator + SystemClock.elapsedRealtime() + ".jpg";
            FileUtils.saveBitmap(thumbnailPath, bitmap);
        });
    }

    private void resumePreview() {
        streamer.onResume();
        startPreview();
        // Real audio capture is restored only after the preview has been asked to start, mirroring
        // the order in stopPreview.
        streamer.setUseDummyAudioCapture(false);
    }

    private void toggleRecording() {

        if (recording) {
            stopRecording();
        } else {
            startRecording();
        }

    }

    /**
     * Guards against a double start. An existing timer is reused; otherwise a new one is sized
     * from the seconds left, e.g. maxDuration 30 and duration 0 give 30000 ms ticking every 1000
     * ms.
     */
    private void startRecording() {
        if (recording) {
            return;
        }
        streamer.startRecord(outputPath);
        mTvRecord.setText("结束");
        mTvRecord.postInvalidate();
        recording = true;
        if (recordTimer == null) {
            recordTimer = new RecordTimer(1000L * (maxDuration - duration), 1000);
        }
        recordTimer.start();
    }

    private synchronized void enterPlayback() {
        // Set before the player is built so that lifecycle callbacks from here on pause and resume
        // playback instead of the camera.
        completed = true;
        Debuger.disable();
        setupPlayer();
    }

    private void setupPlayer() {
        // Any earlier player is removed first so that only one sits in the container. The camera
        // controls are hidden, and the thumbnail becomes the player's cover image.
        if (mPreviewContainer.getChildCount() > 0) {
            mPreviewContainer.removeAllViews();
        }
        mIvCamera.setVisibility(View.GONE);
        mIvFlashLight.setVisibility(View.GONE);
        SimpleVideoPlayer player = new SimpleVideoPlayer(this);
        ImageView imageView = new ImageView(this);

        Glide.with(getApplicationContext())
                .load(thumbnailPath)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
        player.setThumbImageView(imageView);
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        builder.setIsTouchWiget(true)
                .setUrl(outputPath)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setNeedShowWifiTip(true).setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // At the end of the clip every player is released.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // The camera preview is stopped only once the clip is ready to play, and the
                // container is shown only then, so the screen is not left blank while the player
                // prepares.
                if (streamer != null) {
                    stopPreview();
                }
                if (mPreviewContainer.getVisibility() == View.GONE) {
                    mPreviewContainer.setVisibility(View.VISIBLE);
                }
                if (!player.isIfCurrentIsFullscreen()) {
                    // Sound is turned on only for the inline player, and again on leaving full
                    // screen.
                    GSYVideoManager.instance().setNeedMute(false);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
            }
        }).build(player);
        mPreviewContainer.addView(player);
        player.startPlayLogic();

    }

    /**
     * Reverses enterPlayback. The camera preview restarts first, then the player views are removed
     * and all videos released, and finally the container is hidden.
     */
    private synchronized void exitPlayback() {
        resumePreview();
        mIvCamera.setVisibility(View.VISIBLE);
        mIvFlashLight.setVisibility(View.VISIBLE);
        completed = false;
        mPreviewContainer.removeAllViews();
        GSYVideoManager.releaseAllVideos();
        if (mPreviewContainer.getVisibility() == View.VISIBLE) {
            mPreviewContainer.setVisibility(View.GONE);
        }
    }

    private void switchCamera() {
        streamer.switchCamera();
    }

    // 2: hardware, 3: software, 1: software compat
    protected void handleEncoderError() {
        // Falls back one step per error. Hardware (2) goes to software (3), or straight to
        // software compat (1) if software already failed; software goes to compat. An error in any
        // other method changes nothing, though the caller still restarts.
        int encoderMethod = streamer.getVideoEncodeMethod();
        if (encoderMethod == 2) {
            hwEncoderFailed = true;
            if (swEncoderFailed) {
                streamer.setEncodeMethod(1);
                Log.e(TAG, "Got HW encoder error, switch to SOFTWARE_COMPAT mode");
            } else {
                streamer.setEncodeMethod(3);
                Log.e(TAG, "Got HW encoder error, switch to SOFTWARE mode");
            }
        } else if (encoderMethod == 3) {
            swEncoderFailed = true;
            streamer.setEncodeMethod(1);
            Log.e(TAG, "Got SW encoder error, switch to SOFTWARE_COMPAT mode");
        }

    }

    protected void scheduleRestart(int errorCode) {
        stopStreaming();
        // The stream restarts 3000 ms later on the activity's handler; onDestroy removes pending
        // callbacks so none run after teardown.
        handler.postDelayed(this::startStreaming, 3000);
    }

    protected void handlePause() {

        if (completed) {
            GSYVideoManager.onPause();
        } else {
            stopPreview();
        }

    }

    protected void handleResume() {
        if (completed) {
            GSYVideoManager.onResume(false);
        } else {
            resumePreview();
        }
    }

    protected void startPreview() {
        // Both camera and microphone permission are required. Below Android M there is no runtime
        // request, so only a toast is shown. From M on, both groups are requested and the preview
        // starts only when they are granted.
        int cameraPerm = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int audioPerm = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (cameraPerm != PackageManager.PERMISSION_GRANTED || audioPerm != PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                Toast.makeText(getApplicationContext(),
                        "开启预览失败,请检查相机或者麦克风权限", Toast.LENGTH_LONG).show();
            } else {
                PermissionHelper.request(this, new PermissionHelper.PermissionListener() {
                    @Override
                    public void onGranted() {
                        streamer.startCameraPreview();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(getApplicationContext(),
                                "开启预览失败,请检查相机或者麦克风权限", Toast.LENGTH_LONG).show();
                    }
                }, PermissionHelper.mergePermissions(PermissionRequester.CAMERA_PERMISSIONS, PermissionRequester.AUDIO_PERMISSIONS));

            }
        } else {
            streamer.startCameraPreview();
        }
    }

    protected void startStreaming() {
        streamer.startStream();
        streaming = true;
    }

    protected void stopRecording() {

        // A stop under minDuration seconds is refused with a toast, and the streamer and timer
        // keep running. Otherwise the streamer stops, and its recording-completed info event later
        // drives onRecordFinished.
        if (duration < minDuration) {
            ToastUtils.showBottom(String.format("录制时间不能少于%d秒", minDuration));
        } else {
            streamer.stopRecord();
            duration = 0;
            recording = false;
        }
    }

    protected void stopStreaming() {
        streamer.stopStream();
        streaming = false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setFullScreen(this);
        setContentView(R.layout.activity_video_record);
        // Views must be bound before initStreamer, which hands mGlSurfaceView to the streamer.
        ButterKnife.bind(this);
        initStreamer();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown clears pending restarts, cancels the timer, and releases the streamer and every
        // player.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        recordTimer = null;
        if (streamer != null) {
            streamer.release();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handlePause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleResume();
    }

    /**
     * A single handler serves all six controls. Close finishes without calling setResult.
     */
    @OnClick({R.id.iv_close, R.id.iv_flash_light, R.id.iv_camera, R.id.iv_reset, R.id.iv_complete, R.id.rl_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_flash_light:
                toggleFlashLight();
                break;
            case R.id.iv_camera:
                switchCamera();
                break;
            case R.id.iv_reset:
                reset();
                break;
            case R.id.iv_complete:

                returnResult();
                break;
            case R.id.rl_record:
                toggleRecording();
                break;
            default:
                break;
        }
    }

    protected void onStreamError(int what, int msg1, int msg2) {
        Log.e(TAG, "streaming error: what=" + what + " msg1=" + msg1 + " msg2=" + msg2);
        // Encoder errors fall back and restart. One group of codes only stops the camera preview,
        // another is ignored, and any other code restarts the stream.
        switch (what) {
            case -1004:
            case -1003:
                // video encoder errors: fall back to another encode method and restart
                handleEncoderError();
                scheduleRestart(what);
                break;
            case -2007:
            case -2006:
            case -2002:
            case -2001:
                streamer.stopCameraPreview();
                break;
            case -2005:
            case -2003:
                break;
            default:
                scheduleRestart(what);
                break;
        }
    }

    protected void onStreamInfo(int what, int msg1, int msg2) {
        Log.d(TAG, "OnInfo: " + what + " msg1: " + msg1 + " msg2: " + msg2);
        // Only codes 1 and 2 drive the recording flow. Code 1002 matches the flash button to torch
        // support after a camera switch; the rest only log or toast.
        switch (what) {
            case 0:
                Log.d(TAG, "KSY_STREAMER_OPEN_STREAM_SUCCESS");
                break;
            case 1:
                Log.d(TAG, "KSY_STREAMER_OPEN_FILE_SUCCESS");
                // The thumbnail is taken as soon as the output file opens, so it shows the first
                // frames of the take.
                captureThumbnail();
                break;
            case 2:
                // recording file completed
                onRecordFinished();
                break;
            case 1000:
                Log.d(TAG, "KSY_STREAMER_CAMERA_INIT_DONE");
                break;
            case 1002:
                Log.d(TAG, "KSY_STREAMER_CAMERA_FACING_CHANGED");
                if (streamer.getCameraCapture().isTorchSupported()) {
                    mIvFlashLight.setEnabled(true);
                } else {
                    mIvFlashLight.setEnabled(false);
                }
                break;
            case 3001:
                Log.d(TAG, "KSY_STREAMER_FRAME_SEND_SLOW " + msg1 + "ms");
                Toast.makeText(getApplicationContext(), "Network not good!", Toast.LENGTH_SHORT).show();
                break;
            case 3002:
                Log.d(TAG, "BW raise to " + msg1 / 1000 + "kbps");
                break;
            case 3003:
                Log.d(TAG, "BW drop to " + msg1 / 1000 + "kpbs");
                break;
            default:
                break;
        }
    }

    /**
     * Counts recording time on the main thread. Each tick adds one second to duration and redraws
     * the ring, and expiry asks to stop recording.
     */
    private class RecordTimer extends CountDownTimer {

        public RecordTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            onRecordTimeout();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            duration += 1;
            updateProgress();
        }
    }


}
