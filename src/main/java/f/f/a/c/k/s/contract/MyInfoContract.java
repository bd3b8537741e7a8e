/*
 * Pairs a profile screen's view with a presenter that uploads an avatar and saves or fetches
 * profile data, reporting each outcome through the view callbacks.
 */
package f.f.a.c.k.s.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.api.mine.MyInfo;

import java.util.Map;

public interface MyInfoContract {

    interface View extends MvpView {
        void onUpdateResult(boolean b, String s);

        void onMyInfo(boolean b, MyInfo result);

        /**
         * Receives the image URL the server returns once the avatar change is registered.
         */
        void onHeaderUpdated(String fUrl);
    }

    interface Presenter extends MvpPresenter<View> {
        void uploadHeader(String path);

        void saveMyInfo(Map<String, Object> map);

        void getMyInfo();

        void updateHeader(String headUrl);
    }
}
