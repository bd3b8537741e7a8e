/*
 * A generic presenter deletes a submission by id, and its view receives onDeleteResult carrying
 * the success flag, that same id and a message.
 */
package f.f.a.c.k.o0.homeworkcontract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface DetailContract {

    interface DetailCallback extends ApiRequestView {
        void onDeleteResult(boolean success, String id, String message);
    }

    interface DetailPresenter<T extends DetailCallback> extends MvpPresenter<T> {
        void deleteCommitHomework(String id);
    }

}
