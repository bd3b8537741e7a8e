/*
 * Pairs a presenter that loads and saves a simple class course model by course id with a view that
 * gets each result as a success flag, the model when loading, and a message.
 */
package app.classes.contract;

import com.garlanix.tg.ent.api.classes.model.SimpleClassesCourseModel;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface SimpleClassesContract {
    interface View extends MvpView {
        void onOtoClassesInfo(boolean success, SimpleClassesCourseModel model, String msg);

        void onOtoClassesSaved(boolean success, String msg);
    }

    interface Presenter extends MvpPresenter<View> {
        void loadOtoClassesInfo(String courseId);

        void saveOtoClasses(SimpleClassesCourseModel model);
    }
}
