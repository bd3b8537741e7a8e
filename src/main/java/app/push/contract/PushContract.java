package app.push.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface PushContract {

    interface Presenter extends MvpPresenter<View> {

        void getConversationList(int type, int current, int size);
    }

    interface View extends ApiRequestView {
    }
}
