package course.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseTimeTableDetail;

import java.util.List;

public interface TimeTableDetailContract {

    interface TimeTableDetailView extends ApiRequestView {
        /**
         * Errors arrive as NetworkError rather than a message string.
         */
        void showTimeTableDetail(boolean isSuccess, OnlineCourseTimeTableDetail detail, NetworkError error);

        void showTimeTableUpdate(boolean isSuccess, String msg);
    }

    interface TimeTableDetailPresenter extends MvpPresenter<TimeTableDetailView> {
        /**
         * Takes the list of timetable ids in their new order, not a single one.
         */
        void sortTimeTableList(String shopId, List<String> timeTableIds);

        /**
         * A timetable is loaded by shop id and course id.
         */
        void getTimeTableDetail(String shopId,String courseId);
    }

}
