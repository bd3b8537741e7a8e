/*
 * Declares a presenter that fetches a page of homework by state, type and order code; results
 * reach the view only through ApiRequestView's methods.
 */
package f.f.a.c.k.o0.homeworkcontract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface HomeworkListContract {

    interface HomeworkListCallback extends ApiRequestView {
    }

    interface HomeworkListPresenter extends MvpPresenter<HomeworkListCallback> {
        void getHomeWorkList(String homeworkState, int type, int pageNo, String orderCode);
    }
}
