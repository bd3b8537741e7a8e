/*
 * MVP contract for starting a live session by arrangement id. The view receives the start result
 * as a success flag, a model and a message, and receives an advertisement object through a
 * separate callback.
 */
package course.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.ui.mooc.model.StartLiveBean;

public interface StartLiveContract {

    public interface  StartLiveView extends MvpView{
        void showStartLive(boolean success, StartLiveBean model, String result);
        void showAdvertisement(Advertisement advertisement);
    }

    public interface StartLivePresenter extends MvpPresenter<StartLiveView>{
        void requestStartLive(String classArrangedId);
    }

}
