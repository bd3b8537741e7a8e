// Stand-in for the 7moor SDK's download callback.
package com.moor.imkf.listener;

import java.io.File;

public interface FileDownLoadListener {
    void onProgress(int progress);

    void onSuccess(File file);

    void onFailed();
}
