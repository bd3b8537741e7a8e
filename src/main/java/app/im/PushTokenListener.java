/*
 * Callback for a push token string; IMManager implements it to forward tokens.
 */
package app.im;

public interface PushTokenListener {
    void onPushToken(String token);
}
