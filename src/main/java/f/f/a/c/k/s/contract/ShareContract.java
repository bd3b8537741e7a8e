/*
 * Pairs a view that receives share details with a success flag and a presenter that requests them
 * for a store id.
 */
package f.f.a.c.k.s.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.ui.home.model.ShareInfo;

public interface ShareContract {

    interface View extends MvpView {

        void onShareInfo(boolean b, ShareInfo result);
    }

    interface Presenter extends MvpPresenter<View> {
        void getShareInfo(String storeId);
    }
}
