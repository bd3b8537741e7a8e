package app.teacher.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

/**
 * 老师训练图片
 */
public interface TeacherResultContract {
    /** 展示选取的图片 */
    interface TeacherResultView extends MvpView {
        /**
         * 上传结果
         *
         * @param success 是否成功
         * @param message 错误信息/图片信息
         * @param filePath 上传的照片路径
         */
        void onUploadResult(boolean success, String message, String filePath);
    }

    /**
     * The result comes back through onUploadResult: the image URL on success, or an error message
     * on failure, with the path of the file that was uploaded.
     */
    interface TeacherResultPresenter extends MvpPresenter<TeacherResultView> {
        /**
         * 上传照片
         *
         * @param filePath 照片路径
         */
        void uploadPicture(String filePath);
    }
}
