/*
 * Declares a presenter that loads a student list by state, code, type and order code; its callback
 * adds nothing to ApiRequestView.
 */
package f.f.a.c.k.o0.homeworkcontract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface StudentListContract {

    interface StudentListCallback extends ApiRequestView {
    }

    interface StudentListPresenter extends MvpPresenter<StudentListCallback> {
        void getHomeWorkStudentList(String state, int code, int type, String orderCode);
    }
}
