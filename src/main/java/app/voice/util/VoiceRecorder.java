package app.voice.util;

/**
 * @description 录音工具类
 */

public class VoiceRecorder implements com.m7.imkfsdk.recordbutton.a.a_2 {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile VoiceRecorder instance;

    private com.m7.imkfsdk.recordbutton.a recorder;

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

    /**
     * Call this before anything else. Until then start, stop, cancel and setCallback do nothing,
     * and getRecordPath throws NullPointerException.
     */
    public void initRecorder(String dir) {
        this.recorder = com.m7.imkfsdk.recordbutton.a.a(dir);
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        if (recorder != null) {
            recorder.a();
        }
    }

    public String getRecordPath(){
        return recorder.b();
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        if (recorder != null) {
            recorder.d();
        }
    }

    /**
     * 取消录音
     */
    public void cancelRecording() {
        if (recorder != null) {
            recorder.e();
        }
    }

    /**
     * 设置回调
     */
    public void setCallback(RecordCallback callback) {
        // The callback is always stored but is registered only if a recorder already exists.
        // Calling initRecorder afterwards does not register it.
        this.callback = callback;
        if (recorder != null) {
            if (callback != null) {
                recorder.a(this);
            } else {
                recorder.a((com.m7.imkfsdk.recordbutton.a.a_2) null);
            }
        }
    }

    /**
     * Forwarded to the stored callback; with none set, the event is dropped.
     */
    @Override
    public void a()  {
        if (callback != null) {
            callback.onRecordFinished();
        }
    }

    public interface RecordCallback {
        /**
         * 录音完成回调
         */
        void onRecordFinished();
    }
}
