/*
 * Pairs a presenter that saves attendance for a timetable entry, optionally for a list of
 * students, and loads one student's attendance detail, with a view told of each outcome; saves
 * report back the affected student ids.
 */
package app.classes.contract;

import com.garlanix.tg.ent.api.classes.model.ClassesAttendModel;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import java.util.List;

import app.core.mvp.MvpPresenter;

public interface AttendContract {
    interface Presenter extends MvpPresenter<View> {
        void saveAttend(String classTimeTableId, ClassesAttendModel model);

        void saveAttendWithStudents(String classTimeTableId, List<String> studentIds, ClassesAttendModel model);

        void getTimeTableAttendDetail(String classTimeTableId, String studentId);
    }

    interface View extends ApiRequestView {
        void onAttendSaved(boolean success, List<String> studentId, String msg);

        void onAttendDetail(boolean success, String msg);
    }
}
