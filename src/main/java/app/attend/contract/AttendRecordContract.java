package app.attend.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import java.util.Map;

import app.core.mvp.MvpPresenter;

/**
 * A class's attendance of the day: load it, sign students in or out by hand or with a photo,
 * one at a time or in a batch.
 */
public interface AttendRecordContract {

    interface AttendRecordView extends ApiRequestView {
        /**
         * @param result the uploaded photo's url on success, else the error message
         */
        void onUploadResult(boolean success, String result, int courseId, int checkType);

        void onAttendResult(boolean success, String result, String msg);
    }

    interface AttendRecordPresenter extends MvpPresenter<AttendRecordView> {
        void getAttendRecord(String eId, String date, int classId);

        void uploadPicture(String filePath, int checkType, int courseId);

        void attendManual(String eId, String studentId, Map<String, Object> args);

        void attendMultiChildren(String eId, Map<String, Object> params);
    }
}
