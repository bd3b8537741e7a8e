/*
 * Pairs a store screen's view with a presenter that loads store details and certification info,
 * submits edits, and converts region names to ids.
 */
package f.f.a.c.k.s.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.ui.store.model.CertificateAuthInfo;

public interface StoreContract {

    interface View extends MvpView {
        /**
         * The type argument comes back with the result, so answers for different certificate types
         * can share this callback.
         */
        void onCertificateAuthInfo(boolean b, int type, CertificateAuthInfo certificateAuthInfo);

        void onStoreUpdated(boolean b, StoreBean result, String msg);

        void onStoreInfo(boolean b, StoreBean result);
    }

    interface Presenter extends MvpPresenter<View> {
        void updateStore(StoreBean map);

        /**
         * Maps a region name to its id; the implementation in StorePresenter returns 0 when there
         * is no match.
         */
        Integer getRegionId(String text);

        void exit();

        void getCertificateAuthInfo(String storeId, int type);

        void getStoreInfo(String storeId);
    }
}
