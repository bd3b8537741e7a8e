/*
 * Static forms of the two UploadResultView callbacks, with the view passed first; both bodies are
 * empty, so calling either has no effect.
 */
package app.upload.contract;

import com.garlanix.tg.ent.common.upload.model.UploadToken;

public final class UploadResultHelper {

    public static void showTokenResult(UploadContract.UploadResultView uploadResultView, boolean isSuccess, UploadToken uploadToken,String path, String msg) {

    }
    public static void showStringTokenResult(UploadContract.UploadResultView uploadResultView, boolean isSuccess, String uploadToken, String msg) {

    }
}
