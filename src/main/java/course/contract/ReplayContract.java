/*
 * MVP contract in which the presenter requests replay data by arrangement id, and the view
 * receives either a string result or an error.
 */
package course.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface ReplayContract {

    public interface ReplayView extends MvpView {
        void showReplay(boolean success, String result, String error);
    }

    public interface ReplayPresenter extends MvpPresenter<ReplayView> {
        void requestReplay(String classArrangedId);
    }

}
