/*
 * Pairs a presenter that loads a class's student list by id with a view that receives the list
 * through the generic ApiRequestView callback.
 */
package app.priravo.contract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface PriraVoDetailContract {

    interface PriraVoDetailView extends ApiRequestView {

    }

    interface PriraVoDetailPresenter extends MvpPresenter<PriraVoDetailView> {

        void getPriraVoStudentList(String id);
    }
}
