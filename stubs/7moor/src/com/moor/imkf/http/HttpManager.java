// Stand-in for the 7moor SDK's HTTP helper: downloads a file with a plain HTTP GET; callbacks run on the main thread.
package com.moor.imkf.http;

import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.listener.FileDownLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void downloadFile(final String url, final File file, final FileDownLoadListener listener) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() / 100 != 2) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLength();
                long done = 0;
                int lastProgress = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            final int progress = (int) (done * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                MAIN.post(() -> listener.onProgress(progress));
                            }
                        }
                    }
                }
                MAIN.post(() -> listener.onSuccess(file));
            } catch (Exception e) {
                file.delete();
                MAIN.post(listener::onFailed);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
