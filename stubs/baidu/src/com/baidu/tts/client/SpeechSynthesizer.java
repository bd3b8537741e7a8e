// Stand-in for the Baidu speech (TTS) SDK (vendor SDK, not served): the engine. Its licence check (auth) always refuses, as there is
// no licence server here, so the engine never initialises and every speech call answers "not initialised".
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.auth.TtsError;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spd_speaker";
    public static final String PARAM_VOLUME = "spd_volume";
    public static final String PARAM_SPEED = "spd_speed";
    public static final String PARAM_PITCH = "spd_pitch";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";

    /** Returned by every call that needs an initialised engine. */
    public static final int ERROR_NOT_INITIALISED = -101;
    /** The licence check was refused. */
    public static final int ERROR_AUTH_REFUSED = -102;

    private static SpeechSynthesizer instance;
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(new TtsError(ERROR_AUTH_REFUSED, "licence check refused: no licence server"));
    }

    public int initTts(TtsMode mode) {
        return ERROR_AUTH_REFUSED;
    }

    public int speak(String text) {
        return ERROR_NOT_INITIALISED;
    }

    public int pause() {
        return ERROR_NOT_INITIALISED;
    }

    public int resume() {
        return ERROR_NOT_INITIALISED;
    }

    public int stop() {
        return ERROR_NOT_INITIALISED;
    }

    public int release() {
        listener = null;
        return 0;
    }
}
