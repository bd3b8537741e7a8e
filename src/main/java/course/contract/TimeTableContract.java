/*
 * MVP contract in which the presenter submits a timetable as a parameter map or deletes one by
 * token and two ids. The view receives the save and delete outcomes.
 */
package course.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

public interface TimeTableContract {

    interface TimeTableView extends MvpView{
        void showSaveResult(boolean success,String result);
        void showDeleteResult(boolean success,String result);
    }

    interface TimeTablePresenter extends MvpPresenter<TimeTableView>{


        void submitTimeTable(Map<String,Object> params);
        void deleteTimeTable(String token,String examDetailId,String examId);

    }
}
