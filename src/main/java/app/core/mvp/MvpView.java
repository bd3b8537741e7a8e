/*
 * Contract for views that can show and hide a progress dialog with a message and show long toasts.
 */
package app.core.mvp;

public interface MvpView {

    void showProgressDialog(String msg);

    void dismissProgressDialog();

    void showLongToast(String msg);
}
