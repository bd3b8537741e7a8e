package app.teacher.contract;

import com.garlanix.tg.ent.ui.manager.model.StoreTeacher;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

/**
 * 老师信息及所有其他相关API
 */
public interface TeacherInfoContract {
    /**
     * 老师信息展示界面
     */
    interface TeacherView extends MvpView {
        /**
         * 老师信息加载完成
         *
         * @param success 是否成功
         * @param teacher 老师
         */
        void onTeacherLoaded(boolean success, StoreTeacher teacher);

        /**
         * 照片上传
         *
         * @param success   是否成功
         * @param url       返回信息，可能是错误信息，也可能是url
         * @param flag      上传时传入的照片类型
         * @param errorPath 文件所在
         */
        void onPhotoUploaded(boolean success, String errorPath, String url, int flag);

        /**
         * 老师信息保存
         *
         * @param success 是否成功
         * @param message 提示信息
         */
        void onSaveResult(boolean success, String message);
        // 员工启用/停用回调
        void onStaffStatusUpdated(boolean b,int status, String msg);
    }

    /**
     * This is the presenter side. Each request reports back through the matching TeacherView
     * callback.
     */
    interface TeacherPresenter extends MvpPresenter<TeacherView> {
        /**
         * 获取老师信息
         */
        void getTeacherInfo(Long teacherId);

        /**
         * 保存老师信息
         *
         * @param params    req
         * @param storeId 门店Id
         * @param teacherId 老师Id 0为新老师，否则为旧老师
         */
        void saveTeacher(String storeId, long teacherId, Map<String, Object> params);
        /**
         * The result comes back through onStaffStatusUpdated, with the same status value on both
         * success and failure.
         */
        void updateStaffStatus(String staffId, Long storeId, int status);

        /**
         * 上传图片
         *
         * @param filePath 文件路径
         * @param photoType 照片类型，结果回调时原样传回
         */
        void uploadPhoto(String filePath, int photoType);
    }
}
