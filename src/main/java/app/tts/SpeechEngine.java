/*
 * Wraps a speech synthesizer so its setup runs on a dedicated HandlerThread instead of the
 * caller's thread. The constructor starts that thread and posts MSG_INIT. The worker then runs
 * initEngine, which sets the context and listener, authenticates in MIX mode with the keys from
 * TtsCredentials, applies buildParams and calls initTts. Progress text goes to logcat and, when a
 * uiHandler was given, also to that handler as MSG_LOG or MSG_INIT_DONE messages. speak, pause,
 * resume and stop forward to the synthesizer, and release stops and frees it and quits the worker
 * thread.
 */
package app.tts;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 合成的辅助类；初始化整个合成引擎； NOTE: 此处使用HandlerThread,让合成引擎的初始化在独立的线程中；
 */
public class SpeechEngine {

    /**
     * The worker handler switches on MSG_INIT and MSG_RELEASE, while MSG_LOG and MSG_INIT_DONE are
     * the what codes of messages sent to uiHandler.
     */
    public static final int MSG_INIT_DONE = 2;
    public static final int MSG_INIT = 1;
    public static final int MSG_RELEASE = 11;    // 释放

    public static final int MSG_LOG = 0;

    protected Handler uiHandler;
    protected Context context;

    /**
     * The thread and its handler are created together in startThread, and every posted message is
     * handled on that thread one at a time, in post order.
     */
    protected HandlerThread handlerThread;
    protected Handler handler;

    /**
     * This is assigned at the start of initEngine on the worker thread, before authentication, so
     * a non-null value shows only that initialization has begun, not that it succeeded.
     */
    protected SpeechSynthesizer synthesizer;

    private static final String TAG = "e";

    /**
     * @param context 上下文
     * @param uiHandler 接收日志消息的 Handler，可为 null
     */
    public SpeechEngine(Context context, Handler uiHandler) {
        this.context = context;
        this.uiHandler = uiHandler;

        // startThread must run before postEmpty, because postMessage sends through the handler
        // that startThread creates.
        startThread();

        postEmpty(MSG_INIT);
    }

    /**
     * Each entry is applied to the synthesizer as a string key/value pair, and a null map is
     * ignored. The synthesizer must already be assigned, which initEngine does before calling
     * this.
     */
    public void setParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                synthesizer.setParam(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * 初始化合成引擎
     *
     * @return true: 合成引擎是否已经初始化成功 另外，uiHandler 可获得初始化时的log and/or error
     */
    protected boolean initEngine() {
        log("初始化开始");

        // 获取单例对象
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(new SpeechListener());

        // 设置鉴权信息
        synthesizer.setAppId(TtsCredentials.APP_ID);
        synthesizer.setApiKey(TtsCredentials.API_KEY, TtsCredentials.SECRET_KEY);

        // 授权检测接口(只是通过AuthInfo进行检验授权是否成功。)
        AuthInfo authInfo = synthesizer.auth(TtsMode.MIX);

        // Parameters are applied only after auth succeeds and before initTts. On auth failure the
        // error detail is logged and false is returned without initTts being called.
        if (authInfo.isSuccess()) {
            log("验证通过，离线正式授权文件存在。");
            // 设置合成参数
            Map<String, String> params = buildParams();

            setParams(params);

            // 初始化tts
            try {
                int result = synthesizer.initTts(TtsMode.MIX);
                // A result of 0 is treated as success and announced with MSG_INIT_DONE. Any other
                // code is logged with its value and false is returned.
                if (result == 0) {
                    logAndNotify(MSG_INIT_DONE, "合成引擎初始化成功");
                    return true;
                } else {
                    log("【error】initTts 初始化失败 + errorCode：" + result);
                    return false;
                }
            } catch (Exception e) {
                // An exception from initTts is printed to stderr only, not sent to uiHandler, and
                // initialization reports false.
                e.printStackTrace();
                return false;
            }

        } else {
            log("鉴权失败 =" + authInfo.getTtsError().getDetailMessage());
            return false;
        }
    }


    protected void startThread() {
        handlerThread = new HandlerThread("SpeechSynthesizer-init-thread");
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
                switch (what) {
                case MSG_INIT:
                    // The outcome is only logged here and nothing retries, so outside code learns
                    // it only through uiHandler messages.
                    if (initEngine()) {
                        log("SpeechSynthesizer 初始化成功");
                    } else {
                        log("合成引擎初始化失败, 请查看日志");
                    }
                    break;
                case MSG_RELEASE:
                    // On API levels below 18 the worker looper is quit from inside this message,
                    // and on newer levels this case does nothing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        getLooper().quit();
                    }
                    break;
                }

            }
        };
    }


    /**
     * This returns the synthesizer's code, or -1 before initEngine has assigned it; resume, stop
     * and speak follow the same rule.
     */
    public int pause() {
        if (synthesizer != null) {
            return synthesizer.pause();
        }
        return -1;
    }

    /**
     * Stops and releases the engine and quits the worker thread. synthesizer keeps its
     * reference afterwards.
     */
    public void release() {

        // The engine is stopped before it is released, and the worker thread is quit whether or
        // not the synthesizer was ever assigned.
        if (synthesizer != null) {
            synthesizer.stop();
            synthesizer.release();
        }
        handlerThread.quit();
    }

    public int resume() {
        if (synthesizer != null) {
            return synthesizer.resume();
        }
        return -1;
    }

    public int stop() {
        if (synthesizer != null) {
            return synthesizer.stop();
        }
        return -1;
    }

    private void postEmpty(int msgInit) {
        postMessage(msgInit, null);
    }

    private void postMessage(int what, Object obj) {
        // Message.obtain takes a pooled message, and its what and obj are set before sending; obj
        // is null when called from postEmpty.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    public int speak(String source) {
        int result = -1;
        if (synthesizer != null) {
            result = synthesizer.speak(source);
        }
        return result;
    }


    /**
     * Every message is logged at info level under TAG, and when uiHandler is null nothing else
     * happens. The text sent to uiHandler gets a trailing newline, so 合成引擎初始化成功 arrives as
     * 合成引擎初始化成功\n.
     */
    protected void logAndNotify(int what, String msg) {
        Log.i(TAG, msg);
        if (uiHandler == null) {
            return;
        }

        Message info = Message.obtain();
        info.what = what;
        info.obj = msg + "\n";
        uiHandler.sendMessage(info);
    }

    /**
     * 合成参数的初始化。
     */
    protected Map<String, String> buildParams() {
        // All values are passed to the synthesizer as strings. The two model file paths are added
        // only when loadModel returns non-null; otherwise the map carries no text or speech model
        // entries.
        Map<String, String> params = new HashMap<String, String>();

        // 设置发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "4");
        // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        // 设置合成的语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");

        // 设置Mix模式的合成策略
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        // 离线资源文件
        ModelFiles files = loadModel("F");
        if (files != null) {
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, files.getTextModelFile());
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, files.getSpeechModelFile());
        }
        return params;
    }


    protected void log(String msg) {
        logAndNotify(MSG_LOG, msg);
    }

    /**
     * This builds ModelFiles for the given id. An IOException is printed and turned into null,
     * which buildParams treats as having no offline model.
     */
    protected ModelFiles loadModel(String sn) {
        ModelFiles modelFiles;
        try {
            modelFiles = new ModelFiles(context, sn);
        } catch (IOException e) {
            e.printStackTrace();
            modelFiles = null;
        }
        return modelFiles;
    }
}
