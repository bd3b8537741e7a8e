/*
 * Links a class course edit screen to its presenter: the view supplies the class id, course id and
 * whether it is editing, which the presenter reads when each call is made. The view receives
 * course info, product template and save outcomes, each as a success flag plus a message.
 */
package app.classes.contract;

import com.garlanix.tg.ent.api.classes.model.ClassesCourseModel;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface ClassesInfoContract {
    interface View extends MvpView {
        void onClassesCourseInfo(boolean success, ClassesCourseModel data, String msg);

        void onProductTemplate(boolean success, String msg);

        void onClassesSaved(boolean success, String msg);

        String getClassId();

        String getCourseId();

        boolean isEditing();
    }

    interface Presenter extends MvpPresenter<View> {
        void loadClassesCourseInfo();

        void saveClassesCourse(ClassesCourseModel model);

        void loadProductTemplate(String productId, String classesType);
    }
}
