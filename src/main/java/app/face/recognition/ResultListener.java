/*
 * Callback pair through which face tasks and FaceCamera report results or error codes.
 */
package app.face.recognition;

import app.face.recognition.result.BaseResult;

public interface ResultListener {

    public void onResult(BaseResult baseResult);

    void onError(int errorCode);
}
