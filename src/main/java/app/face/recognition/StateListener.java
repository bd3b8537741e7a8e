/*
 * Callback that FaceManager fires once all pending registration tasks have finished.
 */
package app.face.recognition;

public interface StateListener {

    public void onStateChanged(boolean finished);
}
