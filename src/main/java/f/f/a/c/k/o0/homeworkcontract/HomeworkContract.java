/*
 * Pairs a presenter that reminds, deletes or loads details for homework, each call taking one
 * string, with a view that receives remind and delete outcomes.
 */
package f.f.a.c.k.o0.homeworkcontract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface HomeworkContract {

    interface HomeworkCallback extends ApiRequestView {
        void onRemindResult(boolean isSuccess, String message);

        void onDeleteResult(boolean isSuccess, String message);
    }

    interface HomeworkPresenter extends MvpPresenter<HomeworkCallback> {
        void remindHomework(String homeworkType);

        void deleteHomework(String homeworkType);

        void getHomeworkDetail(String homeworkType);
    }

}
