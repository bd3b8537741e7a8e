package course.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface CourseStatusContract {

    interface CourseStatusView extends ApiRequestView {
        void showCourseList(boolean isSuccess, String result, String msg);
    }

    interface CourseStatusPresenter extends MvpPresenter<CourseStatusView> {
        /**
         * The plain list takes page and limit. The status query takes only page.
         */
        void requestCourseList(String token, int page, int limit);
        void requestCourseByStatus(String token, String status, int page);
    }

}
