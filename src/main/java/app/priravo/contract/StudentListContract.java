/*
 * Pairs a student-list presenter with its view. Students are fetched either all at once by id or
 * through a filtered, paged query, and both results arrive through ApiRequestView. Adding a
 * student to a class and deleting one each report to their own callback.
 */
package app.priravo.contract;

import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface StudentListContract {

    interface StudentListView extends ApiRequestView {
        void onAddStudentToClass(boolean result, Result d, String msg);

        void onDeletePriraVoStudent(boolean result, Result d, String msg);
    }

    interface StudentListPresenter extends MvpPresenter<StudentListView> {

        void getPriraVoStudentList(String id);

        /**
         * Filters travel as strings alongside the page number and page size.
         */
        void getPriraVoStudentList(String id, String searchName, String interestIds, String scheduleIds,
                                     String idCardNo,int page, int size);

        void addStudentToClass(String url, String priraVoId, String studentId);

        void deletePriraVoStudent(String id);
    }
}
