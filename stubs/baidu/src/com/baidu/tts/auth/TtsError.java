// Stand-in for the Baidu speech (TTS) SDK (vendor SDK, not served): why authorisation failed.
package com.baidu.tts.auth;

public class TtsError {
    private final int code;
    private final String detailMessage;

    public TtsError(int code, String detailMessage) {
        this.code = code;
        this.detailMessage = detailMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
