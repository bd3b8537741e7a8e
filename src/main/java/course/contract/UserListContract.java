/*
 * MVP contract whose presenter pages a course's user list by token and course id. The view adds no
 * callbacks of its own.
 */
package course.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface UserListContract {

    interface UserListView extends ApiRequestView {

    }

    interface UserListPresenter extends  MvpPresenter<UserListView>{
        void getOnlineCourseUserList(String token,String courseId,int page,int limit);
    }

}
