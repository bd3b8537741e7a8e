/*
 * Static helpers whose two overloads mirror the certificate view callbacks, taking the view, a
 * success flag, optional auth info and a message.
 */
package app.store.contract;

import com.garlanix.tg.ent.ui.store.model.CertificateAuthInfo;

public final class CertificateViewHelper {

    public static void notifyCertificate(CertificateContract.CertificateView view, boolean success, String msg) {
    }

    public static void notifyCertificate(CertificateContract.CertificateView view, boolean success, CertificateAuthInfo info, String msg) {
    }
}
