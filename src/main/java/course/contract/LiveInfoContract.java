/*
 * MVP contract for live information. The presenter fetches start-live info and share info with a
 * token, and each result returns to its own view callback with a success flag, a model and a
 * message.
 */
package course.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.ui.mooc.model.ShareInfoBean;
import com.garlanix.tg.ent.ui.mooc.model.StartLiveBean;

public interface LiveInfoContract {

    interface LiveInfoView extends MvpView{
        void showStartLiveInfo(boolean success, StartLiveBean model, String msg);

        void showShareInfo(boolean success, ShareInfoBean model, String msg);
    }

    interface LiveInfoPresenter extends MvpPresenter<LiveInfoView>{
        void getStartLiveInfo(String userToken);

        void getShareInfo(String token);
    }

}
