package app.trends.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

public interface ActionContract {

    interface View extends ApiRequestView {
    }

    interface Presenter extends MvpPresenter<View> {

        /**
         * Loads one page of the conversations of a type; pages count from 1.
         */
        void getConversationList(int type, int page, int pageSize);
    }
}
