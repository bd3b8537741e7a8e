// Stand-in for the 7moor SDK's voice recorder: records AMR files into one folder with Android's MediaRecorder.
package com.m7.imkfsdk.recordbutton;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

public class AudioRecorder {
    private static AudioRecorder instance;

    private final String dir;
    private MediaRecorder recorder;
    private String currentFilePath;
    private OnPreparedListener listener;

    public interface OnPreparedListener {
        void onPrepared();
    }

    private AudioRecorder(String dir) {
        this.dir = dir;
    }

    public static synchronized AudioRecorder getInstance(String dir) {
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new AudioRecorder(dir);
        }
        return instance;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.listener = listener;
    }

    public void startRecording() {
        release();
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, UUID.randomUUID().toString() + ".amr");
        currentFilePath = file.getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(currentFilePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            return;
        }
        if (listener != null) {
            listener.onPrepared();
        }
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    public void release() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any data was written
            }
            recorder.release();
            recorder = null;
        }
    }

    public void cancel() {
        release();
        if (currentFilePath != null) {
            new File(currentFilePath).delete();
            currentFilePath = null;
        }
    }
}
