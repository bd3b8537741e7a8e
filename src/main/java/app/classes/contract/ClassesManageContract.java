package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Changes status, name or detail of a class, or deletes it, by id. Update and delete results
 * report back with the affected id.
 */
public interface ClassesManageContract {
    interface Presenter extends MvpPresenter<View> {
        void changeStatus(String id, int status);

        void updateClassesInfo(String id, String name);

        void deleteClasses(String id);

        void updateClassesDetail(String id, String detail);
    }

    interface View extends ApiRequestView {
        void onClassesUpdated(boolean success, String msg, String id);

        void onClassesDeleted(boolean success, String classId);
    }
}
