/*
 * Contract between the upload presenter and its view: UploadView declares the two token requests,
 * and UploadResultView declares the callbacks that receive each result with a success flag and a
 * message.
 */
package app.upload.contract;

import app.core.mvp.BasePresenter;
import app.core.mvp.Marker;

import com.garlanix.tg.ent.common.upload.model.UploadToken;

public interface UploadContract {
    interface UploadView extends BasePresenter<UploadResultView> {
        // 获取视频上传TOKEN
        void requestVideoUploadToken(String path);
        // 获取上传TOKEN
        void getUploadToken();
    }

    interface UploadResultView extends Marker {
        /**
         * path carries back the string that was passed to requestVideoUploadToken.
         */
        void showTokenResult(final boolean isSuccess, UploadToken result,String path, String msg);
        void showStringTokenResult(final boolean isSuccess, String result,String msg);
    }
}
