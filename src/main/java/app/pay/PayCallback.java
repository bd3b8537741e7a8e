/*
 * Receives payment outcomes: success, cancellation, failure and completion.
 */
package app.pay;

/**
 * 支付回调
 */
public interface PayCallback {

    void onPaySuccess();

    void onPayCancel();

    void onPayFail();

    void onPayFinished();
}
