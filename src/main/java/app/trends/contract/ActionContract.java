package app.trends.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

public interface ActionContract {

    interface View extends ApiRequestView {
    }

    interface Presenter extends MvpPresenter<View> {

        /**
         * Gets the previous and latest positions along with the total count.
         */
        void onPositionChanged(int previous, int latest, int count);
    }
}
