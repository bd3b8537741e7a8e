/*
 * Singleton that uploads local files to a storage service and reports progress, success and
 * failure to registered callbacks on the main thread. Image tasks share one upload token: while
 * none is held, the model waits in pendingModels, requestToken asks the presenter, and
 * showStringTokenResult later resubmits those models or fails them. Video and audio tasks instead
 * ask the presenter for a per-task token, and showTokenResult hands it to uploadVideo. Active
 * tasks sit in uploadingModels under their upload id until the put finishes. Results go to the
 * listener stored under the task id, or else to every listener.
 */
package app.upload;

import android.os.Handler;
import android.os.Looper;

import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.upload.model.UploadToken;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.ui.gallery.refresh.ImageEncoder;
import app.upload.contract.UploadContract;
import app.upload.presenter.UploadPresenter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadHelper implements UploadContract.UploadResultView {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile UploadHelper instance;

    public static final String IMAGE_BASE_URL = "https://images.example/";
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The shared token is requested as soon as the helper exists, so the first image upload may
     * find it already set.
     */
    private UploadHelper() {
        requestToken();
    }

    public static UploadHelper getInstance() {
        if (instance == null) {
            synchronized (UploadHelper.class) {
                if (instance == null) {
                    instance = new UploadHelper();
                }
            }
        }
        return instance;
    }

    private UploadPresenter uploadPresenter;

    /**
     * Creates the presenter lazily with this helper as its view. Only type values 2 and 3 send a
     * per-task token request, and the reply arrives in showTokenResult.
     */
    private void requestUploadTask(String taskId, int type) {
        if (uploadPresenter == null) {
            uploadPresenter = new UploadPresenter();
            uploadPresenter.attachView(this);
        }
        if (type == 2 || type == 3) {
            uploadPresenter.requestVideoUploadToken(taskId);
        }
    }

    /**
     * Stops duplicate token requests while one is in flight; showStringTokenResult resets it so a
     * later requestToken can go out again.
     */
    private boolean tokenRequested = false;

    private void requestToken() {
        if (tokenRequested) return;
        tokenRequested = true;
        if (uploadPresenter == null) {
            uploadPresenter = new UploadPresenter();
            uploadPresenter.attachView(this);
        }
        uploadPresenter.getUploadToken();
    }

    //上传token
    private String uploadToken;

    /**
     * Created lazily by whichever upload path runs first, then reused by both the image and video
     * paths.
     */
    private UploadManager uploadManager;

    /**
     * Concurrent map because pool threads, upload callbacks and the main thread all read and
     * remove entries.
     */
    private Map<String, UploadModel> uploadingModels = new ConcurrentHashMap<>();
    private ExecutorService executor;

    /**
     * Builds a new five-thread pool when none exists or the previous one was shut down.
     */
    private void ensureExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(5);
        }
    }

    /**
     * Uploads go to the upload service's own hosts, or to AppConfig.UPLOAD_URL when one is set.
     */
    public static UploadManager createUploadManager() {
        if (StringUtils.isEmpty(AppConfig.UPLOAD_URL)) {
            return new UploadManager();
        }
        // The scheme prefix is stripped so only the host goes into the fixed zone, and HTTPS is
        // used only when the configured value starts with "https".
        String host = AppConfig.UPLOAD_URL.replaceFirst("^https?://", "");
        return new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps(AppConfig.UPLOAD_URL.startsWith("https"))
                .build());
    }

    private boolean isTokenEmpty() {
        return StringUtils.isEmpty(uploadToken);
    }

    /**
     * Runs on the pool. The model must already be in uploadingModels. Non-original images are
     * first compressed into a temp file, and the model's width, height and status are set from the
     * file actually sent. The file is stored under the task id as its key, so the public URL is a
     * base prefix followed by that id.
     */
    private void uploadFile(String token, final String taskId) {
        ensureExecutor();
        executor.submit(() -> {
            UploadModel model = uploadingModels.get(taskId);
            String path = model.getFilePath();
            if (!model.isOriginal()) {
                path = CameraUtils.saveBitmapToTempFile(ImageEncoder.compress(model.getFilePath())).getAbsolutePath();
            }
            int[] size = ImageEncoder.getImageSize(path);
            model.setWidth(size[0]);
            model.setHeight(size[1]);
            model.setStatus(UploadStatus.UPLOAD);
            if (uploadManager == null) {
                uploadManager = createUploadManager();
            }
            uploadManager.put(path, taskId, token, (key, info, response) -> {
                // The task leaves uploadingModels before any outcome is posted, so a resubmission
                // with the same id is accepted from then on.
                uploadingModels.remove(taskId);
                if (info != null) {
                    if (info.isOK()) {
                        String url = (StringUtils.isEmpty(AppConfig.UPLOAD_FILE_URL) ? IMAGE_BASE_URL : AppConfig.UPLOAD_FILE_URL) + taskId;
                        postSuccess(taskId, url);
                    } else {
                        // A 401 reply clears the shared token and asks for a new one. This task
                        // still fails, but later image tasks wait in pendingModels for the fresh
                        // token.
                        if (info.statusCode == 401) {
                            uploadToken = "";
                            requestToken();
                        }
                        if (response != null) {
                            postError(taskId, response.toString());
                        } else {
                            postError(taskId, "");
                        }
                    }
                } else {
                    postError(taskId, "");
                }
            }, new UploadOptions(null, null, false, (key, percent) -> {
                // The cast truncates, so a fraction of 0.999 reports 99, not 100.
                int progress = (int) (percent * 100);
                postProgress(taskId, progress);
            }, null));
        });
    }


    /**
     * Returns silently for a null model or an empty upload id. Video and audio go through the
     * per-task token path, images through the shared-token path, and any other type is ignored.
     */
    public synchronized void submitTask(UploadModel model) {
        if (model == null || StringUtils.isEmpty(model.getUploadId())) {
            return;
        }
        if (model.getType() == UploadModel.TYPE_VIDEO || model.getType() == UploadModel.TYPE_AUDIO) {
            startTypedTask(model);
        } else if (model.getType() == UploadModel.TYPE_IMAGE) {
            enqueueUpload(model);
        }
    }

    /**
     * Image models waiting for the shared token, keyed by upload id, so submitting the same id
     * again replaces the waiting model.
     */
    private Map<String, UploadModel> pendingModels = new HashMap<>();

    @Deprecated
    public void enqueueUpload(UploadModel model) {
        if (isTokenEmpty()) {
            pendingModels.put(model.getUploadId(), model);
            requestToken();
        } else {
            // An id that is already uploading is ignored rather than started twice.
            if (uploadingModels.containsKey(model.getUploadId())) {
                return;
            }
            uploadingModels.put(model.getUploadId(), model);
            uploadFile(uploadToken, model.getUploadId());
        }
    }


    /**
     * Registers the model before the token request so that uploadVideo can look it up when the
     * token arrives. A duplicate id is ignored.
     */
    private void startTypedTask(UploadModel model) {
        if (uploadingModels.containsKey(model.getUploadId())) return;
        uploadingModels.put(model.getUploadId(), model);
        requestUploadTask(model.getUploadId(), model.getType());
    }

    /**
     * Keys are either a listener's toString (addListener) or an upload id (the two-argument
     * submitTask). Dispatch runs on the main thread.
     */
    private Map<String, UploadCallback> listeners = new HashMap<>();

    public void addListener(UploadCallback listener) {
        if (listener == null) return;
        listeners.put(listener.toString(), listener);
    }

    public void removeListener(UploadCallback listener) {
        if (listener == null) return;
        listeners.remove(listener.toString());
    }

    /**
     * A listener stored under the task id gets the progress alone and stays registered. Otherwise
     * every listener receives it.
     */
    private synchronized void postProgress(String taskId, int progress) {
        mainHandler.post(() -> {
            if (listeners.isEmpty()) return;
            if (listeners.containsKey(taskId)) {
                UploadCallback listener = listeners.get(taskId);
                listener.onProgress(taskId, progress);
            } else {
                for (UploadCallback listener : listeners.values()) {
                    listener.onProgress(taskId, progress);
                }
            }
        });
    }

    /**
     * A random UUID becomes the upload id, and the same path serves as both the file and the
     * cover. The status is set to UPLOAD before submission.
     */
    public synchronized UploadModel createTask(String imagePath) {
        UploadModel model = new UploadModel(imagePath, UUID.randomUUID().toString());
        model.setCoverImagePath(imagePath);
        model.setStatus(UploadStatus.UPLOAD);
        submitTask(model);
        return model;
    }

    private void postSuccess(String taskId, String url) {
        mainHandler.post(() -> {
            notifySuccess(taskId, url);
        });

    }

    /**
     * A listener registered under the task id is called once and then dropped. Broadcast listeners
     * stay registered for later tasks.
     */
    private void notifySuccess(String taskId, String url) {
        uploadingModels.remove(taskId);
        if (!listeners.isEmpty()) {
            if (listeners.containsKey(taskId)) {
                listeners.get(taskId).onSuccess(taskId, url);
                listeners.remove(taskId);
            } else {
                Collection<UploadCallback> callbacks = listeners.values();
                for (UploadCallback callback : callbacks) {
                    callback.onSuccess(taskId, url);
                }
            }
        }
    }

    /**
     * Posts to the main thread but leaves uploadingModels untouched; notifyError does the removal
     * for paths that still hold the task.
     */
    private void postError(String taskId, String message) {
        mainHandler.post(() -> {
            if (!listeners.isEmpty()) {
                if (listeners.containsKey(taskId)) {
                    listeners.get(taskId).onFailure(taskId, new Throwable(message));
                    listeners.remove(taskId);
                } else {
                    Collection<UploadCallback> callbacks = listeners.values();
                    for (UploadCallback callback : callbacks) {
                        callback.onFailure(taskId, new Throwable(message));
                    }
                }
            }
        });
    }

    /**
     * Used by the video path and the token-failure path, where the task is still in
     * uploadingModels.
     */
    private void notifyError(String taskId, String message) {
        uploadingModels.remove(taskId);
        postError(taskId, message);
    }

    /**
     * Pending models waiting for a token are kept. Uploads already handed to the pool continue,
     * but their results find no listener.
     */
    public void clear() {
        listeners.clear();
        uploadingModels.clear();
    }

    /**
     * The listener is stored under the upload id after submission, so it receives only that task's
     * events. The model must not be null here.
     */
    public synchronized void submitTask(UploadModel model, UploadCallback listener) {
        submitTask(model);
        listeners.put(model.getUploadId(), listener);
    }

    /**
     * An empty token counts as no token: the flag is reset and pending models keep waiting. On
     * failure, each pending model fails with the presenter's message.
     */
    @Override
    public void showStringTokenResult(boolean success, String token, String message) {
        if (success) {
            this.uploadToken = token;
            if (isTokenEmpty()) {
                tokenRequested = false;
                return;
            }
            Set<Map.Entry<String, UploadModel>> entries = pendingModels.entrySet();
            for (Map.Entry<String, UploadModel> entry : entries) {
                // The token is now set, so enqueueUpload starts the upload instead of re-queuing,
                // and pendingModels is not changed during this loop.
                submitTask(entry.getValue());
            }
            pendingModels.clear();
        } else {
            Set<Map.Entry<String, UploadModel>> entries = pendingModels.entrySet();
            for (Map.Entry<String, UploadModel> entry : entries) {
                notifyError(entry.getKey(), message);
            }
            pendingModels.clear();
        }
        tokenRequested = false;
    }

    @Override
    public void showTokenResult(boolean success, UploadToken model, String uploadId, String message) {
        if (success) {
            // A failed per-task token request fails the task with an empty message.
            uploadVideo(model, uploadId);
        } else {
            notifyError(uploadId, "");
        }
    }

    /**
     * Sends the original file without compression, using the key and token from the server.
     * Returns silently if the task was removed meanwhile, for example by clear.
     */
    private void uploadVideo(UploadToken uploadToken, String taskId) {
        if (uploadManager == null) {
            uploadManager = createUploadManager();
        }
        UploadModel model = uploadingModels.get(taskId);
        if (model == null) return;
        uploadManager.put(model.getFilePath(), uploadToken.getKey(), uploadToken.getToken(), (key, info, response) -> {
            if (info != null) {
                if (info.isOK()) {
                    postVideoSuccess(taskId, uploadToken.getVideoUrl(), uploadToken.getThumb());
                } else {
                    if (response != null) {
                        notifyError(taskId, response.toString());
                    } else {
                        notifyError(taskId, "");
                    }
                }
            } else {
                notifyError(taskId, "");
            }
        }, new UploadOptions(null, null, false, (key, percent) -> {
            int progress = (int) (percent * 100);
            postProgress(taskId, progress);
        }, null));
    }

    private void postVideoSuccess(String taskId, String videoUrl, String thumb) {
        // The thumbnail is carried along, but only the video URL in slot 0 reaches the callbacks.
        String[] urls = new String[]{videoUrl, thumb};
        mainHandler.post(() -> {
            notifyVideoSuccess(taskId, urls);
        });
    }

    private void notifyVideoSuccess(String taskId, String[] urls) {
        uploadingModels.remove(taskId);
        if (!listeners.isEmpty()) {
            if (listeners.containsKey(taskId)) {
                listeners.get(taskId).onSuccess(taskId, urls[0]);
                listeners.remove(taskId);
            } else {
                Collection<UploadCallback> callbacks = listeners.values();
                for (UploadCallback callback : callbacks) {
                    callback.onSuccess(taskId, urls[0]);
                }
            }
        }
    }
}
