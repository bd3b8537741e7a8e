/*
 * MVP contract that pairs an empty marker view with a presenter that requests a live room's state
 * by room id.
 */
package course.contract;

import app.core.mvp.BasePresenter;
import app.core.mvp.Marker;

public interface CommentContract {

    public interface CommentView extends Marker {

    }

    public interface CommentPresenter extends BasePresenter<CommentView> {
        void requestLiveRoomState(String roomId);
    }

}
