/*
 * Pairs a contract screen's view with a presenter that fetches paged contract and question lists
 * and confirms a contract by id.
 */
package f.f.a.c.k.s.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface ContractListContract {

    interface View extends ApiRequestView {
    }

    interface Presenter extends MvpPresenter<View> {
        void getContractQuestions(int pageNum, int pageSize);

        void getContractConfirm(int id);

        void getContractList(String userId, int pageNum, int pageSize);
    }
}
