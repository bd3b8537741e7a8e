/*
 * Pairs the notification settings view with its presenter. The presenter loads the list and
 * enables or disables one item, and each toggle result returns with an item and a message.
 */
package notify.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.notify.model.NotifyList;

import app.core.mvp.MvpPresenter;

public interface NotifyContract {

    interface NotifyView extends ApiRequestView{
        void onEnableResult(boolean success, NotifyList list, String message);

        void onDisableResult(boolean success, NotifyList list, String message);
    }

    interface NotifyPresenter extends MvpPresenter<NotifyView> {

        void getNotifyList();

        void enableNotify(NotifyList item);

        void disableNotify(NotifyList item);
    }
}
