package app.push.contract;

import app.core.mvp.BasePresenter;
import app.core.mvp.Marker;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.notify.model.NotifyList;

import java.util.List;
import java.util.Map;

public interface ConversationContract {

    interface Presenter extends BasePresenter<View> {

        void getConversationList(int type, int current, int size);

        void markMsgRead(String id, int type);

        void loadNotifyList();

        void loadUnreadStatus();
    }

    interface View extends Marker {

        void showConversationList(int type, List conversationList);

        void showNotifyList(boolean ok, List<NotifyList> notifyLists);

        void showUnreadStatus(boolean ok, Map<String, Integer> resultMap);

        void showError(NetworkError error);
    }
}
