// Stand-in for the Luban image compressor (not served by the registry): what an asynchronous compression reports.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
