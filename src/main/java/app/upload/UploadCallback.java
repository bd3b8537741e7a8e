/*
 * Callbacks that report one upload task's progress, its result, or its failure.
 */
package app.upload;

public interface UploadCallback {
    void onProgress(String taskId, int progress);

    void onSuccess(String taskId, Object url);

    void onFailure(String taskId, Throwable ex);
}
