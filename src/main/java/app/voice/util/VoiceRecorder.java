/*
 * Wraps one AudioRecorder behind a single shared VoiceRecorder. initRecorder must run first with
 * the output directory; until then start, stop, cancel and setCallback skip the recorder. While a
 * RecordCallback is set, this object is the recorder's prepared listener and forwards that event
 * to it.
 */
package app.voice.util;

import com.m7.imkfsdk.recordbutton.AudioRecorder;

/**
 * @description 录音工具类
 */

public class VoiceRecorder implements AudioRecorder.OnPreparedListener {

    private static volatile VoiceRecorder instance;

    private AudioRecorder recorder;

    private RecordCallback callback;

    private VoiceRecorder() {
    }

    public static VoiceRecorder getInstance() {
        if (instance == null) {
            synchronized (VoiceRecorder.class) {
                if (instance == null) {
                    instance = new VoiceRecorder();
                }
            }
        }
        return instance;
    }

    public void initRecorder(String dir) {
        // Calling this again replaces the recorder, and a listener set earlier is not carried
        // over, so setCallback should follow it.
        this.recorder = AudioRecorder.getInstance(dir);
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        if (recorder != null) {
            recorder.startRecording();
        }
    }

    public String getRecordPath(){
        return recorder.getCurrentFilePath();
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        if (recorder != null) {
            // Stopping releases the recorder, unlike cancelRecording, which calls cancel.
            recorder.release();
        }
    }

    /**
     * 取消录音
     */
    public void cancelRecording() {
        if (recorder != null) {
            recorder.cancel();
        }
    }

    /**
     * 设置回调
     */
    public void setCallback(RecordCallback callback) {
        // The callback is stored even without a recorder, but the listener is wired only when one
        // exists. Calling this before initRecorder leaves the callback unhooked until it is called
        // again.
        this.callback = callback;
        if (recorder != null) {
            if (callback != null) {
                recorder.setOnPreparedListener(this);
            } else {
                recorder.setOnPreparedListener(null);
            }
        }
    }

    @Override
    public void onPrepared()  {
        if (callback != null) {
            callback.onRecordPrepared();
        }
    }

    public interface RecordCallback {
        /**
         * 录音准备完成、开始录音时的回调
         */
        void onRecordPrepared();
    }
}
