/*
 * MVP contract for the update check: the view is told when an update is available, and the
 * presenter also looks up locally stored store information by id.
 */
package f.f.a.c.k.update.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.update.model.UpdateAppInfoVo;

public interface UpdateContract {

    interface View extends MvpView {

        void onUpdateAvailable(UpdateAppInfoVo update);
    }

    interface Presenter extends MvpPresenter<View> {

        void checkUpdate();
        StoreInfoEntity findStoreInfo(String storeId);
    }
}
