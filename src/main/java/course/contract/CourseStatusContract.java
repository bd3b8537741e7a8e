package course.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface CourseStatusContract {

    interface CourseStatusView extends ApiRequestView {
        void showShelvesResult(boolean isSuccess, String courseId, String msg);
    }

    interface CourseStatusPresenter extends MvpPresenter<CourseStatusView> {
        /**
         * The list takes page and page size. The shelves toggle takes the new status as an int.
         */
        void requestCourseList(String shopId, int page, int pageSize);
        void toggleShelvesStatus(String shopId, String courseId, int status);
    }

}
