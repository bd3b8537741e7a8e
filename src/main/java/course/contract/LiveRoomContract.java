package course.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.mooc.model.LiveRoomBean;
import com.pelratro.soft.httplibrary.bean.Result;

/**
 * Contract for the online course list: listing courses, changing their status and deleting them,
 * and checking and creating the teacher's live room.
 */
public interface LiveRoomContract {

    interface LiveRoomView extends ApiRequestView {
        void showLiveRoom(boolean isSuccess, LiveRoomBean liveRoomBean, String result);

        void showStatusResult(boolean isSuccess, Result result, String msg);

        /**
         * Unlike the other callbacks, this one also carries an int position.
         */
        void showPageResult(boolean isSuccess, Result result, String msg, int position);

        void showLiveRoomUpdate(boolean isSuccess, LiveRoomBean liveRoomBean, String result);

        void showDeleteResult(boolean isSuccess, Result result, String msg);
    }

    interface LiveRoomPresenter extends MvpPresenter<LiveRoomView> {
        /**
         * Takes the same arguments as changeOnlineCourseStatus, plus an int position.
         */
        void changeOnlineCourseStatusWithPosition(String courseId,String shopId,String status,int position);

        /**
         * shopId and status are both passed as strings.
         */
        void changeOnlineCourseStatus(String courseId,String shopId,String status);

        void createLiveRoom(String shopId,String roomId,String roomName);

        void getOnlineCourseList(String shopId,int onlineType,int page,int pageSize);

        void checkLiveRoom(String shopId);

        /**
         * A course is deleted by its id and the shop id.
         */
        void deleteOnlineCourse(String courseId, String shopId);
    }

}
