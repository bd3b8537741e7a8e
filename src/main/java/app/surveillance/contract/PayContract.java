/*
 * Declares one payment request taking a free-form parameter map; onPayResult gets the result map
 * on success, or null and an error message on failure.
 */
package app.surveillance.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

/**
 * 支付
 */
public interface PayContract {
    interface PayView extends MvpView {
        void onPayResult(boolean success, Map result, String msg);
    }

    interface PayPresenter extends MvpPresenter<PayView> {
        void pay(Map<String, Object> params);
    }
}
