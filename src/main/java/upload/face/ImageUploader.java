/*
 * Uploads image files through a single process-wide UploadManager and reports progress, success
 * and failure to the registered callbacks on the main thread. An upload token is fetched through
 * an UploadPresenter that has this object attached as its view. Uploads that arrive without a
 * token wait in waitingTokenTasks until showStringTokenResult receives one and replays them
 * through upload. Uploads in flight sit in pendingTasks, keyed by upload id, until their
 * completion handler removes them, and a 401 response clears the token so later uploads wait for a
 * fresh one. Construction itself starts the first token request.
 */
package upload.face;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.face.image.DebugLog;
import app.upload.UploadCallback;
import app.upload.UploadHelper;
import app.upload.contract.UploadContract;
import app.upload.contract.UploadResultHelper;
import app.upload.presenter.UploadPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ImageUploader implements UploadContract.UploadResultView {

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built object.
     */
    private volatile static ImageUploader instance;

    private Handler mainHandler;

    private UploadPresenter tokenRequester;

    private UploadManager uploadManager;

    /**
     * Set while a token request is outstanding. requestUploadToken returns early while it is set,
     * so only one request runs at a time, and showStringTokenResult clears it.
     */
    private boolean tokenRequesting = false;

    /**
     * Empty or null means there is no usable token; needsToken tests exactly this.
     */
    private String uploadToken;

    /**
     * Holds the uploads handed to UploadManager, keyed by upload id. A second upload with the same
     * id is ignored while the first is still here.
     */
    private Map<String, UploadModel> pendingTasks = new HashMap<>();

    /**
     * Holds the uploads waiting for a token. It is keyed by upload id, so a later upload with the
     * same id replaces the earlier model.
     */
    private Map<String, UploadModel> waitingTokenTasks = new HashMap<>();

    private List<UploadCallback> callbacks = new ArrayList<>();

    public static final String IMAGE_BASE_URL = "http://images.example/";

    /**
     * The main-looper handler lets every notify method post to the UI thread, and the first token
     * request starts as soon as the singleton exists.
     */
    private ImageUploader() {
        mainHandler = new Handler(Looper.getMainLooper());
        requestUploadToken();
    }

    /**
     * The uploadId is also the storage key, so a finished upload is reported as the app's file URL
     * (AppConfig.UPLOAD_FILE_URL, else IMAGE_BASE_URL) + uploadId, e.g. id "a1" gives base + "a1".
     */
    private void startUpload(String token, final String uploadId) {
        if (uploadManager == null) {
            uploadManager = UploadHelper.createUploadManager();
        }
        // A missing model means the id is no longer pending, for example after clear, and then
        // nothing is sent.
        UploadModel uploadModel = pendingTasks.get(uploadId);
        if (null != uploadModel) {
            uploadManager.put(uploadModel.getFilePath(), uploadId, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // The id is removed first on every outcome, so a failed id can be uploaded
                    // again with a new call.
                    pendingTasks.remove(uploadId);
                    DebugLog.debug("uploadRealTask finish");
                    if (info != null) {
                        if (info.isOK()) {
                            notifySuccess(uploadId, (StringUtils.isEmpty(AppConfig.UPLOAD_FILE_URL) ? IMAGE_BASE_URL : AppConfig.UPLOAD_FILE_URL) + uploadId);
                        } else {
                            // 401: the token is no longer valid, fetch a new one
                            if (info.statusCode == 401) {
                                // Clearing the token makes needsToken true, so later uploads queue
                                // for the new token instead of reusing the rejected one. This
                                // upload is still reported as failed and is not retried.
                                uploadToken = "";
                                requestUploadToken();
                            }
                            if (response != null) {
                                notifyFailure(uploadId, response.toString());
                            } else {
                                notifyFailure(uploadId, "");
                            }
                        }
                    } else {
                        notifyFailure(uploadId, "");
                    }
                }
            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // percent is a fraction, so 0.456 becomes 45 after scaling and truncation.
                    notifyProgress(uploadId, (int) (percent * 100));
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    // Uploads cannot be cancelled once they have started.
                    return false;
                }
            }));
        }
    }

    /**
     * The outer check avoids locking once the instance exists; the inner one stops two threads
     * that both saw null from each building an uploader.
     */
    public static ImageUploader getInstance() {
        if (instance == null) {
            synchronized (ImageUploader.class) {
                if (instance == null) {
                    instance = new ImageUploader();
                }
            }
        }

        return instance;
    }

    /**
     * Synchronized so the token check and both maps change together for concurrent callers. A null
     * model or an empty upload id is dropped without any callback.
     */
    public synchronized void upload(UploadModel uploadModel) {
        DebugLog.debug("start upload before===开始之前上传");
        if (null == uploadModel || TextUtils.isEmpty(uploadModel.getUploadId())) {
            return;
        }
        if (needsToken()) {
            DebugLog.debug("start upload get token  开始上传获取令牌");
            waitingTokenTasks.put(uploadModel.getUploadId(), uploadModel);
            requestUploadToken();
        } else {
            boolean hasTask = pendingTasks.containsKey(uploadModel.getUploadId());
            DebugLog.debug("start upload get token hasTask:" +hasTask);
            if (hasTask) {
                return;
            }
            pendingTasks.put(uploadModel.getUploadId(), uploadModel);
            startUpload(uploadToken, uploadModel.getUploadId());
        }
    }

    protected void requestUploadToken() {
        if (tokenRequesting) {
            return;
        }
        tokenRequesting = true;
        // Created on first use and attached once, so token results come back to
        // showStringTokenResult or showTokenResult on this object.
        if (tokenRequester == null) {
            tokenRequester = new UploadPresenter();
            tokenRequester.attachView(this);
        }
        tokenRequester.getUploadToken();
    }

    protected boolean needsToken() {
        return StringUtils.isEmpty(uploadToken);
    }

    /**
     * The callbacks list is read on the main thread while the post runs. The loop walks a copy, so
     * calls to addCallback or removeCallback during it do not change the list being iterated.
     */
    private void notifyFailure(final String uploadId, final String errorMsg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!callbacks.isEmpty()) {
                    for (UploadCallback callback : new ArrayList<>(callbacks)) {
                        callback.onFailure(uploadId, new Throwable(errorMsg));
                    }
                }
            }
        });
    }

    /**
     * Leaves the token and waitingTokenTasks as they are. Uploads already started still complete,
     * but with no callbacks they report to no one.
     */
    public void clear() {
        callbacks.clear();
        pendingTasks.clear();
    }

    private void notifySuccess(final String uploadId, final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchSuccess(uploadId, url);
            }
        });
    }

    /**
     * Runs on the main thread because notifySuccess posts it there.
     */
    private void dispatchSuccess(String uploadId, String url) {
        if (!callbacks.isEmpty()) {
            for (UploadCallback callback : new ArrayList<>(callbacks)) {
                callback.onSuccess(uploadId, url);
            }
        }
    }

    private synchronized void notifyProgress(final String uploadId, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!callbacks.isEmpty()) {
                    for (UploadCallback callback : new ArrayList<>(callbacks)) {
                        callback.onProgress(uploadId, percent);
                    }
                }
            }
        });
    }

    public void removeCallback(UploadCallback callback) {
        callbacks.remove(callback);
    }

    public void addCallback(UploadCallback callback) {
        this.callbacks.add(callback);
    }

    @Override
    public void showStringTokenResult(boolean success, String data, String errorMsg) {
        // A successful response with an empty token counts as no token: waiting uploads stay
        // queued, and the flag is cleared so the next upload can ask again.
        if (success) {
            uploadToken = data;
            if (needsToken()) {
                tokenRequesting = false;
                return;
            } else {
                // The token is stored before this loop, so each replayed upload goes straight to
                // pendingTasks and startUpload and is not put back into waitingTokenTasks. The map
                // therefore does not change while it is iterated, and it is cleared only
                // afterwards.
                for (Map.Entry<String, UploadModel> entry : waitingTokenTasks.entrySet()) {
                    upload(entry.getValue());
                }
                waitingTokenTasks.clear();
            }
        } else {
            // On failure the waiting uploads stay queued and no callback hears of it; they are
            // replayed only after a later token request succeeds.
            DebugLog.error("getUploadToken failure,msg:" + errorMsg);
        }
        tokenRequesting = false;
    }

    @Override
    public void showTokenResult(boolean success, UploadToken data, String path, String msg) {
        // Results in the UploadToken form are handled entirely by UploadResultHelper.
        UploadResultHelper.showTokenResult(this, success, data, path, msg);
    }
}
