package app.common.lib.core.module.live.room;

import app.mooc.presenter.LiveRoomPresenter;

/**
 * Enters an online course's live room from a link: the room's state is asked and, while the live
 * is on, the live screen opens on top of the current activity.
 */
public class LiveRoomManager {

    private static LiveRoomManager instance;

    private LiveRoomPresenter presenter;

    private LiveRoomManager() {
    }

    public static synchronized LiveRoomManager getInstance() {
        if (instance == null) {
            instance = new LiveRoomManager();
        }
        return instance;
    }

    public void enterRoom(String roomId) {
        if (presenter == null) {
            presenter = new LiveRoomPresenter();
        }
        presenter.requestLiveRoomState(roomId);
    }
}
