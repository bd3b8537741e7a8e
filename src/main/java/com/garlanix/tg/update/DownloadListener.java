/*
 * Receives DownloadManager's events for each download, keyed by a tag holding the download URL,
 * from network changes through to completion.
 */
package com.garlanix.tg.update;

public interface DownloadListener
{
    void onConnected(String tag);

    void onPending(String tag);

    void onStarted(String tag);

    void onProgress(String tag, int progress, int total);

    void onCompleted(String tag);

    void onError(String tag, Throwable throwable);

    void onRetry(String tag, int retryingTimes);

    void onDisconnected(String tag);


}
