package app.face.recognition;

import app.face.recognition.result.FaceRegisterResult;

import java.util.List;

/**
 * Called when a register task ends; FaceManager clears pending tasks here.
 */
public interface RecognizeCallback {

    /**
     * 任务完成回调
     * @param taskId 任务ID
     * @param results 批量结果
     */
    void onTaskFinished(String taskId, List<FaceRegisterResult> results);
}
