/*
 * Wraps the FileDownloader library in a process-wide singleton that starts downloads keyed by URL
 * and passes each task event on to registered DownloadListener objects. init must run first: it
 * sets up the library with 15-second connect and read timeouts, keeps the application context, and
 * registers a connectivity receiver and activity lifecycle callbacks. download records each URL's
 * task id in taskIds. cancel uses those ids to pause a task, and network changes walk them to send
 * connect or disconnect events for each URL. Completion or error drops the URL from taskIds, and
 * completion also calls the optional CompletionCallback with the file path.
 */
package com.garlanix.tg.update;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class DownloadManager
{
    private static final String TAG = "d";
    private static volatile DownloadManager instance;
    /**
     * Listeners are held in the order they were added, and every notify method iterates from first
     * to last; a listener added twice is notified twice.
     */
    private Stack<DownloadListener> listeners = new Stack<>();
    /**
     * Maps the download URL, which is also the task tag, to the task id returned by start; entries
     * leave only on completion or error, so paused tasks stay.
     */
    private Map<String, Integer> taskIds = new HashMap<>();
    private Context context;
    private CompletionCallback callback;

    private DownloadManager()
    {
    }

    /**
     * Registers through the stored context, so it must run after init has assigned context.
     */
    private void registerNetworkReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        BroadcastReceiver receiver = new NetworkChangeReceiver();
        context.registerReceiver(receiver, intentFilter);
    }

    private void notifyPending(String tag)
    {
        for (DownloadListener listener : listeners) {
            listener.onPending(tag);
        }
    }

    private void notifyStarted(String tag)
    {
        for (DownloadListener listener : listeners) {
            listener.onStarted(tag);
        }
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside the lock stops two threads that both saw null from creating two instances.
     */
    public static DownloadManager getInstance()
    {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Pauses every download in the library, not only this tag, before telling listeners; it runs
     * once per tracked URL, so with three tracked URLs pauseAll is called three times.
     */
    private void handleDisconnect(String tag)
    {
        Log.e(TAG, "onDisConnect tag:" + tag);
        cancelAll();
        for (DownloadListener listener : listeners) {
            listener.onDisconnected(tag);
        }
    }

    public void removeListener(DownloadListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Records each created activity in UpdateManager, and when a destroyed activity leaves
     * UpdateManager empty, pauses all downloads.
     */
    private void registerActivityCallbacks(Application app)
    {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
                UpdateManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity)
            {

            }

            @Override
            public void onActivityResumed(Activity activity)
            {

            }

            @Override
            public void onActivityPaused(Activity activity)
            {

            }

            @Override
            public void onActivityStopped(Activity activity)
            {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState)
            {

            }

            @Override
            public void onActivityDestroyed(Activity activity)
            {
                UpdateManager.getInstance().removeActivity(activity);
                if (UpdateManager.getInstance().isEmpty()) {
                    cancelAll();
                }
            }
        });
    }


    private void notifyProgress(String tag, int progress, int total)
    {
        for (DownloadListener listener : listeners) {
            listener.onProgress(tag, progress, total);
        }
    }

    public void setCallback(CompletionCallback callback)
    {
        this.callback = callback;
    }

    private void handleConnect(String tag)
    {
        Log.e(TAG, "onConnect tag:" + tag);
        for (DownloadListener listener : listeners) {
            listener.onConnected(tag);
        }
    }

    public void addListener(DownloadListener listener)
    {
        listeners.add(listener);
    }

    /**
     * The tag is removed before notifying, so later network changes and cancel calls ignore a
     * finished download.
     */
    private void notifyCompleted(String tag)
    {
        taskIds.remove(tag);
        for (DownloadListener listener : listeners) {
            listener.onCompleted(tag);
        }
    }

    /**
     * Must be called with the application before any download, because the library setup, the
     * receiver and the lifecycle callbacks all start here; each further call would register
     * another receiver and another set of callbacks.
     */
    public void init(Application app)
    {
        this.context = app.getApplicationContext();
        FileDownloader.setupOnApplicationOnCreate(app)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15000)
                        .readTimeout(15000)))
                .commit();
        registerNetworkReceiver();
        registerActivityCallbacks(app);
    }

    public boolean isDownloadComplete(String url, String path)
    {
        // The status is looked up by URL and path together, so the same URL saved to another path
        // is checked separately.
        int result = FileDownloader.getImpl().getStatus(url, path);
        // Only a finished download counts as complete; any other status means the file must be
        // downloaded (again).
        return result == FileDownloadStatus.completed;
    }

    /**
     * Starts fetching url into path and stores its task id under url; a second call for the same
     * URL replaces the stored id.
     */
    public void download(String url, String path)
    {
        // With false, path is treated as a file rather than a directory; the library retries up to
        // 5 times, and gives at most 400 progress callbacks at least 300 ms apart. The tag is the
        // URL, which every callback casts back to String and listeners compare with their own URL.
        int taskId = FileDownloader.getImpl().create(url)
                .setPath(path, false)
                .setAutoRetryTimes(5)
                .setCallbackProgressMinInterval(300)
                .setCallbackProgressTimes(400)
                .setTag(url)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes)
                    {
                        Log.e(TAG, "paused");
                        onProgressChanged((String) task.getTag(), soFarBytes, totalBytes);
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes)
                    {
                        Log.e(TAG, "pending");
                        notifyPending((String) task.getTag());
                    }


                    @Override
                    protected void started(BaseDownloadTask task)
                    {
                        super.started(task);
                        notifyStarted((String) task.getTag());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task)
                    {
                        Log.e(TAG, "warn");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable error)
                    {

                        Log.e(TAG, "error:" + error);
                        notifyError((String) task.getTag(), error);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task)
                    {
                        Log.e(TAG, "completed");
                        // A last progress event carrying the final byte counts goes out before the
                        // completion event.
                        notifyProgress((String) task.getTag(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
                        notifyCompleted((String) task.getTag());
                        // path is the argument of this download call, and callback is read only at
                        // completion, so whichever callback is set at that moment receives it.
                        if (callback != null) {
                            callback.onDownloadComplete(path);
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int progress, int total)
                    {
                        Log.e(TAG, "progress,progress:" + progress + ",total:" + total);
                        notifyProgress((String) task.getTag(), progress, total);
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes)
                    {
                        super.retry(task, ex, retryingTimes, soFarBytes);
                        Log.e(TAG, "retry, retryingTimes:" + retryingTimes);
                        notifyRetry((String) task.getTag(), retryingTimes);
                    }
                }).start();
        taskIds.put(url, taskId);
    }

    private void notifyError(String tag, Throwable error)
    {
        // After removal, a failed download gets no more connect or disconnect events, and cancel
        // for it does nothing.
        taskIds.remove(tag);
        for (DownloadListener listener : listeners) {
            listener.onError(tag, error);
        }
    }

    private void onProgressChanged(String tag, int progress, int total)
    {
    }

    private void notifyRetry(String tag, int retryingTimes)
    {
        for (DownloadListener listener : listeners) {
            listener.onRetry(tag, retryingTimes);
        }
    }

    /**
     * Pauses rather than removes, and it stops every running task in the library, including tasks
     * not started through this class.
     */
    public void cancelAll()
    {
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * Pauses the task for the tag if one is tracked; an unknown, completed or failed tag is
     * ignored.
     */
    public void cancel(String tag)
    {
        if (taskIds.isEmpty()) return;
        Integer id = taskIds.get(tag);
        if (id != null) {
            FileDownloader.getImpl().pause(id);
        }
    }

    public interface CompletionCallback
    {
        void onDownloadComplete(String downloadPath);
    }

    private class NetworkChangeReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) DownloadManager.this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, so it is handled the same way
            // as an unavailable one.
            if (networkInfo != null && networkInfo.isAvailable()) {
                handleNetworkChange(true);
            } else {
                handleNetworkChange(false);
            }
        }
    }

    /**
     * Events go out only for URLs still in taskIds, so a connectivity change does nothing while no
     * download is tracked.
     */
    private void handleNetworkChange(boolean connected)
    {
        for (Map.Entry<String, Integer> entry : taskIds.entrySet()) {
            if (connected) {
                handleConnect(entry.getKey());
            } else {
                handleDisconnect(entry.getKey());
            }
        }
    }
}
