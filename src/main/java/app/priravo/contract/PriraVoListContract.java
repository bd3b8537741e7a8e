/*
 * Pairs a paged care-class list presenter with its view. The list arrives through ApiRequestView,
 * and a separate callback carries the student-count summary fetched by id.
 */
package app.priravo.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentNumBean;
import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;

public interface PriraVoListContract {

    interface PriraVoListView extends ApiRequestView {
        void onPriraVoStudentNum(boolean result, Result<PriraVoStudentNumBean> cReslut, String msg);
    }

    interface PriraVoListPresenter extends MvpPresenter<PriraVoListView> {

        void getPriraVoList(String url, int page, int size);

        void getPriraVoStudentNum(String id);
    }
}
