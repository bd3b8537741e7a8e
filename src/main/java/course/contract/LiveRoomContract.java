package course.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.mooc.model.LiveRoomBean;
import com.pelratro.soft.httplibrary.bean.Result;

/**
 * Contract for creating, updating, listing and deleting live rooms.
 */
public interface LiveRoomContract {

    interface LiveRoomView extends ApiRequestView {
        void showLiveRoom(boolean isSuccess, LiveRoomBean liveRoomBean, String result);

        void showCreateResult(boolean isSuccess, Result result, String msg);

        /**
         * Unlike the other callbacks, this one also carries an int type.
         */
        void showPageResult(boolean isSuccess, Result result, String msg, int type);

        void showLiveRoomUpdate(boolean isSuccess, LiveRoomBean liveRoomBean, String result);

        void showLeaveResult(boolean isSuccess, Result result, String msg);
    }

    interface LiveRoomPresenter extends MvpPresenter<LiveRoomView> {
        /**
         * Takes the same arguments as createOnlineCourse, plus an int mode.
         */
        void createOnlineCourseWithMode(String chapterId,String startTime,String isPlayBack,int mode);

        /**
         * startTime and isPlayBack are both passed as strings.
         */
        void createOnlineCourse(String chapterId,String startTime,String isPlayBack);

        void updateOnlineCourse(String classArrangedId,String liveRecid,String algoData);

        void getOnlineCourseList(String token,int type,int page,int limit);

        void checkLiveRoom(String chapterId);

        /**
         * A room is deleted by token and liveRecId.
         */
        void deleteOnlineCourse(String token, String liveRecId);
    }

}
