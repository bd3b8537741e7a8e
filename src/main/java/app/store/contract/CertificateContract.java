/*
 * MVP contract for the certificate screen: the presenter loads or saves a store's authentication
 * info and reports each outcome to the view as a success flag, an optional payload and a message.
 */
package app.store.contract;

import com.garlanix.tg.ent.ui.store.model.CertificateAuthInfo;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

public interface CertificateContract {

    interface CertificateView extends MvpView {
        void showCertificateInfo(boolean success, CertificateAuthInfo info, String msg);

        void showSaveResult(boolean success, String msg);
    }

    interface CertificatePresenter extends MvpPresenter<CertificateView> {
        void getCertificateAuthInfo(String storeId, int type);

        void saveAuthInfo(String url, Map<String, Object> map);
    }
}
