/*
 * MVP contract for sharing a course arrangement. The presenter requests sharing with a public or
 * publish flag and the course name, fetches share info by token, and fetches course detail by
 * token and arrangement id. The view has separate callbacks for share info, the share outcome and
 * the cancel-share outcome.
 */
package course.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseShareInfo;
import com.pelratro.soft.httplibrary.bean.Result;

public interface ShareContract {

    interface ShareView extends ApiRequestView {
        void showShareInfo(boolean success, OnlineCourseShareInfo shareBean, String result);
        void showShareResult(boolean success, Result shareBean, String result);
        void showCancelShareResult(boolean success, Result shareBean, String result);
    }

    interface SharePresenter extends MvpPresenter<ShareView> {
        void requestShareCourse(String classArrangedId,String isPublic,String courseName);
        void requestShare(String classArrangedId,String isPublish,String courseName);
        void getShareInfo(String token);
        void getOnlineCourseDetail(String userToken,String classArrangeId);
    }

}
