package app.tts;

/**
 * 语音合成的鉴权参数
 */
public final class TtsCredentials {

    /** 语音合成应用的 App ID */
    public static final String APP_ID = "YOUR_APP_ID";

    /**你的应用AKKEY*/
    public static final String API_KEY = "YOUR_API_KEY";

    /**你的应用的SK*/
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
}
